/*
 * Describes a store as a Wire message with a logo, title and remark (string tags 1 to 3) and a
 * repeated list of MCate entries (tag 4). Builder values pass through the private constructor into
 * the public one, and setBuilder then records the builder.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStore. A null constructor argument leaves its field unset.
 */
public final class MStore extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String logo;
	@ProtoField(tag = 2, type = STRING)
	public String title;
	@ProtoField(tag = 3, type = STRING)
	public String remark;
	@ProtoField(tag = 4, label = REPEATED, messageType = MCate.class)
	public List<MCate> cates = new ArrayList<>();

	public MStore(String logo, String title, String remark, List<MCate> cates) {
		this.logo = logo == null ? this.logo : logo;
		this.title = title == null ? this.title : title;
		this.remark = remark == null ? this.remark : remark;
		this.cates = cates == null ? this.cates : cates;
	}

	public MStore() {
	}

	private MStore(MStore.Builder builder) {
		// Argument order must match the public constructor: logo, title, remark, then cates.
		this(builder.logo, builder.title, builder.remark, builder.cates);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStore> {
		private static final long serialVersionUID = 1L;
		public String logo;
		public String title;
		public String remark;
		public List<MCate> cates;

		public Builder() {
		}

		public Builder(MStore message) {
			super(message);
			if (message == null)
				return;
			this.logo = message.logo;
			this.title = message.title;
			this.remark = message.remark;
			// Shares the message's cates list with the builder instead of copying it.
			this.cates = message.cates;
		}

		public MStore build() {
			return new MStore(this);
		}
	}
}
