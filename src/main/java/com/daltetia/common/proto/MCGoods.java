/*
 * Holds four string fields, id, img, name and price, under tags 1 to 4, and is the element type of
 * MCGoodsList, which the MConsumptionGoods call pairs with. Messages come from the public
 * constructor or from Builder.build(), which feeds the private constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MCGoods. A null constructor argument leaves its field unset.
 */
public final class MCGoods extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String img;
	@ProtoField(tag = 3, type = STRING)
	public String name;
	/**
	 * price is a string, not a number, so its text is kept exactly as given.
	 */
	@ProtoField(tag = 4, type = STRING)
	public String price;

	public MCGoods(String id, String img, String name, String price) {
		this.id = id == null ? this.id : id;
		this.img = img == null ? this.img : img;
		this.name = name == null ? this.name : name;
		this.price = price == null ? this.price : price;
	}

	public MCGoods() {
	}

	private MCGoods(MCGoods.Builder builder) {
		this(builder.id, builder.img, builder.name, builder.price);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MCGoods> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String img;
		public String name;
		public String price;

		public Builder() {
		}

		/**
		 * With a non-null message all four fields are copied; a null message gives an empty
		 * builder.
		 */
		public Builder(MCGoods message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.img = message.img;
			this.name = message.name;
			this.price = message.price;
		}

		public MCGoods build() {
			return new MCGoods(this);
		}
	}
}
