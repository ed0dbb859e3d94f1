/*
 * Wraps a repeated list of MMedicalRecord messages under tag 1, built directly or through the
 * nested Builder, whose build forwards its list to the public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MMedicalRecordList. A null constructor argument leaves its field unset.
 */
public final class MMedicalRecordList extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, so a null list argument still gives a list of size 0.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = MMedicalRecord.class)
	public List<MMedicalRecord> list = new ArrayList<>();

	public MMedicalRecordList(List<MMedicalRecord> list) {
		this.list = list == null ? this.list : list;
	}

	public MMedicalRecordList() {
	}

	private MMedicalRecordList(MMedicalRecordList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MMedicalRecordList> {
		private static final long serialVersionUID = 1L;
		public List<MMedicalRecord> list;

		public Builder() {
		}

		public Builder(MMedicalRecordList message) {
			super(message);
			if (message == null)
				return;
			// Copies the reference, so the builder and the source message share one list until
			// either is given a new one.
			this.list = message.list;
		}

		public MMedicalRecordList build() {
			return new MMedicalRecordList(this);
		}
	}
}
