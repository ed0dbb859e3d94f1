/*
 * A Wire message of one category: string id and title (tags 1 and 2) and an INT32 type (tag 3),
 * all optional. build() goes through the all-argument constructor, so builder fields left null
 * stay unset; Builder(message) copies the three fields back out.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MCate. A null constructor argument leaves its field unset.
 */
public final class MCate extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String title;
	@ProtoField(tag = 3, type = INT32)
	public Integer type;

	public MCate(String id, String title, Integer type) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		// type has no default, so an unset type reads as null, not 0, and unboxing it to an int
		// throws NullPointerException.
		this.type = type == null ? this.type : type;
	}

	public MCate() {
	}

	private MCate(MCate.Builder builder) {
		this(builder.id, builder.title, builder.type);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MCate> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String title;
		public Integer type;

		public Builder() {
		}

		public Builder(MCate message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.type = message.type;
		}

		public MCate build() {
			return new MCate(this);
		}
	}
}
