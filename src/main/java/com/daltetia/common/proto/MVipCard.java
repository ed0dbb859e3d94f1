/*
 * Wire protobuf message for a membership card, carrying twelve optional string fields (tags 1 to
 * 12) such as holder name, discount, balance, expiry, phone and card type. A message is built
 * either through the twelve-argument constructor or by filling the nested Builder's public fields
 * and calling build(), which routes through the private builder constructor. equals and hashCode
 * compare every field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class MVipCard extends Message {

	private static final long serialVersionUID = 1L;
	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String userName;//会员姓名
	@ProtoField(tag = 3, type = STRING)
	public String discount;//会员折扣
	@ProtoField(tag = 4, type = STRING)
	public String balance;//余额
	@ProtoField(tag = 5, type = STRING)
	public String deadline;//会员卡有效期
	@ProtoField(tag = 6, type = STRING)
	public String phone;//手机号码
	@ProtoField(tag = 7, type = STRING)
	public String age;//会员卡年龄
	@ProtoField(tag = 8, type = STRING)
	public String sex;//会员性别
	@ProtoField(tag = 9, type = STRING)
	public String birthday;//会员生日
	@ProtoField(tag = 10, type = STRING)
	public String isValid;
	@ProtoField(tag = 11, type = STRING)
	public String userId;
	@ProtoField(tag = 12, type = STRING)
	public String type;//会员卡类型

	/**
	 * A null argument keeps the field's current value, and a new object's fields start as null, so
	 * here null simply stays null. No argument is checked or converted; numbers and dates arrive
	 * as plain strings.
	 */
	public MVipCard(String id, String userName, String discount, String balance, String deadline, String phone, String age, String sex, String birthday, String isValid, String userId, String type) {
		this.id = id == null ? this.id : id;
		this.userName = userName == null ? this.userName : userName;
		this.discount = discount == null ? this.discount : discount;
		this.balance = balance == null ? this.balance : balance;
		this.deadline = deadline == null ? this.deadline : deadline;
		this.phone = phone == null ? this.phone : phone;
		this.age = age == null ? this.age : age;
		this.sex = sex == null ? this.sex : sex;
		this.birthday = birthday == null ? this.birthday : birthday;
		this.isValid = isValid == null ? this.isValid : isValid;
		this.userId = userId == null ? this.userId : userId;
		this.type = type == null ? this.type : type;
	}
	public MVipCard(){}
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_USERNAME = "";
	public static final String DEFAULT_DISCOUNT = "";
	public static final String DEFAULT_BALANCE = "";
	public static final String DEFAULT_DEADLINE = "";
	public static final String DEFAULT_PHONE = "";
	public static final String DEFAULT_AGE = "";
	public static final String DEFAULT_SEX = "";
	public static final String DEFAULT_BIRTHDAY = "";
	public static final String DEFAULT_ISVALID = "";
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_TYPE = "";

	/**
	 * Copies the builder's field values first, then hands the builder to the Message base through
	 * setBuilder, so the base class can take whatever it keeps from the builder.
	 */
	private MVipCard(MVipCard.Builder builder) {
		this(builder.id, builder.userName, builder.discount, builder.balance, builder.deadline, builder.phone, builder.age, builder.sex, builder.birthday, builder.isValid, builder.userId, builder.type);
		setBuilder(builder);
	}

	/**
	 * Two messages are equal only when both are MVipCard and all twelve fields match. The
	 * two-argument equals comes from the Message base and compares values that may be null.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MVipCard)) {
			return false;
		}
		MVipCard o = (MVipCard) other;
		return equals(id, o.id)
				&& equals(userName, o.userName) 
				&& equals(discount, o.discount) 
				&& equals(balance, o.balance) 
				&& equals(deadline, o.deadline) 
				&& equals(phone, o.phone) 
				&& equals(age, o.age) 
				&& equals(sex, o.sex) 
				&& equals(birthday, o.birthday) 
				&& equals(isValid, o.isValid) 
				&& equals(userId, o.userId) 
				&& equals(type, o.type);
	}

	/**
	 * The hash is kept in the inherited hashCode field, where 0 means not yet computed. Each step
	 * multiplies by 37 and adds the next field's hash, with null counting as 0. If only type is
	 * "a", every step before it stays 0 and the result is "a".hashCode() = 97. When all fields are
	 * null the result is 0, which is never stored, so it is recomputed on every call.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (userName != null ? userName.hashCode() : 0);
			result = result * 37 + (discount != null ? discount.hashCode() : 0);
			result = result * 37 + (balance != null ? balance.hashCode() : 0);
			result = result * 37 + (deadline != null ? deadline.hashCode() : 0);
			result = result * 37 + (phone != null ? phone.hashCode() : 0);
			result = result * 37 + (age != null ? age.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
			result = result * 37 + (isValid != null ? isValid.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable staging object whose fields mirror the message's fields one for one; nothing is
	 * checked until build().
	 */
	public static final class Builder extends Message.Builder<MVipCard> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String userName;
		public String discount;
		public String balance;
		public String deadline;
		public String phone;
		public String age;
		public String sex;
		public String birthday;
		public String isValid;
		public String userId;
		public String type;

		public Builder() {
		}

		/**
		 * Copies every field from an existing message so that message can be changed and rebuilt.
		 * With null it returns after super(message) and leaves all fields null.
		 */
		public Builder(MVipCard message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.userName = message.userName;
			this.discount = message.discount;
			this.balance = message.balance;
			this.deadline = message.deadline;
			this.phone = message.phone;
			this.age = message.age;
			this.sex = message.sex;
			this.birthday = message.birthday;
			this.isValid = message.isValid;
			this.userId = message.userId;
			this.type = message.type;
		}

		/**
		 * Never rejects a field, so any of the twelve may still be null in the built message.
		 */
		public MVipCard build() {
			return new MVipCard(this);
		}
	}

}
