/*
 * Carries one VIP card detail entry as a Wire message with four string fields, tags 1 to 4. Amount
 * and time are sent as text and are not parsed here. Builder.build passes each builder field to
 * the four-argument constructor and then registers the builder with the base Message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MVipCardDetail. A null constructor argument leaves its field unset.
 */
public final class MVipCardDetail extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String name;
	@ProtoField(tag = 2, type = STRING)
	public String time;
	/**
	 * The amount is a string and is not checked as a number here, so any text the server sends
	 * passes through unchanged.
	 */
	@ProtoField(tag = 3, type = STRING)
	public String money;
	@ProtoField(tag = 4, type = STRING)
	public String type;

	public MVipCardDetail(String name, String time, String money, String type) {
		this.name = name == null ? this.name : name;
		this.time = time == null ? this.time : time;
		this.money = money == null ? this.money : money;
		this.type = type == null ? this.type : type;
	}

	public MVipCardDetail() {
	}

	private MVipCardDetail(MVipCardDetail.Builder builder) {
		// The argument order must match the constructor: name, time, money, type; swapping two of
		// them would quietly swap the values, because all four are Strings.
		this(builder.name, builder.time, builder.money, builder.type);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MVipCardDetail> {
		private static final long serialVersionUID = 1L;
		public String name;
		public String time;
		public String money;
		public String type;

		public Builder() {
		}

		public Builder(MVipCardDetail message) {
			super(message);
			if (message == null)
				return;
			// The builder copies the fields one by one; a null message leaves all four null.
			this.name = message.name;
			this.time = message.time;
			this.money = message.money;
			this.type = message.type;
		}

		public MVipCardDetail build() {
			return new MVipCardDetail(this);
		}
	}
}
