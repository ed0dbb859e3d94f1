/*
 * Describes one goods line with id, goodsId, img, title, info, oldPrice and num as strings under
 * tags 1 to 7 and an INT32 type under tag 8; MOrder and MOrderMini both hold lists of it. The
 * nested Builder's build forwards the eight values in tag order to the public constructor, and
 * setBuilder then hands the builder to the base class.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MOrderGoods. A null constructor argument leaves its field unset.
 */
public final class MOrderGoods extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String goodsId;
	@ProtoField(tag = 3, type = STRING)
	public String img;
	@ProtoField(tag = 4, type = STRING)
	public String title;
	@ProtoField(tag = 5, type = STRING)
	public String info;
	@ProtoField(tag = 6, type = STRING)
	public String oldPrice;
	/**
	 * num is carried as text rather than as a number.
	 */
	@ProtoField(tag = 7, type = STRING)
	public String num;
	/**
	 * A boxed Integer, so new MOrderGoods(id, goodsId, img, title, info, oldPrice, num, null)
	 * leaves type null, which is distinct from 0.
	 */
	@ProtoField(tag = 8, type = INT32)
	public Integer type;

	public MOrderGoods(String id, String goodsId, String img, String title, String info, String oldPrice, String num, Integer type) {
		this.id = id == null ? this.id : id;
		this.goodsId = goodsId == null ? this.goodsId : goodsId;
		this.img = img == null ? this.img : img;
		this.title = title == null ? this.title : title;
		this.info = info == null ? this.info : info;
		this.oldPrice = oldPrice == null ? this.oldPrice : oldPrice;
		this.num = num == null ? this.num : num;
		this.type = type == null ? this.type : type;
	}

	public MOrderGoods() {
	}

	private MOrderGoods(MOrderGoods.Builder builder) {
		this(builder.id, builder.goodsId, builder.img, builder.title, builder.info, builder.oldPrice, builder.num, builder.type);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MOrderGoods> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String goodsId;
		public String img;
		public String title;
		public String info;
		public String oldPrice;
		public String num;
		public Integer type;

		public Builder() {
		}

		public Builder(MOrderGoods message) {
			// Copies all eight fields from message; passing null instead yields a builder whose
			// fields are all null.
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.goodsId = message.goodsId;
			this.img = message.img;
			this.title = message.title;
			this.info = message.info;
			this.oldPrice = message.oldPrice;
			this.num = message.num;
			this.type = message.type;
		}

		public MOrderGoods build() {
			return new MOrderGoods(this);
		}
	}
}
