/*
 * A shorter order view than MOrder, with id, storeName, total and price strings, a repeated
 * MOrderGoods detail list, and INT32 state and payType. The nested Builder keeps the same seven
 * values, and build passes them in tag order to the public constructor, which leaves a field at
 * its initial value when its argument is null.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MOrderMini. A null constructor argument leaves its field unset.
 */
public final class MOrderMini extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String storeName;
	@ProtoField(tag = 3, type = STRING)
	public String total;
	@ProtoField(tag = 4, type = STRING)
	public String price;
	/**
	 * Starts empty, so an order built without details still has a non-null list of size 0.
	 */
	@ProtoField(tag = 5, label = REPEATED, messageType = MOrderGoods.class)
	public List<MOrderGoods> detail = new ArrayList<>();
	/**
	 * state and payType are boxed Integers; a null argument leaves them null, which differs from a
	 * sent value of 0.
	 */
	@ProtoField(tag = 6, type = INT32)
	public Integer state;
	@ProtoField(tag = 7, type = INT32)
	public Integer payType;

	public MOrderMini(String id, String storeName, String total, String price, List<MOrderGoods> detail, Integer state, Integer payType) {
		this.id = id == null ? this.id : id;
		this.storeName = storeName == null ? this.storeName : storeName;
		this.total = total == null ? this.total : total;
		this.price = price == null ? this.price : price;
		this.detail = detail == null ? this.detail : detail;
		this.state = state == null ? this.state : state;
		this.payType = payType == null ? this.payType : payType;
	}

	public MOrderMini() {
	}

	private MOrderMini(MOrderMini.Builder builder) {
		this(builder.id, builder.storeName, builder.total, builder.price, builder.detail, builder.state, builder.payType);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MOrderMini> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String storeName;
		public String total;
		public String price;
		public List<MOrderGoods> detail;
		public Integer state;
		public Integer payType;

		public Builder() {
		}

		public Builder(MOrderMini message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.storeName = message.storeName;
			this.total = message.total;
			this.price = message.price;
			// The builder takes the message's own detail list, so the two share it until one is
			// reassigned.
			this.detail = message.detail;
			this.state = message.state;
			this.payType = message.payType;
		}

		public MOrderMini build() {
			return new MOrderMini(this);
		}
	}
}
