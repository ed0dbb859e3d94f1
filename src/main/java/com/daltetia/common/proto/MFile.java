/*
 * Holds raw bytes in file under tag 1 and a fileName string under tag 2, and is the element type
 * of MFileList. The public constructor and Builder.build() apply the same null check per field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MFile. A null constructor argument leaves its field unset.
 */
public final class MFile extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * BYTES fields map to okio ByteString, which is immutable, so the bytes held here cannot be
	 * altered through this reference.
	 */
	@ProtoField(tag = 1, type = BYTES)
	public ByteString file;
	@ProtoField(tag = 2, type = STRING)
	public String fileName;

	public MFile(ByteString file, String fileName) {
		this.file = file == null ? this.file : file;
		this.fileName = fileName == null ? this.fileName : fileName;
	}

	public MFile() {
	}

	private MFile(MFile.Builder builder) {
		this(builder.file, builder.fileName);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MFile> {
		private static final long serialVersionUID = 1L;
		public ByteString file;
		public String fileName;

		public Builder() {
		}

		public Builder(MFile message) {
			super(message);
			if (message == null)
				return;
			this.file = message.file;
			this.fileName = message.fileName;
		}

		public MFile build() {
			return new MFile(this);
		}
	}
}
