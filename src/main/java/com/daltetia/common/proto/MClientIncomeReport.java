/*
 * Holds three summary strings, total, max and avg, under tags 1 to 3, and a repeated
 * MIncomeReportDay list under tag 4; the MClientIncomeReport call pairs with it. Builder.build()
 * passes all four builder fields into the public constructor, which keeps a field's current value
 * for a null argument.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MClientIncomeReport. A null constructor argument leaves its field unset.
 */
public final class MClientIncomeReport extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * The summary values are strings, so nothing here derives total, max or avg from the day list;
	 * they are carried as given.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String total;
	@ProtoField(tag = 2, type = STRING)
	public String max;
	@ProtoField(tag = 3, type = STRING)
	public String avg;
	@ProtoField(tag = 4, label = REPEATED, messageType = MIncomeReportDay.class)
	public List<MIncomeReportDay> day = new ArrayList<>();

	/**
	 * Example: new MClientIncomeReport("100", null, "20", null) gives total "100", max null, avg
	 * "20" and an empty day list from the initializer.
	 */
	public MClientIncomeReport(String total, String max, String avg, List<MIncomeReportDay> day) {
		this.total = total == null ? this.total : total;
		this.max = max == null ? this.max : max;
		this.avg = avg == null ? this.avg : avg;
		this.day = day == null ? this.day : day;
	}

	public MClientIncomeReport() {
	}

	private MClientIncomeReport(MClientIncomeReport.Builder builder) {
		this(builder.total, builder.max, builder.avg, builder.day);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MClientIncomeReport> {
		private static final long serialVersionUID = 1L;
		public String total;
		public String max;
		public String avg;
		public List<MIncomeReportDay> day;

		public Builder() {
		}

		public Builder(MClientIncomeReport message) {
			super(message);
			if (message == null)
				return;
			this.total = message.total;
			this.max = message.max;
			this.avg = message.avg;
			this.day = message.day;
		}

		public MClientIncomeReport build() {
			return new MClientIncomeReport(this);
		}
	}
}
