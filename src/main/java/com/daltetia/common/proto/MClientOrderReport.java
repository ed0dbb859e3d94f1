/*
 * Holds six summary strings under tags 1 to 6 and a repeated MOrderReportDay list under tag 7, and
 * is what the MClientOrderReport call pairs with. Messages come either from the seven-argument
 * public constructor or from Builder, whose build() hands every field to that constructor through
 * the private one.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MClientOrderReport. A null constructor argument leaves its field unset.
 */
public final class MClientOrderReport extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String total;
	@ProtoField(tag = 2, type = STRING)
	public String payNum;
	@ProtoField(tag = 3, type = STRING)
	public String expressNum;
	@ProtoField(tag = 4, type = STRING)
	public String payUserCnt;
	/**
	 * rate and avg are strings like the counts, so this class computes nothing from payNum,
	 * payUserCnt or total; values are stored exactly as supplied.
	 */
	@ProtoField(tag = 5, type = STRING)
	public String rate;
	@ProtoField(tag = 6, type = STRING)
	public String avg;
	@ProtoField(tag = 7, label = REPEATED, messageType = MOrderReportDay.class)
	public List<MOrderReportDay> day = new ArrayList<>();

	/**
	 * Each null scalar argument leaves null; only day falls back to a non-null value, the empty
	 * list from its initializer.
	 */
	public MClientOrderReport(String total, String payNum, String expressNum, String payUserCnt, String rate, String avg, List<MOrderReportDay> day) {
		this.total = total == null ? this.total : total;
		this.payNum = payNum == null ? this.payNum : payNum;
		this.expressNum = expressNum == null ? this.expressNum : expressNum;
		this.payUserCnt = payUserCnt == null ? this.payUserCnt : payUserCnt;
		this.rate = rate == null ? this.rate : rate;
		this.avg = avg == null ? this.avg : avg;
		this.day = day == null ? this.day : day;
	}

	public MClientOrderReport() {
	}

	private MClientOrderReport(MClientOrderReport.Builder builder) {
		this(builder.total, builder.payNum, builder.expressNum, builder.payUserCnt, builder.rate, builder.avg, builder.day);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MClientOrderReport> {
		private static final long serialVersionUID = 1L;
		public String total;
		public String payNum;
		public String expressNum;
		public String payUserCnt;
		public String rate;
		public String avg;
		public List<MOrderReportDay> day;

		public Builder() {
		}

		/**
		 * Copies all seven fields, the day list by reference, so the builder and the message share
		 * that list.
		 */
		public Builder(MClientOrderReport message) {
			super(message);
			if (message == null)
				return;
			this.total = message.total;
			this.payNum = message.payNum;
			this.expressNum = message.expressNum;
			this.payUserCnt = message.payUserCnt;
			this.rate = message.rate;
			this.avg = message.avg;
			this.day = message.day;
		}

		public MClientOrderReport build() {
			return new MClientOrderReport(this);
		}
	}
}
