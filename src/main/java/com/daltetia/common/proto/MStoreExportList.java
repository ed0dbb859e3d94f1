/*
 * Wraps a repeated list of MStoreExport messages under tag 1 as a Wire protobuf message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Wire message MStoreExportList. A null constructor argument leaves its field unset.
 */
public final class MStoreExportList extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * The field starts as an empty ArrayList. A message built with a null list, for example from a
	 * fresh Builder whose list is still null, therefore holds an empty list rather than null.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = MStoreExport.class)
	public List<MStoreExport> list = new ArrayList<>();

	/**
	 * A non-null list is stored as given, not copied, so later changes made by the caller show in
	 * the message.
	 */
	public MStoreExportList(List<MStoreExport> list) {
		this.list = list == null ? this.list : list;
	}

	public MStoreExportList() {
	}

	private MStoreExportList(MStoreExportList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreExportList> {
		private static final long serialVersionUID = 1L;
		public List<MStoreExport> list;

		public Builder() {
		}

		public Builder(MStoreExportList message) {
			super(message);
			if (message == null)
				return;
			this.list = message.list;
		}

		public MStoreExportList build() {
			return new MStoreExportList(this);
		}
	}
}
