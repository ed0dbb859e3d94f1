/*
 * Holds six scalar fields under tags 1 to 6 and a repeated CFriend member list under tag 7;
 * CGroupList holds these, and CGroupInfo pairs with one directly. Builder copies fields in and
 * out, with build() ending in the same null-keeping public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message CGroup. A null constructor argument leaves its field unset.
 */
public final class CGroup extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String name;
	@ProtoField(tag = 3, type = STRING)
	public String logo;
	@ProtoField(tag = 4, type = STRING)
	public String info;
	@ProtoField(tag = 5, type = STRING)
	public String userId;
	/**
	 * role is the only INT32 field, boxed so that null can mean not set; userId is a string like
	 * id.
	 */
	@ProtoField(tag = 6, type = INT32)
	public Integer role;
	@ProtoField(tag = 7, label = REPEATED, messageType = CFriend.class)
	public List<CFriend> member = new ArrayList<>();

	/**
	 * Example: new CGroup("3", "a", null, null, null, 2, null) yields id "3", name "a", logo, info
	 * and userId null, role 2, and member an empty list from the initializer, not null.
	 */
	public CGroup(String id, String name, String logo, String info, String userId, Integer role, List<CFriend> member) {
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
		this.logo = logo == null ? this.logo : logo;
		this.info = info == null ? this.info : info;
		this.userId = userId == null ? this.userId : userId;
		this.role = role == null ? this.role : role;
		this.member = member == null ? this.member : member;
	}

	public CGroup() {
	}

	private CGroup(CGroup.Builder builder) {
		this(builder.id, builder.name, builder.logo, builder.info, builder.userId, builder.role, builder.member);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<CGroup> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String logo;
		public String info;
		public String userId;
		public Integer role;
		public List<CFriend> member;

		public Builder() {
		}

		public Builder(CGroup message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.logo = message.logo;
			this.info = message.info;
			this.userId = message.userId;
			this.role = message.role;
			// This copies the list reference, so the builder and the message share one list and
			// edits through either show in both.
			this.member = message.member;
		}

		public CGroup build() {
			return new CGroup(this);
		}
	}
}
