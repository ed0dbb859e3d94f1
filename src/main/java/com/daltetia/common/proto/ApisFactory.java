package com.daltetia.common.proto;

import com.mdx.framework.server.api.ApiUpdate;

/**
 * The store's API calls, each named as the server knows it and typed by its reply.
 */
public class ApisFactory {

	public static ApiUpdate getApiMStoreLogin() {
		return new ApiUpdate("MStoreLogin", MStoreAccount.class);
	}

	public static ApiUpdate getApiMStoreRegist() {
		return new ApiUpdate("MStoreRegist", MStoreAccount.class);
	}

	public static ApiUpdate getApiMGetStoreMobileMsg() {
		return new ApiUpdate("MGetStoreMobileMsg", MRet.class);
	}

	public static ApiUpdate getApiMForgetStorePassword() {
		return new ApiUpdate("MForgetStorePassword", MRet.class);
	}

	public static ApiUpdate getApiMGetStoreInfo() {
		return new ApiUpdate("MGetStoreInfo", MStoreInfo.class);
	}

	public static ApiUpdate getApiMStoreLogout() {
		return new ApiUpdate("MStoreLogout", MRet.class);
	}

	public static ApiUpdate getApiMSysParamByCode() {
		return new ApiUpdate("MSysParamByCode", MRet.class);
	}

	public static ApiUpdate getApiMFeedback() {
		return new ApiUpdate("MFeedback", MRet.class);
	}

	public static ApiUpdate getApiMAddLevelList() {
		return new ApiUpdate("MAddLevelList", MAddLevelList.class);
	}

	public static ApiUpdate getApiMAddLevel() {
		return new ApiUpdate("MAddLevel", MRet.class);
	}

	public static ApiUpdate getApiMUpdateLevel() {
		return new ApiUpdate("MUpdateLevel", MRet.class);
	}

	public static ApiUpdate getApiMVipCardConsumptionList() {
		return new ApiUpdate("MVipCardConsumptionList", MVipCardConsumptionList.class);
	}

	public static ApiUpdate getApiMStoreTimeInfo() {
		return new ApiUpdate("MStoreTimeInfo", MStoreTimeInfo.class);
	}

	public static ApiUpdate getApiMEditExpressTime() {
		return new ApiUpdate("MEditExpressTime", MRet.class);
	}
}
