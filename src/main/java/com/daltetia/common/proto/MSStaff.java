/*
 * Holds an id and name as two strings under tags 1 and 2; the nested Builder collects them, and
 * build forwards both to the public constructor, which leaves null ones unset.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MSStaff. A null constructor argument leaves its field unset.
 */
public final class MSStaff extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String name;

	/**
	 * id and name are both Strings, so swapping the arguments compiles and quietly exchanges the
	 * values.
	 */
	public MSStaff(String id, String name) {
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
	}

	public MSStaff() {
	}

	private MSStaff(MSStaff.Builder builder) {
		this(builder.id, builder.name);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MSStaff> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String name;

		public Builder() {
		}

		public Builder(MSStaff message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
		}

		public MSStaff build() {
			return new MSStaff(this);
		}
	}
}
