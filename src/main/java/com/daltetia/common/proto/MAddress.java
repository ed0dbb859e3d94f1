/*
 * Holds two string fields, name under tag 1 and phone under tag 2, with a public constructor and a
 * Builder whose build() ends in that constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MAddress. A null constructor argument leaves its field unset.
 */
public final class MAddress extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String name;
	@ProtoField(tag = 2, type = STRING)
	public String phone;

	/**
	 * Neither field has an initializer, so a null argument leaves null; new MAddress("x", null)
	 * has name "x" and phone null.
	 */
	public MAddress(String name, String phone) {
		this.name = name == null ? this.name : name;
		this.phone = phone == null ? this.phone : phone;
	}

	public MAddress() {
	}

	private MAddress(MAddress.Builder builder) {
		this(builder.name, builder.phone);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MAddress> {
		private static final long serialVersionUID = 1L;
		public String name;
		public String phone;

		public Builder() {
		}

		/**
		 * A null message skips the copy and leaves both builder fields null.
		 */
		public Builder(MAddress message) {
			super(message);
			if (message == null)
				return;
			this.name = message.name;
			this.phone = message.phone;
		}

		public MAddress build() {
			return new MAddress(this);
		}
	}
}
