/*
 * Wraps a repeated list of MOrderMini messages under tag 1, created directly or through the nested
 * Builder, whose build forwards its list to the public constructor before passing itself to
 * setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MOrderMiniList. A null constructor argument leaves its field unset.
 */
public final class MOrderMiniList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MOrderMini.class)
	public List<MOrderMini> list = new ArrayList<>();

	public MOrderMiniList(List<MOrderMini> list) {
		this.list = list == null ? this.list : list;
	}

	public MOrderMiniList() {
	}

	private MOrderMiniList(MOrderMiniList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MOrderMiniList> {
		private static final long serialVersionUID = 1L;
		/**
		 * Left null until set; build then falls back to the message's empty list.
		 */
		public List<MOrderMini> list;

		public Builder() {
		}

		/**
		 * With a null message, only the base builder constructor runs and list stays null.
		 */
		public Builder(MOrderMiniList message) {
			super(message);
			if (message == null)
				return;
			this.list = message.list;
		}

		public MOrderMiniList build() {
			return new MOrderMiniList(this);
		}
	}
}
