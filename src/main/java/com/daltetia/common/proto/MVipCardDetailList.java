/*
 * Holds a list of MVipCardDetail entries as a Wire message with a repeated field under tag 1. The
 * list is set through the constructor or the Builder, and Builder.build passes it to the list
 * constructor before registering the builder with the base Message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MVipCardDetailList. A null constructor argument leaves its field unset.
 */
public final class MVipCardDetailList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MVipCardDetail.class)
	public List<MVipCardDetail> list = new ArrayList<>();

	public MVipCardDetailList(List<MVipCardDetail> list) {
		// A null argument keeps that empty default.
		this.list = list == null ? this.list : list;
	}

	public MVipCardDetailList() {
	}

	private MVipCardDetailList(MVipCardDetailList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MVipCardDetailList> {
		private static final long serialVersionUID = 1L;
		public List<MVipCardDetail> list;

		public Builder() {
		}

		public Builder(MVipCardDetailList message) {
			super(message);
			if (message == null)
				return;
			// The builder takes the same list object, not a copy, so changes through either one
			// show in both.
			this.list = message.list;
		}

		public MVipCardDetailList build() {
			return new MVipCardDetailList(this);
		}
	}
}
