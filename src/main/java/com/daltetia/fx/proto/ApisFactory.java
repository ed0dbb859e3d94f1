/*
 * Each method returns a new request object on every call, pairing the server method name with the
 * class its reply decodes into. Five calls expect a plain MRet, the list, doctor and goods calls
 * expect their own messages, and comments use the dedicated ApiMCommentList type.
 */
package com.daltetia.fx.proto;

import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.MStoreExpressList;
import com.daltetia.common.proto.apis.ApiMCommentList;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.mdx.framework.server.api.ApiUpdate;

/**
 * The store's API calls of the fx area, each named as the server knows it and typed by its reply.
 */
public class ApisFactory {

	public static ApiUpdate getApiMStoreExpressList() {
		return new ApiUpdate("MStoreExpressList", MStoreExpressList.class);
	}

	public static ApiUpdate getApiMEditStoreExpress() {
		return new ApiUpdate("MEditStoreExpress", MRet.class);
	}

	public static ApiUpdate getApiMDelStoreExpress() {
		return new ApiUpdate("MDelStoreExpress", MRet.class);
	}

	public static ApiUpdate getApiMEditExpressTime() {
		return new ApiUpdate("MEditExpressTime", MRet.class);
	}

	public static ApiUpdate getApiMDelExpressTime() {
		return new ApiUpdate("MDelExpressTime", MRet.class);
	}

	public static ApiUpdate getApiMDoctorPhoneVerify() {
		// The phone check replies with a full MDoctorInfo from the erkang messages rather than an
		// MRet.
		return new ApiUpdate("MDoctorPhoneVerify", MDoctorInfo.class);
	}

	public static ApiUpdate getApiMUploadFile() {
		return new ApiUpdate("MUploadFile", MRet.class);
	}

	public static ApiMCommentList getApiMCommentList() {
		return new ApiMCommentList();
	}

	public static ApiUpdate getApiMStoreGoodsDetail() {
		return new ApiUpdate("MStoreGoodsDetail", MScGoods.class);
	}
}
