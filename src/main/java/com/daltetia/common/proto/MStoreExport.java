/*
 * Wire protobuf message of seven fields: six strings, id, platform, account, name, num and time,
 * plus an INT32 state. It is the element type of the list in MStoreExportList. Values reach it
 * through the public fields, the full constructor, or the nested Builder, whose build() routes the
 * builder's fields through that constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStoreExport. A null constructor argument leaves its field unset.
 */
public final class MStoreExport extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String platform;
	@ProtoField(tag = 3, type = STRING)
	public String account;
	@ProtoField(tag = 4, type = STRING)
	public String name;
	@ProtoField(tag = 5, type = STRING)
	public String num;
	/**
	 * state is the only INT32 field here; as an Integer it stays null when not given rather than
	 * 0, so code that unboxes it must check for null first.
	 */
	@ProtoField(tag = 6, type = INT32)
	public Integer state;
	@ProtoField(tag = 7, type = STRING)
	public String time;

	public MStoreExport(String id, String platform, String account, String name, String num, Integer state, String time) {
		this.id = id == null ? this.id : id;
		this.platform = platform == null ? this.platform : platform;
		this.account = account == null ? this.account : account;
		this.name = name == null ? this.name : name;
		this.num = num == null ? this.num : num;
		this.state = state == null ? this.state : state;
		this.time = time == null ? this.time : time;
	}

	public MStoreExport() {
	}

	/**
	 * Builder fields go to the constructor in tag order 1 to 7; a builder left empty builds a
	 * message with every field null.
	 */
	private MStoreExport(MStoreExport.Builder builder) {
		this(builder.id, builder.platform, builder.account, builder.name, builder.num, builder.state, builder.time);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreExport> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String platform;
		public String account;
		public String name;
		public String num;
		public Integer state;
		public String time;

		public Builder() {
		}

		public Builder(MStoreExport message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.platform = message.platform;
			this.account = message.account;
			this.name = message.name;
			this.num = message.num;
			this.state = message.state;
			this.time = message.time;
		}

		public MStoreExport build() {
			return new MStoreExport(this);
		}
	}
}
