/*
 * Wire protobuf message of three strings, id, beginTime and endTime, used as the element type of
 * MStoreTimeInfo's repeated period field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStoreTimePeriod. A null constructor argument leaves its field unset.
 */
public final class MStoreTimePeriod extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	/**
	 * beginTime and endTime are plain strings; nothing here parses them or checks that beginTime
	 * comes before endTime.
	 */
	@ProtoField(tag = 2, type = STRING)
	public String beginTime;
	@ProtoField(tag = 3, type = STRING)
	public String endTime;

	public MStoreTimePeriod(String id, String beginTime, String endTime) {
		this.id = id == null ? this.id : id;
		this.beginTime = beginTime == null ? this.beginTime : beginTime;
		this.endTime = endTime == null ? this.endTime : endTime;
	}

	public MStoreTimePeriod() {
	}

	private MStoreTimePeriod(MStoreTimePeriod.Builder builder) {
		this(builder.id, builder.beginTime, builder.endTime);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreTimePeriod> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String beginTime;
		public String endTime;

		public Builder() {
		}

		/**
		 * All three fields are Strings copied by reference; since Strings can't change, editing
		 * the builder never alters the source message.
		 */
		public Builder(MStoreTimePeriod message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.beginTime = message.beginTime;
			this.endTime = message.endTime;
		}

		public MStoreTimePeriod build() {
			return new MStoreTimePeriod(this);
		}
	}
}
