/*
 * Holds one goods record as a Wire protobuf message with fifteen tagged fields, fourteen of them
 * strings or 32-bit integers and one a nested store message. Callers fill the public fields
 * directly, call the full constructor, or set fields on the nested Builder and call build().
 * build() sends the builder's values through the full constructor and then passes the builder to
 * the base class. The Builder can also start from an existing message, copying each field across.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MScGoods. A null constructor argument leaves its field unset.
 */
public final class MScGoods extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * Tag numbers, not field names, are what goes on the wire, so renumbering or reusing a tag
	 * breaks decoding of data encoded under the old numbers.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String title;
	@ProtoField(tag = 3, type = STRING)
	public String img;
	@ProtoField(tag = 4, type = STRING)
	public String focusImgs;
	/**
	 * price and oldPrice travel as STRING, so the message puts no numeric format on them.
	 */
	@ProtoField(tag = 5, type = STRING)
	public String price;
	@ProtoField(tag = 6, type = STRING)
	public String oldPrice;
	@ProtoField(tag = 7, type = STRING)
	public String max;
	@ProtoField(tag = 8, type = INT32)
	public Integer total;
	@ProtoField(tag = 9, type = STRING)
	public String remark;
	@ProtoField(tag = 10, type = STRING)
	public String cateCode;
	@ProtoField(tag = 11, type = STRING)
	public String cateName;
	@ProtoField(tag = 12, type = INT32)
	public Integer isNew;
	@ProtoField(tag = 13, type = STRING)
	public String hasSn;
	@ProtoField(tag = 14, type = STRING)
	public String sellCnt;
	/**
	 * No type is given here, so the annotation's default applies; store is a nested message from
	 * the com.daltetia.fx.proto package.
	 */
	@ProtoField(tag = 15)
	public com.daltetia.fx.proto.MStore store;

	/**
	 * Each field starts null, so the null test only picks between null and the argument; passing
	 * null for any argument leaves that field null.
	 */
	public MScGoods(String id, String title, String img, String focusImgs, String price, String oldPrice, String max, Integer total, String remark, String cateCode, String cateName, Integer isNew, String hasSn, String sellCnt, com.daltetia.fx.proto.MStore store) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.img = img == null ? this.img : img;
		this.focusImgs = focusImgs == null ? this.focusImgs : focusImgs;
		this.price = price == null ? this.price : price;
		this.oldPrice = oldPrice == null ? this.oldPrice : oldPrice;
		this.max = max == null ? this.max : max;
		this.total = total == null ? this.total : total;
		this.remark = remark == null ? this.remark : remark;
		this.cateCode = cateCode == null ? this.cateCode : cateCode;
		this.cateName = cateName == null ? this.cateName : cateName;
		this.isNew = isNew == null ? this.isNew : isNew;
		this.hasSn = hasSn == null ? this.hasSn : hasSn;
		this.sellCnt = sellCnt == null ? this.sellCnt : sellCnt;
		this.store = store == null ? this.store : store;
	}

	public MScGoods() {
	}

	/**
	 * The this(...) call must come first in Java, so setBuilder runs only after every field has
	 * been set from the builder.
	 */
	private MScGoods(MScGoods.Builder builder) {
		this(builder.id, builder.title, builder.img, builder.focusImgs, builder.price, builder.oldPrice, builder.max, builder.total, builder.remark, builder.cateCode, builder.cateName, builder.isNew, builder.hasSn, builder.sellCnt, builder.store);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MScGoods> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String title;
		public String img;
		public String focusImgs;
		public String price;
		public String oldPrice;
		public String max;
		public Integer total;
		public String remark;
		public String cateCode;
		public String cateName;
		public Integer isNew;
		public String hasSn;
		public String sellCnt;
		public com.daltetia.fx.proto.MStore store;

		public Builder() {
		}

		/**
		 * Passing null gives an empty builder, because the early return after super(message) skips
		 * every copy. store is copied by reference, so the builder and the message share one
		 * nested object.
		 */
		public Builder(MScGoods message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.img = message.img;
			this.focusImgs = message.focusImgs;
			this.price = message.price;
			this.oldPrice = message.oldPrice;
			this.max = message.max;
			this.total = message.total;
			this.remark = message.remark;
			this.cateCode = message.cateCode;
			this.cateName = message.cateName;
			this.isNew = message.isNew;
			this.hasSn = message.hasSn;
			this.sellCnt = message.sellCnt;
			this.store = message.store;
		}

		public MScGoods build() {
			return new MScGoods(this);
		}
	}
}
