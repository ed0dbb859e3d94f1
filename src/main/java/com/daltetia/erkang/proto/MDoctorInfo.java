/*
 * A Wire protobuf message of twenty-one optional fields: nineteen strings and two INT32 fields,
 * sex and verifyType, that default to 0. Builder.build() passes all builder fields, in tag order,
 * to the all-argument constructor and then calls setBuilder; Builder(message) copies every field
 * out again. Four fields have a Temp twin on the next tag, such as position (6) and positionTemp
 * (7); the code treats each twin as an independent string.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MDoctorInfo. A null constructor argument leaves its field unset.
 */
public final class MDoctorInfo extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * Tags run 1 to 21 without gaps; each number is what identifies the field in the encoded
	 * bytes, so renumbering breaks decoding against the existing schema.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String name;
	@ProtoField(tag = 3, type = STRING)
	public String img;
	@ProtoField(tag = 4, type = STRING)
	public String phone;
	/**
	 * The initializer runs before the constructor body, so a null sex argument keeps 0 here,
	 * unlike MDoctor, whose sex stays null.
	 */
	@ProtoField(tag = 5, type = INT32)
	public Integer sex = 0;
	@ProtoField(tag = 6, type = STRING)
	public String position;
	@ProtoField(tag = 7, type = STRING)
	public String positionTemp;
	@ProtoField(tag = 8, type = STRING)
	public String hospital;
	@ProtoField(tag = 9, type = STRING)
	public String hospitalTemp;
	@ProtoField(tag = 10, type = STRING)
	public String cateId;
	@ProtoField(tag = 11, type = STRING)
	public String cateName;
	@ProtoField(tag = 12, type = STRING)
	public String cateNameTemp;
	@ProtoField(tag = 13, type = STRING)
	public String goodAt;
	@ProtoField(tag = 14, type = STRING)
	public String goodAtTemp;
	@ProtoField(tag = 15, type = STRING)
	public String areaCode;
	@ProtoField(tag = 16, type = STRING)
	public String areaName;
	@ProtoField(tag = 17, type = STRING)
	public String address;
	/**
	 * lat and lng are kept as strings, not numbers, so any arithmetic on them needs parsing first.
	 */
	@ProtoField(tag = 18, type = STRING)
	public String lat;
	@ProtoField(tag = 19, type = STRING)
	public String lng;
	@ProtoField(tag = 20, type = STRING)
	public String imgs;
	@ProtoField(tag = 21, type = INT32)
	public Integer verifyType = 0;

	/**
	 * Arguments must come in tag order; since most are Strings, swapping two of them still
	 * compiles and stores values in the wrong fields.
	 */
	public MDoctorInfo(String id, String name, String img, String phone, Integer sex, String position, String positionTemp, String hospital, String hospitalTemp, String cateId, String cateName, String cateNameTemp, String goodAt, String goodAtTemp, String areaCode, String areaName, String address, String lat, String lng, String imgs, Integer verifyType) {
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
		this.img = img == null ? this.img : img;
		this.phone = phone == null ? this.phone : phone;
		this.sex = sex == null ? this.sex : sex;
		this.position = position == null ? this.position : position;
		this.positionTemp = positionTemp == null ? this.positionTemp : positionTemp;
		this.hospital = hospital == null ? this.hospital : hospital;
		this.hospitalTemp = hospitalTemp == null ? this.hospitalTemp : hospitalTemp;
		this.cateId = cateId == null ? this.cateId : cateId;
		this.cateName = cateName == null ? this.cateName : cateName;
		this.cateNameTemp = cateNameTemp == null ? this.cateNameTemp : cateNameTemp;
		this.goodAt = goodAt == null ? this.goodAt : goodAt;
		this.goodAtTemp = goodAtTemp == null ? this.goodAtTemp : goodAtTemp;
		this.areaCode = areaCode == null ? this.areaCode : areaCode;
		this.areaName = areaName == null ? this.areaName : areaName;
		this.address = address == null ? this.address : address;
		this.lat = lat == null ? this.lat : lat;
		this.lng = lng == null ? this.lng : lng;
		this.imgs = imgs == null ? this.imgs : imgs;
		// Example: new MDoctorInfo() gives verifyType 0, and building from a Builder whose
		// verifyType was never set also gives 0, because the builder's null falls back to the
		// initializer.
		this.verifyType = verifyType == null ? this.verifyType : verifyType;
	}

	public MDoctorInfo() {
	}

	private MDoctorInfo(MDoctorInfo.Builder builder) {
		this(builder.id, builder.name, builder.img, builder.phone, builder.sex, builder.position, builder.positionTemp, builder.hospital, builder.hospitalTemp, builder.cateId, builder.cateName, builder.cateNameTemp, builder.goodAt, builder.goodAtTemp, builder.areaCode, builder.areaName, builder.address, builder.lat, builder.lng, builder.imgs, builder.verifyType);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MDoctorInfo> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String img;
		public String phone;
		public Integer sex;
		public String position;
		public String positionTemp;
		public String hospital;
		public String hospitalTemp;
		public String cateId;
		public String cateName;
		public String cateNameTemp;
		public String goodAt;
		public String goodAtTemp;
		public String areaCode;
		public String areaName;
		public String address;
		public String lat;
		public String lng;
		public String imgs;
		/**
		 * Builder fields have no defaults; sex and verifyType are null here until set, and only
		 * become 0 in the built message.
		 */
		public Integer verifyType;

		public Builder() {
		}

		public Builder(MDoctorInfo message) {
			super(message);
			// A null message leaves every builder field null; build() then yields the defaults, 0
			// for sex and verifyType and null elsewhere.
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.img = message.img;
			this.phone = message.phone;
			this.sex = message.sex;
			this.position = message.position;
			this.positionTemp = message.positionTemp;
			this.hospital = message.hospital;
			this.hospitalTemp = message.hospitalTemp;
			this.cateId = message.cateId;
			this.cateName = message.cateName;
			this.cateNameTemp = message.cateNameTemp;
			this.goodAt = message.goodAt;
			this.goodAtTemp = message.goodAtTemp;
			this.areaCode = message.areaCode;
			this.areaName = message.areaName;
			this.address = message.address;
			this.lat = message.lat;
			this.lng = message.lng;
			this.imgs = message.imgs;
			this.verifyType = message.verifyType;
		}

		public MDoctorInfo build() {
			return new MDoctorInfo(this);
		}
	}
}
