/*
 * A Wire message carrying one repeated field of MDoctorInfo entries; the builder and the
 * constructors move the list between them by reference.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MDoctorInfoList. A null constructor argument leaves its field unset.
 */
public final class MDoctorInfoList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MDoctorInfo.class)
	public List<MDoctorInfo> list = new ArrayList<>();

	public MDoctorInfoList(List<MDoctorInfo> list) {
		// A null list keeps the empty ArrayList, so list is not null right after construction.
		this.list = list == null ? this.list : list;
	}

	public MDoctorInfoList() {
	}

	private MDoctorInfoList(MDoctorInfoList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MDoctorInfoList> {
		private static final long serialVersionUID = 1L;
		public List<MDoctorInfo> list;

		public Builder() {
		}

		public Builder(MDoctorInfoList message) {
			super(message);
			if (message == null)
				return;
			// This shares the message's List object, not a copy: adding to the builder's list also
			// changes the message.
			this.list = message.list;
		}

		public MDoctorInfoList build() {
			return new MDoctorInfoList(this);
		}
	}
}
