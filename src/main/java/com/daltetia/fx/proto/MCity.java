/*
 * Holds a city as a Wire protobuf message with a string code (tag 1) and a string name (tag 2).
 * The Builder gathers values, and build() hands them through the private constructor to the public
 * one before calling setBuilder.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MCity. A null constructor argument leaves its field unset.
 */
public final class MCity extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String code;
	@ProtoField(tag = 2, type = STRING)
	public String name;

	public MCity(String code, String name) {
		// Neither field has an initializer, so the fallback to this.code still yields null here.
		this.code = code == null ? this.code : code;
		this.name = name == null ? this.name : name;
	}

	public MCity() {
	}

	private MCity(MCity.Builder builder) {
		this(builder.code, builder.name);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MCity> {
		private static final long serialVersionUID = 1L;
		public String code;
		public String name;

		public Builder() {
		}

		public Builder(MCity message) {
			// super(message) runs before the null check, so the base Builder also receives a null
			// message.
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.name = message.name;
		}

		public MCity build() {
			return new MCity(this);
		}
	}
}
