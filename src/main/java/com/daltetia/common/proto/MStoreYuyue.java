/*
 * Wire protobuf message of seven fields: five strings, id, code, account, remark and time, and two
 * INT32 values, state and isRead. MStoreYuyueList carries these in its repeated list. Values enter
 * through the public fields, the full constructor, or the nested Builder, whose build() feeds
 * every builder field through that constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStoreYuyue. A null constructor argument leaves its field unset.
 */
public final class MStoreYuyue extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String code;
	/**
	 * state and isRead are Integers, so each is null when not given; code that unboxes them to int
	 * must check for null first.
	 */
	@ProtoField(tag = 3, type = INT32)
	public Integer state;
	@ProtoField(tag = 4, type = STRING)
	public String account;
	@ProtoField(tag = 5, type = STRING)
	public String remark;
	@ProtoField(tag = 6, type = STRING)
	public String time;
	@ProtoField(tag = 7, type = INT32)
	public Integer isRead;

	/**
	 * Parameters follow tag order 1 to 7. Swapping two String arguments compiles but puts values
	 * in the wrong fields, while swapping a String with an Integer fails to compile.
	 */
	public MStoreYuyue(String id, String code, Integer state, String account, String remark, String time, Integer isRead) {
		this.id = id == null ? this.id : id;
		this.code = code == null ? this.code : code;
		this.state = state == null ? this.state : state;
		this.account = account == null ? this.account : account;
		this.remark = remark == null ? this.remark : remark;
		this.time = time == null ? this.time : time;
		this.isRead = isRead == null ? this.isRead : isRead;
	}

	public MStoreYuyue() {
	}

	private MStoreYuyue(MStoreYuyue.Builder builder) {
		this(builder.id, builder.code, builder.state, builder.account, builder.remark, builder.time, builder.isRead);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreYuyue> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String code;
		public Integer state;
		public String account;
		public String remark;
		public String time;
		public Integer isRead;

		public Builder() {
		}

		public Builder(MStoreYuyue message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.code = message.code;
			this.state = message.state;
			this.account = message.account;
			this.remark = message.remark;
			this.time = message.time;
			this.isRead = message.isRead;
		}

		public MStoreYuyue build() {
			return new MStoreYuyue(this);
		}
	}
}
