/*
 * Holds the consumption records of one VIP card as a single Wire message: a repeated
 * MVipCardConsumption field under tag 1. The object is built either from a list directly or
 * through its Builder. Builder.build passes the builder's list to the list constructor and then
 * registers the builder with the base Message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MVipCardConsumptionList. A null constructor argument leaves its field unset.
 */
public final class MVipCardConsumptionList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MVipCardConsumption.class)
	public List<MVipCardConsumption> list = new ArrayList<>();

	public MVipCardConsumptionList(List<MVipCardConsumption> list) {
		// A null list keeps the empty default list, so callers can iterate over list without
		// checking for null.
		this.list = list == null ? this.list : list;
	}

	public MVipCardConsumptionList() {
	}

	private MVipCardConsumptionList(MVipCardConsumptionList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MVipCardConsumptionList> {
		private static final long serialVersionUID = 1L;
		public List<MVipCardConsumption> list;

		public Builder() {
		}

		public Builder(MVipCardConsumptionList message) {
			super(message);
			if (message == null)
				return;
			// The builder takes the same list object, not a copy, so adding to one list also
			// changes the other.
			this.list = message.list;
		}

		public MVipCardConsumptionList build() {
			return new MVipCardConsumptionList(this);
		}
	}
}
