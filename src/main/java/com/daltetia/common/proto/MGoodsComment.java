/*
 * Holds seven string fields under tags 1 to 7: headImg, nickName, content, time, score, imgs and
 * goodsName. Messages come from the public constructor or from Builder, whose build() hands all
 * seven fields to that constructor through the private one.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Wire message MGoodsComment. A null constructor argument leaves its field unset.
 */
public final class MGoodsComment extends Message {
	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = STRING)
	public String headImg;
	@ProtoField(tag = 2, type = STRING)
	public String nickName;
	@ProtoField(tag = 3, type = STRING)
	public String content;
	/**
	 * time and score are strings, so the message does no date or number parsing and carries
	 * whatever text was set.
	 */
	@ProtoField(tag = 4, type = STRING)
	public String time;
	@ProtoField(tag = 5, type = STRING)
	public String score;
	/**
	 * imgs is a single string field, not a repeated one, so any number of images is carried in one
	 * string value.
	 */
	@ProtoField(tag = 6, type = STRING)
	public String imgs;
	@ProtoField(tag = 7, type = STRING)
	public String goodsName;

	public MGoodsComment(String headImg, String nickName, String content, String time, String score, String imgs, String goodsName) {
		this.headImg = headImg == null ? this.headImg : headImg;
		this.nickName = nickName == null ? this.nickName : nickName;
		this.content = content == null ? this.content : content;
		this.time = time == null ? this.time : time;
		this.score = score == null ? this.score : score;
		this.imgs = imgs == null ? this.imgs : imgs;
		this.goodsName = goodsName == null ? this.goodsName : goodsName;
	}

	public MGoodsComment() {
	}

	private MGoodsComment(MGoodsComment.Builder builder) {
		this(builder.headImg, builder.nickName, builder.content, builder.time, builder.score, builder.imgs, builder.goodsName);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<MGoodsComment> {
		private static final long serialVersionUID = 1L;
		public String headImg;
		public String nickName;
		public String content;
		public String time;
		public String score;
		public String imgs;
		public String goodsName;

		public Builder() {
		}

		/**
		 * A null message leaves every field null; otherwise each of the seven fields is copied one
		 * to one.
		 */
		public Builder(MGoodsComment message) {
			super(message);
			if (message == null)
				return;
			this.headImg = message.headImg;
			this.nickName = message.nickName;
			this.content = message.content;
			this.time = message.time;
			this.score = message.score;
			this.imgs = message.imgs;
			this.goodsName = message.goodsName;
		}

		public MGoodsComment build() {
			return new MGoodsComment(this);
		}
	}
}
