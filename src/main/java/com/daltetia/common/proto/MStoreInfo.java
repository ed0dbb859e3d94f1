/*
 * Wire protobuf message of twenty-one fields describing a store: twenty strings and one INT32,
 * isClose. Values come in through the public fields, the 21-argument constructor, or the nested
 * Builder. The Builder's build() sends every builder field through that constructor and then hands
 * the builder to the base class with setBuilder. The Builder's copy constructor does the reverse,
 * reading each field from an existing message, so a message can be changed by copying it into a
 * Builder, editing, and building a new one.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStoreInfo. A null constructor argument leaves its field unset.
 */
public final class MStoreInfo extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * Tags run 1 to 21 without gaps, in declaration order. A new field needs an unused tag,
	 * because reusing one would make old encoded data decode into the wrong field.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String name;
	@ProtoField(tag = 3, type = STRING)
	public String logo;
	@ProtoField(tag = 4, type = STRING)
	public String remark;
	/**
	 * remark, myRemark and jyRemark are separate fields, each with its own tag; cateId, myCateId
	 * and jyCateId at tags 10 to 12 are separate in the same way.
	 */
	@ProtoField(tag = 5, type = STRING)
	public String myRemark;
	@ProtoField(tag = 6, type = STRING)
	public String jyRemark;
	@ProtoField(tag = 7, type = STRING)
	public String address;
	/**
	 * isClose is the only INT32 field; left unset it is null, not 0.
	 */
	@ProtoField(tag = 8, type = INT32)
	public Integer isClose;
	@ProtoField(tag = 9, type = STRING)
	public String openTime;
	@ProtoField(tag = 10, type = STRING)
	public String cateId;
	@ProtoField(tag = 11, type = STRING)
	public String myCateId;
	@ProtoField(tag = 12, type = STRING)
	public String jyCateId;
	@ProtoField(tag = 13, type = STRING)
	public String areaCode;
	@ProtoField(tag = 14, type = STRING)
	public String areaName;
	@ProtoField(tag = 15, type = STRING)
	public String phone;
	@ProtoField(tag = 16, type = STRING)
	public String imgs;
	@ProtoField(tag = 17, type = STRING)
	public String wxImg;
	@ProtoField(tag = 18, type = STRING)
	public String zfbImg;
	@ProtoField(tag = 19, type = STRING)
	public String responsibility;
	@ProtoField(tag = 20, type = STRING)
	public String balance;
	@ProtoField(tag = 21, type = STRING)
	public String ptImg;

	/**
	 * Twenty of the twenty-one parameters are String, so the compiler can't catch two swapped
	 * string arguments; the Builder sets fields by name, which avoids that risk for callers.
	 */
	public MStoreInfo(String id, String name, String logo, String remark, String myRemark, String jyRemark, String address, Integer isClose, String openTime, String cateId, String myCateId, String jyCateId, String areaCode, String areaName, String phone, String imgs, String wxImg, String zfbImg, String responsibility, String balance, String ptImg) {
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
		this.logo = logo == null ? this.logo : logo;
		this.remark = remark == null ? this.remark : remark;
		this.myRemark = myRemark == null ? this.myRemark : myRemark;
		this.jyRemark = jyRemark == null ? this.jyRemark : jyRemark;
		this.address = address == null ? this.address : address;
		this.isClose = isClose == null ? this.isClose : isClose;
		this.openTime = openTime == null ? this.openTime : openTime;
		this.cateId = cateId == null ? this.cateId : cateId;
		this.myCateId = myCateId == null ? this.myCateId : myCateId;
		this.jyCateId = jyCateId == null ? this.jyCateId : jyCateId;
		this.areaCode = areaCode == null ? this.areaCode : areaCode;
		this.areaName = areaName == null ? this.areaName : areaName;
		this.phone = phone == null ? this.phone : phone;
		this.imgs = imgs == null ? this.imgs : imgs;
		this.wxImg = wxImg == null ? this.wxImg : wxImg;
		this.zfbImg = zfbImg == null ? this.zfbImg : zfbImg;
		this.responsibility = responsibility == null ? this.responsibility : responsibility;
		this.balance = balance == null ? this.balance : balance;
		this.ptImg = ptImg == null ? this.ptImg : ptImg;
	}

	public MStoreInfo() {
	}

	private MStoreInfo(MStoreInfo.Builder builder) {
		// The argument order here must follow the constructor's parameter order exactly; a
		// mismatch among the String fields compiles but moves values into the wrong fields.
		this(builder.id, builder.name, builder.logo, builder.remark, builder.myRemark, builder.jyRemark, builder.address, builder.isClose, builder.openTime, builder.cateId, builder.myCateId, builder.jyCateId, builder.areaCode, builder.areaName, builder.phone, builder.imgs, builder.wxImg, builder.zfbImg, builder.responsibility, builder.balance, builder.ptImg);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreInfo> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String logo;
		public String remark;
		public String myRemark;
		public String jyRemark;
		public String address;
		public Integer isClose;
		public String openTime;
		public String cateId;
		public String myCateId;
		public String jyCateId;
		public String areaCode;
		public String areaName;
		public String phone;
		public String imgs;
		public String wxImg;
		public String zfbImg;
		public String responsibility;
		public String balance;
		public String ptImg;

		public Builder() {
		}

		/**
		 * A null message returns right after super(message), leaving all twenty-one builder fields
		 * null, so build() then gives a message with every field null.
		 */
		public Builder(MStoreInfo message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.logo = message.logo;
			this.remark = message.remark;
			this.myRemark = message.myRemark;
			this.jyRemark = message.jyRemark;
			this.address = message.address;
			this.isClose = message.isClose;
			this.openTime = message.openTime;
			this.cateId = message.cateId;
			this.myCateId = message.myCateId;
			this.jyCateId = message.jyCateId;
			this.areaCode = message.areaCode;
			this.areaName = message.areaName;
			this.phone = message.phone;
			this.imgs = message.imgs;
			this.wxImg = message.wxImg;
			this.zfbImg = message.zfbImg;
			this.responsibility = message.responsibility;
			this.balance = message.balance;
			this.ptImg = message.ptImg;
		}

		public MStoreInfo build() {
			return new MStoreInfo(this);
		}
	}
}
