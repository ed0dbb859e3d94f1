/*
 * Describes an order with a string id, an INT32 state, a repeated list of MOrderGoods under tag 3,
 * an embedded MAddress and MOrderExpress, and strings for storeName, time, couponInfo, info,
 * backReason, total and price. The nested Builder holds the same twelve values, and build passes
 * them in tag order to the public constructor, which keeps any field whose argument is null at its
 * initial value, and setBuilder then hands the builder to the base class.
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
 * Wire message MOrder. A null constructor argument leaves its field unset.
 */
public final class MOrder extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	/**
	 * A boxed Integer, so null means unset and stays distinct from a state of 0.
	 */
	@ProtoField(tag = 2, type = INT32)
	public Integer state;
	/**
	 * Starts as an empty ArrayList, so a builder with no detail list produces an order with zero
	 * goods, not a null list.
	 */
	@ProtoField(tag = 3, label = REPEATED, messageType = MOrderGoods.class)
	public List<MOrderGoods> detail = new ArrayList<>();
	/**
	 * No Datatype is named, unlike the string and INT32 fields, because this field holds a whole
	 * MAddress message.
	 */
	@ProtoField(tag = 4)
	public MAddress address;
	@ProtoField(tag = 5, type = STRING)
	public String storeName;
	@ProtoField(tag = 6, type = STRING)
	public String time;
	@ProtoField(tag = 7, type = STRING)
	public String couponInfo;
	@ProtoField(tag = 8, type = STRING)
	public String info;
	@ProtoField(tag = 9, type = STRING)
	public String backReason;
	/**
	 * Total and price are strings, so amounts pass through as text with no arithmetic in this
	 * class.
	 */
	@ProtoField(tag = 10, type = STRING)
	public String total;
	@ProtoField(tag = 11, type = STRING)
	public String price;
	@ProtoField(tag = 12)
	public MOrderExpress press;

	public MOrder(String id, Integer state, List<MOrderGoods> detail, MAddress address, String storeName, String time, String couponInfo, String info, String backReason, String total, String price, MOrderExpress press) {
		this.id = id == null ? this.id : id;
		this.state = state == null ? this.state : state;
		this.detail = detail == null ? this.detail : detail;
		this.address = address == null ? this.address : address;
		this.storeName = storeName == null ? this.storeName : storeName;
		this.time = time == null ? this.time : time;
		this.couponInfo = couponInfo == null ? this.couponInfo : couponInfo;
		this.info = info == null ? this.info : info;
		this.backReason = backReason == null ? this.backReason : backReason;
		this.total = total == null ? this.total : total;
		this.price = price == null ? this.price : price;
		this.press = press == null ? this.press : press;
	}

	public MOrder() {
	}

	private MOrder(MOrder.Builder builder) {
		this(builder.id, builder.state, builder.detail, builder.address, builder.storeName, builder.time, builder.couponInfo, builder.info, builder.backReason, builder.total, builder.price, builder.press);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MOrder> {
		private static final long serialVersionUID = 1L;
		public String id;
		public Integer state;
		public List<MOrderGoods> detail;
		public MAddress address;
		public String storeName;
		public String time;
		public String couponInfo;
		public String info;
		public String backReason;
		public String total;
		public String price;
		public MOrderExpress press;

		public Builder() {
		}

		public Builder(MOrder message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.state = message.state;
			// detail, address and press are copied by reference, so changes made through the
			// builder to those objects also show in the source order.
			this.detail = message.detail;
			this.address = message.address;
			this.storeName = message.storeName;
			this.time = message.time;
			this.couponInfo = message.couponInfo;
			this.info = message.info;
			this.backReason = message.backReason;
			this.total = message.total;
			this.price = message.price;
			this.press = message.press;
		}

		public MOrder build() {
			return new MOrder(this);
		}
	}
}
