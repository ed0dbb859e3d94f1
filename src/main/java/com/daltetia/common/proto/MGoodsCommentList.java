/*
 * Carries a repeated list of MGoodsComment messages under tag 1, built either directly or through
 * the nested Builder. Builder.build passes the builder's list to the public constructor, which
 * keeps the default empty list when that list is null, and then hands the builder to the base
 * class through setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MGoodsCommentList. A null constructor argument leaves its field unset.
 */
public final class MGoodsCommentList extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty ArrayList, so a message made without a list reports size 0 rather than
	 * null.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = MGoodsComment.class)
	public List<MGoodsComment> list = new ArrayList<>();

	public MGoodsCommentList(List<MGoodsComment> list) {
		this.list = list == null ? this.list : list;
	}

	public MGoodsCommentList() {
	}

	private MGoodsCommentList(MGoodsCommentList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MGoodsCommentList> {
		private static final long serialVersionUID = 1L;
		public List<MGoodsComment> list;

		public Builder() {
		}

		public Builder(MGoodsCommentList message) {
			super(message);
			if (message == null)
				return;
			this.list = message.list;
		}

		public MGoodsCommentList build() {
			return new MGoodsCommentList(this);
		}
	}
}
