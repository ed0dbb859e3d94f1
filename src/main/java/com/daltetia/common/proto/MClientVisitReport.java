/*
 * Holds userCnt and total strings under tags 1 and 2 and a repeated MVisitReportDay list under tag
 * 3, paired with the MClientVisitReport call. Builder.build() funnels through the private
 * constructor into the public one, so both paths share the null fallback.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MClientVisitReport. A null constructor argument leaves its field unset.
 */
public final class MClientVisitReport extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String userCnt;
	@ProtoField(tag = 2, type = STRING)
	public String total;
	@ProtoField(tag = 3, label = REPEATED, messageType = MVisitReportDay.class)
	public List<MVisitReportDay> day = new ArrayList<>();

	/**
	 * Example: new MClientVisitReport(null, "5", null) gives userCnt null, total "5" and day as
	 * the empty list created by the initializer.
	 */
	public MClientVisitReport(String userCnt, String total, List<MVisitReportDay> day) {
		this.userCnt = userCnt == null ? this.userCnt : userCnt;
		this.total = total == null ? this.total : total;
		this.day = day == null ? this.day : day;
	}

	public MClientVisitReport() {
	}

	private MClientVisitReport(MClientVisitReport.Builder builder) {
		this(builder.userCnt, builder.total, builder.day);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MClientVisitReport> {
		private static final long serialVersionUID = 1L;
		public String userCnt;
		public String total;
		/**
		 * Null on a new builder, so build() without setting day yields an empty list rather than
		 * null.
		 */
		public List<MVisitReportDay> day;

		public Builder() {
		}

		public Builder(MClientVisitReport message) {
			super(message);
			if (message == null)
				return;
			this.userCnt = message.userCnt;
			this.total = message.total;
			this.day = message.day;
		}

		public MClientVisitReport build() {
			return new MClientVisitReport(this);
		}
	}
}
