/*
 * Wraps one repeated CFriend field under tag 1, which several ApisFactory calls pair with.
 * Builder.build() routes through the public constructor, so both paths apply the same null
 * fallback.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message CFriendSearch. A null constructor argument leaves its field unset.
 */
public final class CFriendSearch extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * Field initializers run before the constructor body, so a null argument keeps this fresh
	 * empty ArrayList and every constructor leaves the list non-null.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = CFriend.class)
	public List<CFriend> friend = new ArrayList<>();

	public CFriendSearch(List<CFriend> friend) {
		this.friend = friend == null ? this.friend : friend;
	}

	public CFriendSearch() {
	}

	private CFriendSearch(CFriendSearch.Builder builder) {
		this(builder.friend);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<CFriendSearch> {
		private static final long serialVersionUID = 1L;
		/**
		 * No initializer here, so an untouched builder holds null and build() falls back to the
		 * message's empty list.
		 */
		public List<CFriend> friend;

		public Builder() {
		}

		public Builder(CFriendSearch message) {
			super(message);
			if (message == null)
				return;
			this.friend = message.friend;
		}

		public CFriendSearch build() {
			return new CFriendSearch(this);
		}
	}
}
