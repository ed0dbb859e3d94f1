/*
 * Wraps a repeated list of MMiniGoods messages under tag 1. A Builder carries the list, and
 * build() creates the message from it through the public constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MMiniGoodsList. A null constructor argument leaves its field unset.
 */
public final class MMiniGoodsList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MMiniGoods.class)
	public List<MMiniGoods> list = new ArrayList<>();

	public MMiniGoodsList(List<MMiniGoods> list) {
		this.list = list == null ? this.list : list;
	}

	public MMiniGoodsList() {
	}

	private MMiniGoodsList(MMiniGoodsList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MMiniGoodsList> {
		private static final long serialVersionUID = 1L;
		public List<MMiniGoods> list;

		public Builder() {
		}

		public Builder(MMiniGoodsList message) {
			super(message);
			if (message == null)
				return;
			// Assigns the reference, so later changes to the builder's list also show in the
			// source message.
			this.list = message.list;
		}

		public MMiniGoodsList build() {
			return new MMiniGoodsList(this);
		}
	}
}
