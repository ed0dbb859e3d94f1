/*
 * Wire protobuf message pairing a repeated list of MStoreFx entries (tag 1) with two string
 * totals, totalFx and totalMoney (tags 2 and 3). Each MStoreFx entry has its own totalFx and
 * totalMoney, and nothing here computes the list-level totals from the entries or checks them
 * against the entries.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStoreFxList. A null constructor argument leaves its field unset.
 */
public final class MStoreFxList extends Message {
	private static final long serialVersionUID = 1L;

	/**
	 * A null list argument keeps this empty ArrayList, so fx is not null after either constructor.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = MStoreFx.class)
	public List<MStoreFx> fx = new ArrayList<>();
	@ProtoField(tag = 2, type = STRING)
	public String totalFx;
	@ProtoField(tag = 3, type = STRING)
	public String totalMoney;

	public MStoreFxList(List<MStoreFx> fx, String totalFx, String totalMoney) {
		this.fx = fx == null ? this.fx : fx;
		this.totalFx = totalFx == null ? this.totalFx : totalFx;
		this.totalMoney = totalMoney == null ? this.totalMoney : totalMoney;
	}

	public MStoreFxList() {
	}

	private MStoreFxList(MStoreFxList.Builder builder) {
		this(builder.fx, builder.totalFx, builder.totalMoney);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreFxList> {
		private static final long serialVersionUID = 1L;
		public List<MStoreFx> fx;
		public String totalFx;
		public String totalMoney;

		public Builder() {
		}

		/**
		 * Only the fx reference is copied, so the builder and the message share one list; the two
		 * strings are shared too, but Strings can't change.
		 */
		public Builder(MStoreFxList message) {
			super(message);
			if (message == null)
				return;
			this.fx = message.fx;
			this.totalFx = message.totalFx;
			this.totalMoney = message.totalMoney;
		}

		public MStoreFxList build() {
			return new MStoreFxList(this);
		}
	}
}
