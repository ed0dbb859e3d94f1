/*
 * Wire protobuf message holding two INT32 values, flag and limitHour, and a repeated list of
 * MStoreTimePeriod entries under tag 3. The nested Builder gathers the same three fields. build()
 * passes them through the full constructor, where a null period list falls back to an empty list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MStoreTimeInfo. A null constructor argument leaves its field unset.
 */
public final class MStoreTimeInfo extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = INT32)
	public Integer flag;
	@ProtoField(tag = 2, type = INT32)
	public Integer limitHour;
	/**
	 * period starts as an empty ArrayList, so new Builder().build() gives zero periods instead of
	 * a null list, while flag and limitHour stay null.
	 */
	@ProtoField(tag = 3, label = REPEATED, messageType = MStoreTimePeriod.class)
	public List<MStoreTimePeriod> period = new ArrayList<>();

	public MStoreTimeInfo(Integer flag, Integer limitHour, List<MStoreTimePeriod> period) {
		this.flag = flag == null ? this.flag : flag;
		this.limitHour = limitHour == null ? this.limitHour : limitHour;
		this.period = period == null ? this.period : period;
	}

	public MStoreTimeInfo() {
	}

	private MStoreTimeInfo(MStoreTimeInfo.Builder builder) {
		this(builder.flag, builder.limitHour, builder.period);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreTimeInfo> {
		private static final long serialVersionUID = 1L;
		public Integer flag;
		public Integer limitHour;
		public List<MStoreTimePeriod> period;

		public Builder() {
		}

		public Builder(MStoreTimeInfo message) {
			super(message);
			if (message == null)
				return;
			this.flag = message.flag;
			this.limitHour = message.limitHour;
			this.period = message.period;
		}

		public MStoreTimeInfo build() {
			return new MStoreTimeInfo(this);
		}
	}
}
