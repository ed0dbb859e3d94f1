/*
 * Wraps a repeated list of MStoreYuyue entries under tag 1 as a Wire protobuf message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MStoreYuyueList. A null constructor argument leaves its field unset.
 */
public final class MStoreYuyueList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MStoreYuyue.class)
	public List<MStoreYuyue> list = new ArrayList<>();

	/**
	 * A null argument keeps the empty ArrayList, so new MStoreYuyueList(null).list has size 0
	 * rather than being null.
	 */
	public MStoreYuyueList(List<MStoreYuyue> list) {
		this.list = list == null ? this.list : list;
	}

	public MStoreYuyueList() {
	}

	private MStoreYuyueList(MStoreYuyueList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreYuyueList> {
		private static final long serialVersionUID = 1L;
		public List<MStoreYuyue> list;

		public Builder() {
		}

		/**
		 * super(message) is called before the null check; for a non-null message the list
		 * reference is then shared between the builder and the message.
		 */
		public Builder(MStoreYuyueList message) {
			super(message);
			if (message == null)
				return;
			this.list = message.list;
		}

		public MStoreYuyueList build() {
			return new MStoreYuyueList(this);
		}
	}
}
