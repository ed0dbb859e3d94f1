/*
 * Carries three string fields, id, verify and token, as a Wire protobuf message. It is built
 * directly or through its nested Builder, whose build() passes all three through the full
 * constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStoreAccount. A null constructor argument leaves its field unset.
 */
public final class MStoreAccount extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String verify;
	@ProtoField(tag = 3, type = STRING)
	public String token;

	/**
	 * A null argument leaves its field null, because no field here has an initial value to keep.
	 */
	public MStoreAccount(String id, String verify, String token) {
		this.id = id == null ? this.id : id;
		this.verify = verify == null ? this.verify : verify;
		this.token = token == null ? this.token : token;
	}

	public MStoreAccount() {
	}

	private MStoreAccount(MStoreAccount.Builder builder) {
		this(builder.id, builder.verify, builder.token);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreAccount> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String verify;
		public String token;

		public Builder() {
		}

		/**
		 * A null message yields a builder with all three fields null, and building it gives a
		 * message with all three null.
		 */
		public Builder(MStoreAccount message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.verify = message.verify;
			this.token = message.token;
		}

		public MStoreAccount build() {
			return new MStoreAccount(this);
		}
	}
}
