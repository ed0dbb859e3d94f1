/*
 * Wraps a repeated CGroup list under tag 1 and is what the CGroupList call in ApisFactory pairs
 * with; construction through Builder funnels into the same public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message CGroupList. A null constructor argument leaves its field unset.
 */
public final class CGroupList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = CGroup.class)
	public List<CGroup> list = new ArrayList<>();

	/**
	 * With a null argument the empty ArrayList from the field initializer stays, so a list built
	 * from a fresh Builder is empty rather than null.
	 */
	public CGroupList(List<CGroup> list) {
		this.list = list == null ? this.list : list;
	}

	public CGroupList() {
	}

	private CGroupList(CGroupList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<CGroupList> {
		private static final long serialVersionUID = 1L;
		public List<CGroup> list;

		public Builder() {
		}

		public Builder(CGroupList message) {
			super(message);
			if (message == null)
				return;
			this.list = message.list;
		}

		public CGroupList build() {
			return new CGroupList(this);
		}
	}
}
