/*
 * Carries one day of a visit report as a Wire message: the date, a user count and a total, all as
 * strings under tags 1 to 3. The Builder passes its three fields to the constructor in that order
 * and then registers itself with the base Message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MVisitReportDay. A null constructor argument leaves its field unset.
 */
public final class MVisitReportDay extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String date;
	/**
	 * The count is a string, so callers must parse it before doing any arithmetic; the code here
	 * does no conversion.
	 */
	@ProtoField(tag = 2, type = STRING)
	public String userCnt;
	@ProtoField(tag = 3, type = STRING)
	public String total;

	public MVisitReportDay(String date, String userCnt, String total) {
		this.date = date == null ? this.date : date;
		this.userCnt = userCnt == null ? this.userCnt : userCnt;
		this.total = total == null ? this.total : total;
	}

	public MVisitReportDay() {
	}

	private MVisitReportDay(MVisitReportDay.Builder builder) {
		// The order date, userCnt, total must match the constructor; since all three are Strings,
		// a swap would not fail to compile.
		this(builder.date, builder.userCnt, builder.total);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MVisitReportDay> {
		private static final long serialVersionUID = 1L;
		public String date;
		public String userCnt;
		public String total;

		public Builder() {
		}

		public Builder(MVisitReportDay message) {
			super(message);
			if (message == null)
				return;
			// A null message leaves all three builder fields null, and build then gives a message
			// with nothing set.
			this.date = message.date;
			this.userCnt = message.userCnt;
			this.total = message.total;
		}

		public MVisitReportDay build() {
			return new MVisitReportDay(this);
		}
	}
}
