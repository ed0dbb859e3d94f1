/*
 * Wraps a repeated MCGoods list under tag 1; the MConsumptionGoods call in ApisFactory pairs with
 * it, and Builder.build() runs through the public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MCGoodsList. A null constructor argument leaves its field unset.
 */
public final class MCGoodsList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MCGoods.class)
	public List<MCGoods> list = new ArrayList<>();

	/**
	 * A null list keeps the empty ArrayList set by the field initializer, so the field is non-null
	 * after any constructor.
	 */
	public MCGoodsList(List<MCGoods> list) {
		this.list = list == null ? this.list : list;
	}

	public MCGoodsList() {
	}

	private MCGoodsList(MCGoodsList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MCGoodsList> {
		private static final long serialVersionUID = 1L;
		public List<MCGoods> list;

		public Builder() {
		}

		public Builder(MCGoodsList message) {
			super(message);
			if (message == null)
				return;
			this.list = message.list;
		}

		public MCGoodsList build() {
			return new MCGoodsList(this);
		}
	}
}
