/*
 * Holds an order's express details as three strings, name, price and code, under tags 1 to 3;
 * MOrder embeds it in its press field. The nested Builder's build forwards the three values to the
 * public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MOrderExpress. A null constructor argument leaves its field unset.
 */
public final class MOrderExpress extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String name;
	@ProtoField(tag = 2, type = STRING)
	public String price;
	@ProtoField(tag = 3, type = STRING)
	public String code;

	/**
	 * A null argument leaves its field null, so this constructor stores only non-null values.
	 */
	public MOrderExpress(String name, String price, String code) {
		this.name = name == null ? this.name : name;
		this.price = price == null ? this.price : price;
		this.code = code == null ? this.code : code;
	}

	public MOrderExpress() {
	}

	private MOrderExpress(MOrderExpress.Builder builder) {
		this(builder.name, builder.price, builder.code);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MOrderExpress> {
		private static final long serialVersionUID = 1L;
		public String name;
		public String price;
		public String code;

		public Builder() {
		}

		public Builder(MOrderExpress message) {
			// Java requires super(message) to come first, so it runs even when message is null,
			// before the early return.
			super(message);
			if (message == null)
				return;
			this.name = message.name;
			this.price = message.price;
			this.code = message.code;
		}

		public MOrderExpress build() {
			return new MOrderExpress(this);
		}
	}
}
