/*
 * Wire protobuf message with three strings, remark, time and price, and an INT32 type.
 * MStoreMoneyList carries these in its repeated list field. It can be filled through the public
 * fields, the full constructor, or the nested Builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStoreMoney. A null constructor argument leaves its field unset.
 */
public final class MStoreMoney extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String remark;
	/**
	 * time is a STRING, so the message puts no date format on it.
	 */
	@ProtoField(tag = 2, type = STRING)
	public String time;
	@ProtoField(tag = 3, type = STRING)
	public String price;
	/**
	 * type is an Integer; when unset it stays null, so switching on it or comparing it as an int
	 * needs a null check first.
	 */
	@ProtoField(tag = 4, type = INT32)
	public Integer type;

	public MStoreMoney(String remark, String time, String price, Integer type) {
		this.remark = remark == null ? this.remark : remark;
		this.time = time == null ? this.time : time;
		this.price = price == null ? this.price : price;
		this.type = type == null ? this.type : type;
	}

	public MStoreMoney() {
	}

	private MStoreMoney(MStoreMoney.Builder builder) {
		this(builder.remark, builder.time, builder.price, builder.type);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreMoney> {
		private static final long serialVersionUID = 1L;
		public String remark;
		public String time;
		public String price;
		public Integer type;

		public Builder() {
		}

		public Builder(MStoreMoney message) {
			super(message);
			if (message == null)
				return;
			this.remark = message.remark;
			this.time = message.time;
			this.price = message.price;
			this.type = message.type;
		}

		public MStoreMoney build() {
			return new MStoreMoney(this);
		}
	}
}
