/*
 * Wraps a repeated list of MReceivables messages under tag 1, built directly or through the nested
 * Builder, whose build forwards its list to the public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MReceivablesList. A null constructor argument leaves its field unset.
 */
public final class MReceivablesList extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * The initializer runs before any constructor body, so a null list argument leaves this empty
	 * list in place.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = MReceivables.class)
	public List<MReceivables> list = new ArrayList<>();

	public MReceivablesList(List<MReceivables> list) {
		this.list = list == null ? this.list : list;
	}

	public MReceivablesList() {
	}

	private MReceivablesList(MReceivablesList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MReceivablesList> {
		private static final long serialVersionUID = 1L;
		public List<MReceivables> list;

		public Builder() {
		}

		public Builder(MReceivablesList message) {
			super(message);
			if (message == null)
				return;
			// Shares the list object with the source message rather than copying it.
			this.list = message.list;
		}

		public MReceivablesList build() {
			return new MReceivablesList(this);
		}
	}
}
