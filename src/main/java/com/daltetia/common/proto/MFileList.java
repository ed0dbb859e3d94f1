/*
 * Wraps a repeated MFile list under tag 1; a Builder copies it in and build() routes back through
 * the public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MFileList. A null constructor argument leaves its field unset.
 */
public final class MFileList extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = REPEATED, messageType = MFile.class)
	public List<MFile> file = new ArrayList<>();

	/**
	 * A null argument keeps the empty list from the initializer, so every constructor leaves file
	 * non-null.
	 */
	public MFileList(List<MFile> file) {
		this.file = file == null ? this.file : file;
	}

	public MFileList() {
	}

	private MFileList(MFileList.Builder builder) {
		this(builder.file);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MFileList> {
		private static final long serialVersionUID = 1L;
		public List<MFile> file;

		public Builder() {
		}

		public Builder(MFileList message) {
			super(message);
			if (message == null)
				return;
			// Copies the reference only, so the builder and the source message share the same
			// list.
			this.file = message.file;
		}

		public MFileList build() {
			return new MFileList(this);
		}
	}
}
