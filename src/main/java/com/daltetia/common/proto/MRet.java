/*
 * Carries an INT32 code and a string msg under tags 1 and 2, built directly or through the nested
 * Builder, whose build forwards both to the public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MRet. A null constructor argument leaves its field unset.
 */
public final class MRet extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer, so an unset code stays null and is distinct from a code of 0.
	 */
	@ProtoField(tag = 1, type = INT32)
	public Integer code;
	@ProtoField(tag = 2, type = STRING)
	public String msg;

	public MRet(Integer code, String msg) {
		this.code = code == null ? this.code : code;
		this.msg = msg == null ? this.msg : msg;
	}

	public MRet() {
	}

	private MRet(MRet.Builder builder) {
		// Runs after the delegated constructor has set code and msg, so setBuilder sees a fully
		// set message.
		this(builder.code, builder.msg);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MRet> {
		private static final long serialVersionUID = 1L;
		public Integer code;
		public String msg;

		public Builder() {
		}

		public Builder(MRet message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.msg = message.msg;
		}

		public MRet build() {
			return new MRet(this);
		}
	}
}
