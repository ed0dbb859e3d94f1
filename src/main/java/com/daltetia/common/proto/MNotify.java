/*
 * Holds a notification's title, createTime and content as three strings under tags 1 to 3, built
 * directly or through the nested Builder, whose build forwards all three to the public
 * constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MNotify. A null constructor argument leaves its field unset.
 */
public final class MNotify extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String title;
	/**
	 * The creation time travels as plain text; no format is checked here.
	 */
	@ProtoField(tag = 2, type = STRING)
	public String createTime;
	@ProtoField(tag = 3, type = STRING)
	public String content;

	public MNotify(String title, String createTime, String content) {
		this.title = title == null ? this.title : title;
		this.createTime = createTime == null ? this.createTime : createTime;
		this.content = content == null ? this.content : content;
	}

	public MNotify() {
	}

	private MNotify(MNotify.Builder builder) {
		this(builder.title, builder.createTime, builder.content);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MNotify> {
		private static final long serialVersionUID = 1L;
		public String title;
		public String createTime;
		public String content;

		public Builder() {
		}

		public Builder(MNotify message) {
			super(message);
			// A null source leaves every builder field null, so build then returns a message with
			// all three fields unset.
			if (message == null)
				return;
			this.title = message.title;
			this.createTime = message.createTime;
			this.content = message.content;
		}

		public MNotify build() {
			return new MNotify(this);
		}
	}
}
