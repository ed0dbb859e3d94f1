/*
 * Wraps a repeated list of MStoreMoney entries under tag 1 as a Wire protobuf message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MStoreMoneyList. A null constructor argument leaves its field unset.
 */
public final class MStoreMoneyList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MStoreMoney.class)
	public List<MStoreMoney> list = new ArrayList<>();

	/**
	 * A null list keeps the empty ArrayList from the field's initializer. A non-null list is
	 * stored by reference, so the caller and the message share it.
	 */
	public MStoreMoneyList(List<MStoreMoney> list) {
		this.list = list == null ? this.list : list;
	}

	public MStoreMoneyList() {
	}

	private MStoreMoneyList(MStoreMoneyList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreMoneyList> {
		private static final long serialVersionUID = 1L;
		public List<MStoreMoney> list;

		public Builder() {
		}

		public Builder(MStoreMoneyList message) {
			super(message);
			if (message == null)
				return;
			// Because only the reference is copied, adding to the builder's list before build()
			// also adds to the source message's list.
			this.list = message.list;
		}

		public MStoreMoneyList build() {
			return new MStoreMoneyList(this);
		}
	}
}
