/*
 * Wraps a repeated list of MSStaff messages under tag 1; the nested Builder's build passes its
 * list to the public constructor, which puts the default empty list in place of null.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MSStaffList. A null constructor argument leaves its field unset.
 */
public final class MSStaffList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MSStaff.class)
	public List<MSStaff> list = new ArrayList<>();

	public MSStaffList(List<MSStaff> list) {
		this.list = list == null ? this.list : list;
	}

	public MSStaffList() {
	}

	private MSStaffList(MSStaffList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MSStaffList> {
		private static final long serialVersionUID = 1L;
		public List<MSStaff> list;

		public Builder() {
		}

		public Builder(MSStaffList message) {
			// super(message) runs first, as Java requires; a null message then returns with list
			// still null, and build later yields an empty list.
			super(message);
			if (message == null)
				return;
			this.list = message.list;
		}

		public MSStaffList build() {
			return new MSStaffList(this);
		}
	}
}
