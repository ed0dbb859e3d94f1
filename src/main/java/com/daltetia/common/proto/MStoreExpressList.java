/*
 * Wraps a repeated list of MStoreExpress messages, named express, under tag 1 as a Wire protobuf
 * message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MStoreExpressList. A null constructor argument leaves its field unset.
 */
public final class MStoreExpressList extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * Because the field starts as an empty ArrayList, new MStoreExpressList(null) and new
	 * Builder().build() both give an empty express list, not null.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = MStoreExpress.class)
	public List<MStoreExpress> express = new ArrayList<>();

	public MStoreExpressList(List<MStoreExpress> express) {
		this.express = express == null ? this.express : express;
	}

	public MStoreExpressList() {
	}

	private MStoreExpressList(MStoreExpressList.Builder builder) {
		this(builder.express);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreExpressList> {
		private static final long serialVersionUID = 1L;
		public List<MStoreExpress> express;

		public Builder() {
		}

		public Builder(MStoreExpressList message) {
			super(message);
			if (message == null)
				return;
			// Copies the list reference, so the builder and the source message share one list, and
			// adding to either changes both.
			this.express = message.express;
		}

		public MStoreExpressList build() {
			return new MStoreExpressList(this);
		}
	}
}
