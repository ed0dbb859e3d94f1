/*
 * Wraps a repeated list of MCity messages under tag 1. The Builder carries the list, and build()
 * passes it through the public constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MCityList. A null constructor argument leaves its field unset.
 */
public final class MCityList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MCity.class)
	public List<MCity> list = new ArrayList<>();

	public MCityList(List<MCity> list) {
		this.list = list == null ? this.list : list;
	}

	public MCityList() {
	}

	private MCityList(MCityList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MCityList> {
		private static final long serialVersionUID = 1L;
		public List<MCity> list;

		public Builder() {
		}

		public Builder(MCityList message) {
			super(message);
			if (message == null)
				return;
			// Takes the message's list reference as is, so the builder and that message share one
			// list object.
			this.list = message.list;
		}

		public MCityList build() {
			return new MCityList(this);
		}
	}
}
