/*
 * A Wire protobuf message of seven optional fields, six strings and an INT32 sex. Builder.build()
 * feeds the builder's fields through the all-argument constructor and then hands the builder to
 * the Wire base via setBuilder; Builder(message) copies every field back out, so a message is
 * changed by copying it into a builder and building again.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MDoctor. A null constructor argument leaves its field unset.
 */
public final class MDoctor extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * The tag numbers, not the field names, identify each field in the encoded bytes, so they must
	 * stay matched to the peer's schema.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String img;
	@ProtoField(tag = 2, type = STRING)
	public String name;
	@ProtoField(tag = 3, type = STRING)
	public String position;
	@ProtoField(tag = 4, type = STRING)
	public String hospital;
	@ProtoField(tag = 5, type = STRING)
	public String cateName;
	@ProtoField(tag = 6, type = STRING)
	public String goodAt;
	@ProtoField(tag = 7, type = INT32)
	public Integer sex;

	public MDoctor(String img, String name, String position, String hospital, String cateName, String goodAt, Integer sex) {
		this.img = img == null ? this.img : img;
		this.name = name == null ? this.name : name;
		this.position = position == null ? this.position : position;
		this.hospital = hospital == null ? this.hospital : hospital;
		this.cateName = cateName == null ? this.cateName : cateName;
		this.goodAt = goodAt == null ? this.goodAt : goodAt;
		// sex has no default, so a null argument leaves it null rather than 0.
		this.sex = sex == null ? this.sex : sex;
	}

	public MDoctor() {
	}

	private MDoctor(MDoctor.Builder builder) {
		this(builder.img, builder.name, builder.position, builder.hospital, builder.cateName, builder.goodAt, builder.sex);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MDoctor> {
		private static final long serialVersionUID = 1L;
		public String img;
		public String name;
		public String position;
		public String hospital;
		public String cateName;
		public String goodAt;
		public Integer sex;

		public Builder() {
		}

		public Builder(MDoctor message) {
			super(message);
			// A null message leaves every builder field null, and build() then gives a message
			// with all fields unset.
			if (message == null)
				return;
			this.img = message.img;
			this.name = message.name;
			this.position = message.position;
			this.hospital = message.hospital;
			this.cateName = message.cateName;
			this.goodAt = message.goodAt;
			this.sex = message.sex;
		}

		public MDoctor build() {
			return new MDoctor(this);
		}
	}
}
