/*
 * Holds one day's date and money as two string fields under tags 1 and 2, built either directly or
 * through the nested Builder, whose build call forwards both values to the public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MIncomeReportDay. A null constructor argument leaves its field unset.
 */
public final class MIncomeReportDay extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String date;
	/**
	 * The amount is carried as text, so any parsing or arithmetic is left to the code that reads
	 * this message.
	 */
	@ProtoField(tag = 2, type = STRING)
	public String money;

	public MIncomeReportDay(String date, String money) {
		this.date = date == null ? this.date : date;
		this.money = money == null ? this.money : money;
	}

	public MIncomeReportDay() {
	}

	private MIncomeReportDay(MIncomeReportDay.Builder builder) {
		this(builder.date, builder.money);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MIncomeReportDay> {
		private static final long serialVersionUID = 1L;
		public String date;
		public String money;

		public Builder() {
		}

		public Builder(MIncomeReportDay message) {
			super(message);
			if (message == null)
				return;
			this.date = message.date;
			this.money = message.money;
		}

		public MIncomeReportDay build() {
			return new MIncomeReportDay(this);
		}
	}
}
