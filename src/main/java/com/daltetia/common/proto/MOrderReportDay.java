/*
 * Holds one day's order report as four strings, date, total, payNum and expressNum, under tags 1
 * to 4. The nested Builder collects the same values, and build forwards them to the public
 * constructor, which keeps a field null whenever its argument is null.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MOrderReportDay. A null constructor argument leaves its field unset.
 */
public final class MOrderReportDay extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String date;
	@ProtoField(tag = 2, type = STRING)
	public String total;
	/**
	 * payNum and expressNum are strings, so the values arrive as text and need parsing before any
	 * sum.
	 */
	@ProtoField(tag = 3, type = STRING)
	public String payNum;
	@ProtoField(tag = 4, type = STRING)
	public String expressNum;

	public MOrderReportDay(String date, String total, String payNum, String expressNum) {
		this.date = date == null ? this.date : date;
		this.total = total == null ? this.total : total;
		this.payNum = payNum == null ? this.payNum : payNum;
		this.expressNum = expressNum == null ? this.expressNum : expressNum;
	}

	public MOrderReportDay() {
	}

	private MOrderReportDay(MOrderReportDay.Builder builder) {
		// Arguments follow tag order; since all four are Strings, swapping two here would compile
		// and quietly put one field's value into another.
		this(builder.date, builder.total, builder.payNum, builder.expressNum);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MOrderReportDay> {
		private static final long serialVersionUID = 1L;
		public String date;
		public String total;
		public String payNum;
		public String expressNum;

		public Builder() {
		}

		public Builder(MOrderReportDay message) {
			super(message);
			if (message == null)
				return;
			this.date = message.date;
			this.total = message.total;
			this.payNum = message.payNum;
			this.expressNum = message.expressNum;
		}

		public MOrderReportDay build() {
			return new MOrderReportDay(this);
		}
	}
}
