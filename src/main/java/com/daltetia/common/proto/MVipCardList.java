/*
 * Holds a list of MVipCard entries as a Wire message with a repeated field under tag 1. The list
 * comes from the constructor or the Builder, and a null list is replaced by an empty one.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MVipCardList. A null constructor argument leaves its field unset.
 */
public final class MVipCardList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MVipCard.class)
	public List<MVipCard> list = new ArrayList<>();

	public MVipCardList(List<MVipCard> list) {
		this.list = list == null ? this.list : list;
	}

	public MVipCardList() {
	}

	private MVipCardList(MVipCardList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MVipCardList> {
		private static final long serialVersionUID = 1L;
		public List<MVipCard> list;

		public Builder() {
		}

		public Builder(MVipCardList message) {
			super(message);
			if (message == null)
				return;
			// The builder takes the message's list object itself, not a copy.
			this.list = message.list;
		}

		public MVipCardList build() {
			return new MVipCardList(this);
		}
	}
}
