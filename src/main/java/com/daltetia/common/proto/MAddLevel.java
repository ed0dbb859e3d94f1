/*
 * Holds three string fields, id, money and discount, under tags 1 to 3, and is the element type of
 * MAddLevelList. The public constructor and Builder.build() end in the same per-field null check.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MAddLevel. A null constructor argument leaves its field unset.
 */
public final class MAddLevel extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	/**
	 * money and discount are strings, so no numeric parsing or range check happens here; whatever
	 * text is set is what the message holds.
	 */
	@ProtoField(tag = 2, type = STRING)
	public String money;
	@ProtoField(tag = 3, type = STRING)
	public String discount;

	public MAddLevel(String id, String money, String discount) {
		this.id = id == null ? this.id : id;
		this.money = money == null ? this.money : money;
		this.discount = discount == null ? this.discount : discount;
	}

	public MAddLevel() {
	}

	private MAddLevel(MAddLevel.Builder builder) {
		this(builder.id, builder.money, builder.discount);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MAddLevel> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String money;
		public String discount;

		public Builder() {
		}

		/**
		 * A null message skips the copy lines, leaving all three builder fields null.
		 */
		public Builder(MAddLevel message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.money = message.money;
			this.discount = message.discount;
		}

		public MAddLevel build() {
			return new MAddLevel(this);
		}
	}
}
