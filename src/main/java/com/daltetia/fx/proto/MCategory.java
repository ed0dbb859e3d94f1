/*
 * A Wire message of a titled group whose repeated sons field holds MCate entries. The sons list
 * starts as an empty ArrayList, so a null argument leaves an empty list while a null title stays
 * null. Builder.build() goes through the two-argument constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MCategory. A null constructor argument leaves its field unset.
 */
public final class MCategory extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String title;
	/**
	 * Tag 2 is repeated, so an encoded category may carry any number of sons, zero included.
	 */
	@ProtoField(tag = 2, label = REPEATED, messageType = MCate.class)
	public List<MCate> sons = new ArrayList<>();

	public MCategory(String title, List<MCate> sons) {
		this.title = title == null ? this.title : title;
		this.sons = sons == null ? this.sons : sons;
	}

	public MCategory() {
	}

	private MCategory(MCategory.Builder builder) {
		this(builder.title, builder.sons);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MCategory> {
		private static final long serialVersionUID = 1L;
		public String title;
		public List<MCate> sons;

		public Builder() {
		}

		public Builder(MCategory message) {
			super(message);
			if (message == null)
				return;
			this.title = message.title;
			// sons is shared by reference between message and builder, not copied.
			this.sons = message.sons;
		}

		public MCategory build() {
			return new MCategory(this);
		}
	}
}
