/*
 * A Wire message wrapping a repeated list of MCate; the list defaults to an empty ArrayList, and a
 * null constructor argument or builder list keeps that empty list.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MCateList. A null constructor argument leaves its field unset.
 */
public final class MCateList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MCate.class)
	public List<MCate> list = new ArrayList<>();

	public MCateList(List<MCate> list) {
		this.list = list == null ? this.list : list;
	}

	public MCateList() {
	}

	private MCateList(MCateList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MCateList> {
		private static final long serialVersionUID = 1L;
		public List<MCate> list;

		public Builder() {
		}

		public Builder(MCateList message) {
			super(message);
			if (message == null)
				return;
			// The builder takes the message's List object itself, so changes made through either
			// show in both.
			this.list = message.list;
		}

		public MCateList build() {
			return new MCateList(this);
		}
	}
}
