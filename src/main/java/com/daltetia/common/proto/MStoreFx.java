/*
 * Wire protobuf message of four string fields, headImg, nickName, totalFx and totalMoney, used as
 * the element type of MStoreFxList's repeated fx field. The nested Builder collects the same four
 * fields, and build() passes them through the full constructor in tag order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MStoreFx. A null constructor argument leaves its field unset.
 */
public final class MStoreFx extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String headImg;
	@ProtoField(tag = 2, type = STRING)
	public String nickName;
	/**
	 * totalFx and totalMoney are STRING on the wire, so the message does not check that they hold
	 * numbers.
	 */
	@ProtoField(tag = 3, type = STRING)
	public String totalFx;
	@ProtoField(tag = 4, type = STRING)
	public String totalMoney;

	public MStoreFx(String headImg, String nickName, String totalFx, String totalMoney) {
		this.headImg = headImg == null ? this.headImg : headImg;
		this.nickName = nickName == null ? this.nickName : nickName;
		this.totalFx = totalFx == null ? this.totalFx : totalFx;
		this.totalMoney = totalMoney == null ? this.totalMoney : totalMoney;
	}

	public MStoreFx() {
	}

	private MStoreFx(MStoreFx.Builder builder) {
		this(builder.headImg, builder.nickName, builder.totalFx, builder.totalMoney);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MStoreFx> {
		private static final long serialVersionUID = 1L;
		public String headImg;
		public String nickName;
		public String totalFx;
		public String totalMoney;

		public Builder() {
		}

		/**
		 * super(message) runs before the null check, so a null message still reaches the base
		 * builder; after that, all four fields stay null.
		 */
		public Builder(MStoreFx message) {
			super(message);
			if (message == null)
				return;
			this.headImg = message.headImg;
			this.nickName = message.nickName;
			this.totalFx = message.totalFx;
			this.totalMoney = message.totalMoney;
		}

		public MStoreFx build() {
			return new MStoreFx(this);
		}
	}
}
