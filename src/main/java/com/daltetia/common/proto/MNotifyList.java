/*
 * Wraps a repeated list of MNotify messages under tag 1; the nested Builder's build forwards its
 * list to the public constructor and then passes the builder to the base class through setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MNotifyList. A null constructor argument leaves its field unset.
 */
public final class MNotifyList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MNotify.class)
	public List<MNotify> list = new ArrayList<>();

	/**
	 * A null argument keeps the empty ArrayList from the field initializer, which runs before this
	 * body, so list is not null once this constructor returns.
	 */
	public MNotifyList(List<MNotify> list) {
		this.list = list == null ? this.list : list;
	}

	public MNotifyList() {
	}

	private MNotifyList(MNotifyList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MNotifyList> {
		private static final long serialVersionUID = 1L;
		public List<MNotify> list;

		public Builder() {
		}

		public Builder(MNotifyList message) {
			super(message);
			if (message == null)
				return;
			this.list = message.list;
		}

		public MNotifyList build() {
			return new MNotifyList(this);
		}
	}
}
