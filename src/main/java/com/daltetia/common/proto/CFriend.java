/*
 * Holds seven string fields and one integer sex under protobuf tags 1 to 8, and is the element
 * type of CGroup.member and CFriendSearch.friend. It can be made directly through the public
 * constructor, or through Builder, whose build() passes every builder field into that same
 * constructor via the private one and then calls setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message CFriend. A null constructor argument leaves its field unset.
 */
public final class CFriend extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String headImg;
	@ProtoField(tag = 3, type = STRING)
	public String nickName;
	@ProtoField(tag = 4, type = STRING)
	public String sign;
	@ProtoField(tag = 5, type = STRING)
	public String age;
	@ProtoField(tag = 6, type = STRING)
	public String height;
	@ProtoField(tag = 7, type = STRING)
	public String weight;
	/**
	 * sex is the only INT32 field, held as a boxed Integer so that null can stand for absent; age,
	 * height and weight are strings, kept exactly as given.
	 */
	@ProtoField(tag = 8, type = INT32)
	public Integer sex;

	public CFriend(String id, String headImg, String nickName, String sign, String age, String height, String weight, Integer sex) {
		// Scalar fields have no initializer, so on a new object this.id is null and a null
		// argument simply leaves null; for example new CFriend("9", null, ...) gives id "9" and
		// headImg null.
		this.id = id == null ? this.id : id;
		this.headImg = headImg == null ? this.headImg : headImg;
		this.nickName = nickName == null ? this.nickName : nickName;
		this.sign = sign == null ? this.sign : sign;
		this.age = age == null ? this.age : age;
		this.height = height == null ? this.height : height;
		this.weight = weight == null ? this.weight : weight;
		this.sex = sex == null ? this.sex : sex;
	}

	public CFriend() {
	}

	private CFriend(CFriend.Builder builder) {
		this(builder.id, builder.headImg, builder.nickName, builder.sign, builder.age, builder.height, builder.weight, builder.sex);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<CFriend> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String headImg;
		public String nickName;
		public String sign;
		public String age;
		public String height;
		public String weight;
		public Integer sex;

		public Builder() {
		}

		/**
		 * super must come first in Java, so the null check follows it; a null message gives a
		 * builder with every field null.
		 */
		public Builder(CFriend message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.headImg = message.headImg;
			this.nickName = message.nickName;
			this.sign = message.sign;
			this.age = message.age;
			this.height = message.height;
			this.weight = message.weight;
			this.sex = message.sex;
		}

		public CFriend build() {
			return new CFriend(this);
		}
	}
}
