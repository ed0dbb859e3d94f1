/*
 * Holds one receivable entry, id, money, time, payer and remark, as strings under tags 1 to 5. The
 * nested Builder gathers them, build forwards them to the public constructor in tag order, and
 * setBuilder then passes the builder to the base class.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MReceivables. A null constructor argument leaves its field unset.
 */
public final class MReceivables extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String id;
	@ProtoField(tag = 2, type = STRING)
	public String money;
	@ProtoField(tag = 3, type = STRING)
	public String time;
	@ProtoField(tag = 4, type = STRING)
	public String payer;
	@ProtoField(tag = 5, type = STRING)
	public String remark;

	/**
	 * All five parameters are Strings, so the compiler cannot catch a swap of, say, money and
	 * time; keep each call's argument order matching this signature.
	 */
	public MReceivables(String id, String money, String time, String payer, String remark) {
		this.id = id == null ? this.id : id;
		this.money = money == null ? this.money : money;
		this.time = time == null ? this.time : time;
		this.payer = payer == null ? this.payer : payer;
		this.remark = remark == null ? this.remark : remark;
	}

	public MReceivables() {
	}

	private MReceivables(MReceivables.Builder builder) {
		this(builder.id, builder.money, builder.time, builder.payer, builder.remark);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MReceivables> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String money;
		public String time;
		public String payer;
		public String remark;

		public Builder() {
		}

		public Builder(MReceivables message) {
			super(message);
			// A null source returns early, leaving all five builder fields null.
			if (message == null)
				return;
			this.id = message.id;
			this.money = message.money;
			this.time = message.time;
			this.payer = message.payer;
			this.remark = message.remark;
		}

		public MReceivables build() {
			return new MReceivables(this);
		}
	}
}
