/*
 * Wire protobuf message of nine string fields, carId, time, name, phone, goodsName, staffName,
 * staffNo, remark and totle, with tags 1 to 9 in that order. Values can be set through the public
 * fields, the nine-argument constructor, or the nested Builder. The Builder's build() passes its
 * fields through that constructor and then hands the builder to the base class, and its copy
 * constructor reads the same nine fields back out of an existing message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MVipCardConsumption. A null constructor argument leaves its field unset.
 */
public final class MVipCardConsumption extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String carId;
	@ProtoField(tag = 2, type = STRING)
	public String time;
	@ProtoField(tag = 3, type = STRING)
	public String name;
	@ProtoField(tag = 4, type = STRING)
	public String phone;
	@ProtoField(tag = 5, type = STRING)
	public String goodsName;
	@ProtoField(tag = 6, type = STRING)
	public String staffName;
	@ProtoField(tag = 7, type = STRING)
	public String staffNo;
	@ProtoField(tag = 8, type = STRING)
	public String remark;
	/**
	 * totle is a STRING like every other field here, so this message does not check any amount it
	 * holds as a number.
	 */
	@ProtoField(tag = 9, type = STRING)
	public String totle;

	/**
	 * All nine parameters are String, so the compiler accepts any ordering; callers who pass
	 * arguments out of order get values in the wrong fields, which the Builder's named fields
	 * avoid.
	 */
	public MVipCardConsumption(String carId, String time, String name, String phone, String goodsName, String staffName, String staffNo, String remark, String totle) {
		this.carId = carId == null ? this.carId : carId;
		this.time = time == null ? this.time : time;
		this.name = name == null ? this.name : name;
		this.phone = phone == null ? this.phone : phone;
		this.goodsName = goodsName == null ? this.goodsName : goodsName;
		this.staffName = staffName == null ? this.staffName : staffName;
		this.staffNo = staffNo == null ? this.staffNo : staffNo;
		this.remark = remark == null ? this.remark : remark;
		this.totle = totle == null ? this.totle : totle;
	}

	public MVipCardConsumption() {
	}

	private MVipCardConsumption(MVipCardConsumption.Builder builder) {
		this(builder.carId, builder.time, builder.name, builder.phone, builder.goodsName, builder.staffName, builder.staffNo, builder.remark, builder.totle);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MVipCardConsumption> {
		private static final long serialVersionUID = 1L;
		public String carId;
		public String time;
		public String name;
		public String phone;
		public String goodsName;
		public String staffName;
		public String staffNo;
		public String remark;
		public String totle;

		public Builder() {
		}

		/**
		 * With a null message, the early return leaves all nine builder fields null.
		 */
		public Builder(MVipCardConsumption message) {
			super(message);
			if (message == null)
				return;
			this.carId = message.carId;
			this.time = message.time;
			this.name = message.name;
			this.phone = message.phone;
			this.goodsName = message.goodsName;
			this.staffName = message.staffName;
			this.staffNo = message.staffNo;
			this.remark = message.remark;
			this.totle = message.totle;
		}

		public MVipCardConsumption build() {
			return new MVipCardConsumption(this);
		}
	}
}
