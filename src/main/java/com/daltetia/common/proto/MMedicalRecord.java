/*
 * Describes a record with content, prescription, img, time, name, head, voiceId and id strings,
 * plus a repeated list of MMedicalRecordDetail entries under tag 8. The nested Builder collects
 * the same nine values, and build passes them in order to the public constructor, after which
 * setBuilder hands the builder to the base class. Builder(MMedicalRecord) copies each field back
 * out, so a message can be changed by rebuilding it.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MMedicalRecord. A null constructor argument leaves its field unset.
 */
public final class MMedicalRecord extends Message {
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
	public String name;
	@ProtoField(tag = 6, type = STRING)
	public String head;
	@ProtoField(tag = 7, type = STRING)
	public String voiceId;
	/**
	 * Initialised to an empty ArrayList, so both the no-arg constructor and a null list argument
	 * leave it empty rather than null.
	 */
	@ProtoField(tag = 8, label = REPEATED, messageType = MMedicalRecordDetail.class)
	public List<MMedicalRecordDetail> list = new ArrayList<>();
	/**
	 * The id uses tag 9, after the list; a field's wire identity comes from its tag, not from
	 * where it sits in the class, so tags must keep their numbers once data has been encoded.
	 */
	@ProtoField(tag = 9, type = STRING)
	public String id;

	public MMedicalRecord(String content, String prescription, String img, String time, String name, String head, String voiceId, List<MMedicalRecordDetail> list, String id) {
		this.content = content == null ? this.content : content;
		this.prescription = prescription == null ? this.prescription : prescription;
		this.img = img == null ? this.img : img;
		this.time = time == null ? this.time : time;
		this.name = name == null ? this.name : name;
		this.head = head == null ? this.head : head;
		this.voiceId = voiceId == null ? this.voiceId : voiceId;
		this.list = list == null ? this.list : list;
		this.id = id == null ? this.id : id;
	}

	public MMedicalRecord() {
	}

	private MMedicalRecord(MMedicalRecord.Builder builder) {
		this(builder.content, builder.prescription, builder.img, builder.time, builder.name, builder.head, builder.voiceId, builder.list, builder.id);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MMedicalRecord> {
		private static final long serialVersionUID = 1L;
		public String content;
		public String prescription;
		public String img;
		public String time;
		public String name;
		public String head;
		public String voiceId;
		public List<MMedicalRecordDetail> list;
		public String id;

		public Builder() {
		}

		public Builder(MMedicalRecord message) {
			super(message);
			if (message == null)
				return;
			this.content = message.content;
			this.prescription = message.prescription;
			this.img = message.img;
			this.time = message.time;
			this.name = message.name;
			this.head = message.head;
			this.voiceId = message.voiceId;
			// The list reference is shared, not copied, so adding to the builder's list also
			// changes the source message's list.
			this.list = message.list;
			this.id = message.id;
		}

		public MMedicalRecord build() {
			return new MMedicalRecord(this);
		}
	}
}
