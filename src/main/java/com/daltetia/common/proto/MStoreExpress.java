/*
 * Wire protobuf message with four string fields, id, name, price and full, and an INT32 isDefault.
 * MStoreExpressList carries these under its repeated express field. It can be filled through the
 * public fields, the full constructor, or the nested Builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStoreExpress. A null constructor argument leaves its field unset.
 */
public final class MStoreExpress extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String name;
	@ProtoField(tag = 3, type = STRING)
	public String price;
	@ProtoField(tag = 4, type = STRING)
	public String full;
	/**
	 * isDefault is an Integer, so an unset value stays null; unboxing it to int without a check
	 * throws NullPointerException.
	 */
	@ProtoField(tag = 5, type = INT32)
	public Integer isDefault;

	public MStoreExpress(String id, String name, String price, String full, Integer isDefault) {
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
		this.price = price == null ? this.price : price;
		this.full = full == null ? this.full : full;
		this.isDefault = isDefault == null ? this.isDefault : isDefault;
	}

	public MStoreExpress() {
	}

	/**
	 * Arguments pass in tag order 1 to 5. Four of the five are String, so reordering this call out
	 * of step with the constructor's parameters still compiles and puts values in the wrong
	 * fields.
	 */
	private MStoreExpress(MStoreExpress.Builder builder) {
		this(builder.id, builder.name, builder.price, builder.full, builder.isDefault);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreExpress> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String price;
		public String full;
		public Integer isDefault;

		public Builder() {
		}

		public Builder(MStoreExpress message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.price = message.price;
			this.full = message.full;
			this.isDefault = message.isDefault;
		}

		public MStoreExpress build() {
			return new MStoreExpress(this);
		}
	}
}
