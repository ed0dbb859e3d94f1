/*
 * Describes a goods entry as a Wire message with six string fields (tags 1 to 6) and an INT32
 * total (tag 7). The Builder mirrors every field, and build() routes them through the private
 * constructor into the public one, then calls setBuilder.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MMiniGoods. A null constructor argument leaves its field unset.
 */
public final class MMiniGoods extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String logo;
	@ProtoField(tag = 3, type = STRING)
	public String title;
	/**
	 * Price, oldPrice and sellCnt are carried as text, so any numeric parsing happens wherever
	 * they are read.
	 */
	@ProtoField(tag = 4, type = STRING)
	public String price;
	@ProtoField(tag = 5, type = STRING)
	public String oldPrice;
	@ProtoField(tag = 6, type = STRING)
	public String sellCnt;
	@ProtoField(tag = 7, type = INT32)
	public Integer total;

	public MMiniGoods(String id, String logo, String title, String price, String oldPrice, String sellCnt, Integer total) {
		this.id = id == null ? this.id : id;
		this.logo = logo == null ? this.logo : logo;
		this.title = title == null ? this.title : title;
		this.price = price == null ? this.price : price;
		this.oldPrice = oldPrice == null ? this.oldPrice : oldPrice;
		this.sellCnt = sellCnt == null ? this.sellCnt : sellCnt;
		this.total = total == null ? this.total : total;
	}

	public MMiniGoods() {
	}

	private MMiniGoods(MMiniGoods.Builder builder) {
		// Argument order must match the public constructor's parameter order: id, logo, title,
		// price, oldPrice, sellCnt, total.
		this(builder.id, builder.logo, builder.title, builder.price, builder.oldPrice, builder.sellCnt, builder.total);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MMiniGoods> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String logo;
		public String title;
		public String price;
		public String oldPrice;
		public String sellCnt;
		public Integer total;

		public Builder() {
		}

		public Builder(MMiniGoods message) {
			// super(message) runs first and also receives null, so the base Builder handles a
			// missing message itself.
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.logo = message.logo;
			this.title = message.title;
			this.price = message.price;
			this.oldPrice = message.oldPrice;
			this.sellCnt = message.sellCnt;
			this.total = message.total;
		}

		public MMiniGoods build() {
			return new MMiniGoods(this);
		}
	}
}
