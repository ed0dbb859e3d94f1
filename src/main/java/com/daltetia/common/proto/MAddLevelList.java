/*
 * Wraps a repeated MAddLevel list under tag 1 and is paired with the MAddLevelList call in
 * ApisFactory; Builder.build() routes through the public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MAddLevelList. A null constructor argument leaves its field unset.
 */
public final class MAddLevelList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MAddLevel.class)
	public List<MAddLevel> list = new ArrayList<>();

	public MAddLevelList(List<MAddLevel> list) {
		this.list = list == null ? this.list : list;
	}

	public MAddLevelList() {
	}

	private MAddLevelList(MAddLevelList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MAddLevelList> {
		private static final long serialVersionUID = 1L;
		/**
		 * Left null on a new builder; build() then passes null and the message keeps its own empty
		 * list.
		 */
		public List<MAddLevel> list;

		public Builder() {
		}

		public Builder(MAddLevelList message) {
			super(message);
			if (message == null)
				return;
			// The reference is copied, so builder and message share one list object.
			this.list = message.list;
		}

		public MAddLevelList build() {
			return new MAddLevelList(this);
		}
	}
}
