/*
 * Holds one entry of content, prescription, img, time and voiceId, each a string under tags 1 to
 * 5, and is the element type of MMedicalRecord's repeated list. The nested Builder gathers these
 * values, and build forwards them to the public constructor in tag order, after which setBuilder
 * passes the builder to the base class.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MMedicalRecordDetail. A null constructor argument leaves its field unset.
 */
public final class MMedicalRecordDetail extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String content;
	@ProtoField(tag = 2, type = STRING)
	public String prescription;
	@ProtoField(tag = 3, type = STRING)
	public String img;
	@ProtoField(tag = 4, type = STRING)
	public String time;
	@ProtoField(tag = 5, type = STRING)
	public String voiceId;

	/**
	 * Each argument replaces its field only when non-null, and every field here starts null, so
	 * new MMedicalRecordDetail(null, null, null, null, null) matches one made with the no-arg
	 * constructor.
	 */
	public MMedicalRecordDetail(String content, String prescription, String img, String time, String voiceId) {
		this.content = content == null ? this.content : content;
		this.prescription = prescription == null ? this.prescription : prescription;
		this.img = img == null ? this.img : img;
		this.time = time == null ? this.time : time;
		this.voiceId = voiceId == null ? this.voiceId : voiceId;
	}

	public MMedicalRecordDetail() {
	}

	private MMedicalRecordDetail(MMedicalRecordDetail.Builder builder) {
		this(builder.content, builder.prescription, builder.img, builder.time, builder.voiceId);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MMedicalRecordDetail> {
		private static final long serialVersionUID = 1L;
		public String content;
		public String prescription;
		public String img;
		public String time;
		public String voiceId;

		public Builder() {
		}

		public Builder(MMedicalRecordDetail message) {
			super(message);
			if (message == null)
				return;
			this.content = message.content;
			this.prescription = message.prescription;
			this.img = message.img;
			this.time = message.time;
			this.voiceId = message.voiceId;
		}

		public MMedicalRecordDetail build() {
			return new MMedicalRecordDetail(this);
		}
	}
}
