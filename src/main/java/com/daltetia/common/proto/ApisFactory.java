/*
 * Static factory methods that each return a newly created ApiUpdate pairing one call-name string
 * with a Wire message class; nothing is cached, so every call yields a separate object. Each
 * getter is named getApi followed by its call string, letter for letter, and that string is the
 * only link to the server call, so renaming one without the other breaks the pairing. Reply
 * classes come from this package plus the erkang and fx proto packages. Of the calls whose names
 * contain Edit, Del or Update, all but MUpdateStoreInfo use MRet.
 */
package com.daltetia.common.proto;

import com.daltetia.erkang.proto.MDoctorInfoList;
import com.daltetia.fx.proto.MCateList;
import com.daltetia.fx.proto.MCityList;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.fx.proto.MStore;
import com.mdx.framework.server.api.ApiUpdate;

/**
 * The store's API calls, each named as the server knows it and typed by its reply.
 */
public class ApisFactory {

	/**
	 * MStoreLogin and MStoreRegist (next method) are both paired with MStoreAccount, so one
	 * handler for that class can serve either call.
	 */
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

	/**
	 * MGetStoreInfo and MUpdateStoreInfo share MStoreInfo; the update call is the only Edit, Del
	 * or Update call here whose reply class is not MRet.
	 */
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

	/**
	 * The list call pairs with MAddLevelList, a repeated list of MAddLevel entries, while
	 * MAddLevel and MUpdateLevel below pair with MRet rather than with MAddLevel.
	 */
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

	public static ApiUpdate getApiMVipCardList() {
		return new ApiUpdate("MVipCardList", MVipCardList.class);
	}

	public static ApiUpdate getApiMVipCardAdd() {
		return new ApiUpdate("MVipCardAdd", MRet.class);
	}

	public static ApiUpdate getApiMVipCardUpdate() {
		return new ApiUpdate("MVipCardUpdate", MRet.class);
	}

	public static ApiUpdate getApiMVipCardValid() {
		return new ApiUpdate("MVipCardValid", MRet.class);
	}

	public static ApiUpdate getApiMRecharge() {
		return new ApiUpdate("MRecharge", MRet.class);
	}

	public static ApiUpdate getApiMConsumption() {
		return new ApiUpdate("MConsumption", MRet.class);
	}

	public static ApiUpdate getApiMConsumptionByMoney() {
		return new ApiUpdate("MConsumptionByMoney", MRet.class);
	}

	/**
	 * MConsumptionGoods pairs with MCGoodsList, whose entries are MCGoods records of four strings:
	 * id, img, name and price.
	 */
	public static ApiUpdate getApiMConsumptionGoods() {
		return new ApiUpdate("MConsumptionGoods", MCGoodsList.class);
	}

	public static ApiUpdate getApiMSStaffList() {
		return new ApiUpdate("MSStaffList", MSStaffList.class);
	}

	/**
	 * The list call pairs with MMedicalRecordList, while the detail call below pairs with the
	 * single MMedicalRecord class.
	 */
	public static ApiUpdate getApiMMedicalRecordList() {
		return new ApiUpdate("MMedicalRecordList", MMedicalRecordList.class);
	}

	public static ApiUpdate getApiMMedicalRecordDetail() {
		return new ApiUpdate("MMedicalRecordDetail", MMedicalRecord.class);
	}

	public static ApiUpdate getApiMMedicalRecord() {
		return new ApiUpdate("MMedicalRecord", MRet.class);
	}

	public static ApiUpdate getApiMMedicalRecordEx() {
		return new ApiUpdate("MMedicalRecordEx", MRet.class);
	}

	public static ApiUpdate getApiMUploadFile() {
		return new ApiUpdate("MUploadFile", MRet.class);
	}

	public static ApiUpdate getApiMVipCardDetailList() {
		return new ApiUpdate("MVipCardDetailList", MVipCardDetailList.class);
	}

	/**
	 * MDoctorInfoList is the only class imported from the erkang proto package, so changing that
	 * import changes the reply class for this call alone.
	 */
	public static ApiUpdate getApiMDoctorInfoList() {
		return new ApiUpdate("MDoctorInfoList", MDoctorInfoList.class);
	}

	public static ApiUpdate getApiMDelDoctor() {
		return new ApiUpdate("MDelDoctor", MRet.class);
	}

	public static ApiUpdate getApiMEditDoctor() {
		return new ApiUpdate("MEditDoctor", MRet.class);
	}

	/**
	 * MDepartmentList, MShopCategoryList and MClientSnList all reuse MCateList from the fx
	 * package, so a change to that class affects all three calls.
	 */
	public static ApiUpdate getApiMDepartmentList() {
		return new ApiUpdate("MDepartmentList", MCateList.class);
	}

	public static ApiUpdate getApiMCityList() {
		return new ApiUpdate("MCityList", MCityList.class);
	}

	public static ApiUpdate getApiMUpdateStoreInfo() {
		return new ApiUpdate("MUpdateStoreInfo", MStoreInfo.class);
	}

	public static ApiUpdate getApiMShopCategoryList() {
		return new ApiUpdate("MShopCategoryList", MCateList.class);
	}

	public static ApiUpdate getApiMAddStoreCate() {
		return new ApiUpdate("MAddStoreCate", MRet.class);
	}

	public static ApiUpdate getApiMEditStoreCate() {
		return new ApiUpdate("MEditStoreCate", MRet.class);
	}

	public static ApiUpdate getApiMDelStoreCate() {
		return new ApiUpdate("MDelStoreCate", MRet.class);
	}

	public static ApiUpdate getApiMClientSnList() {
		return new ApiUpdate("MClientSnList", MCateList.class);
	}

	public static ApiUpdate getApiMClientSnEdit() {
		return new ApiUpdate("MClientSnEdit", MRet.class);
	}

	public static ApiUpdate getApiMClientSnDelete() {
		return new ApiUpdate("MClientSnDelete", MRet.class);
	}

	/**
	 * The three client list calls share MMiniGoodsList from the fx package, and the matching
	 * detail calls MStoreGoodsDetail, MStoreMyDetail and MStoreJyDetail share MScGoods.
	 */
	public static ApiUpdate getApiMClientGoodsList() {
		return new ApiUpdate("MClientGoodsList", MMiniGoodsList.class);
	}

	public static ApiUpdate getApiMClientMyList() {
		return new ApiUpdate("MClientMyList", MMiniGoodsList.class);
	}

	public static ApiUpdate getApiMClientJyList() {
		return new ApiUpdate("MClientJyList", MMiniGoodsList.class);
	}

	public static ApiUpdate getApiMEditClientGoods() {
		return new ApiUpdate("MEditClientGoods", MRet.class);
	}

	public static ApiUpdate getApiMEditClientMy() {
		return new ApiUpdate("MEditClientMy", MRet.class);
	}

	public static ApiUpdate getApiMEditClientJy() {
		return new ApiUpdate("MEditClientJy", MRet.class);
	}

	public static ApiUpdate getApiMStoreGoodsDetail() {
		return new ApiUpdate("MStoreGoodsDetail", MScGoods.class);
	}

	public static ApiUpdate getApiMShareGoods() {
		return new ApiUpdate("MShareGoods", MRet.class);
	}

	public static ApiUpdate getApiMStoreMyDetail() {
		return new ApiUpdate("MStoreMyDetail", MScGoods.class);
	}

	public static ApiUpdate getApiMStoreJyDetail() {
		return new ApiUpdate("MStoreJyDetail", MScGoods.class);
	}

	public static ApiUpdate getApiMUpdateClientGoods() {
		return new ApiUpdate("MUpdateClientGoods", MRet.class);
	}

	public static ApiUpdate getApiMUpdateClientMy() {
		return new ApiUpdate("MUpdateClientMy", MRet.class);
	}

	public static ApiUpdate getApiMUpdateClientJy() {
		return new ApiUpdate("MUpdateClientJy", MRet.class);
	}

	/**
	 * MStoreDetail pairs with MStore from the fx package, a different class from the MStoreInfo
	 * used by MGetStoreInfo.
	 */
	public static ApiUpdate getApiMStoreDetail() {
		return new ApiUpdate("MStoreDetail", MStore.class);
	}

	public static ApiUpdate getApiMStoreOrderList() {
		return new ApiUpdate("MStoreOrderList", MOrderMiniList.class);
	}

	public static ApiUpdate getApiMOrderInfo() {
		return new ApiUpdate("MOrderInfo", MOrder.class);
	}

	public static ApiUpdate getApiMClientOrderUpdate() {
		return new ApiUpdate("MClientOrderUpdate", MRet.class);
	}

	public static ApiUpdate getApiMClientChangePrice() {
		return new ApiUpdate("MClientChangePrice", MRet.class);
	}

	public static ApiUpdate getApiMReceivablesList() {
		return new ApiUpdate("MReceivablesList", MReceivablesList.class);
	}

	public static ApiUpdate getApiMStoreExport() {
		return new ApiUpdate("MStoreExport", MRet.class);
	}

	public static ApiUpdate getApiMStoreMoneyList() {
		return new ApiUpdate("MStoreMoneyList", MStoreMoneyList.class);
	}

	public static ApiUpdate getApiMStoreExportList() {
		return new ApiUpdate("MStoreExportList", MStoreExportList.class);
	}

	public static ApiUpdate getApiMStoreFxList() {
		return new ApiUpdate("MStoreFxList", MStoreFxList.class);
	}

	/**
	 * The three report calls each have their own class in this package; each holds summary values
	 * as strings plus a repeated per-day list whose element type differs per report.
	 */
	public static ApiUpdate getApiMClientOrderReport() {
		return new ApiUpdate("MClientOrderReport", MClientOrderReport.class);
	}

	public static ApiUpdate getApiMClientVisitReport() {
		return new ApiUpdate("MClientVisitReport", MClientVisitReport.class);
	}

	public static ApiUpdate getApiMClientIncomeReport() {
		return new ApiUpdate("MClientIncomeReport", MClientIncomeReport.class);
	}

	/**
	 * CGroupList holds CGroup entries, and each CGroup holds its own repeated CFriend member list,
	 * so this reply nests two levels of lists.
	 */
	public static ApiUpdate getApiCGroupList() {
		return new ApiUpdate("CGroupList", CGroupList.class);
	}

	/**
	 * CGroupInfo pairs with a single CGroup rather than a CGroupList.
	 */
	public static ApiUpdate getApiCGroupInfo() {
		return new ApiUpdate("CGroupInfo", CGroup.class);
	}

	public static ApiUpdate getApiCGroupAdd() {
		return new ApiUpdate("CGroupAdd", MRet.class);
	}

	public static ApiUpdate getApiCGroupAddFriend() {
		return new ApiUpdate("CGroupAddFriend", MRet.class);
	}

	public static ApiUpdate getApiCGroupDelFriend() {
		return new ApiUpdate("CGroupDelFriend", MRet.class);
	}

	public static ApiUpdate getApiCGroupDel() {
		return new ApiUpdate("CGroupDel", MRet.class);
	}

	public static ApiUpdate getApiCChatGroupQuit() {
		return new ApiUpdate("CChatGroupQuit", MRet.class);
	}

	public static ApiUpdate getApiCGroupJoinApply() {
		return new ApiUpdate("CGroupJoinApply", MRet.class);
	}

	/**
	 * CSearchUserToGroup, CChatGroupUserList and CChatUserInfo all pair with CFriendSearch, a
	 * wrapper around a repeated CFriend list; CChatMemberInfo below pairs with a bare CFriend
	 * instead.
	 */
	public static ApiUpdate getApiCSearchUserToGroup() {
		return new ApiUpdate("CSearchUserToGroup", CFriendSearch.class);
	}

	public static ApiUpdate getApiCChatGroupUserList() {
		return new ApiUpdate("CChatGroupUserList", CFriendSearch.class);
	}

	public static ApiUpdate getApiCChatUserInfo() {
		return new ApiUpdate("CChatUserInfo", CFriendSearch.class);
	}

	public static ApiUpdate getApiCChatMemberInfo() {
		return new ApiUpdate("CChatMemberInfo", CFriend.class);
	}

	public static ApiUpdate getApiMStoreYuyueList() {
		return new ApiUpdate("MStoreYuyueList", MStoreYuyueList.class);
	}

	public static ApiUpdate getApiMStoreYuyueRead() {
		return new ApiUpdate("MStoreYuyueRead", MRet.class);
	}

	public static ApiUpdate getApiMStoreYuyueCancel() {
		return new ApiUpdate("MStoreYuyueCancel", MRet.class);
	}

	/**
	 * The comment list and MStoreFeedbakList share MGoodsCommentList; keep the call string and the
	 * getter spelled alike, as the string is what identifies the call.
	 */
	public static ApiUpdate getApiMStoreCommentList() {
		return new ApiUpdate("MStoreCommentList", MGoodsCommentList.class);
	}

	public static ApiUpdate getApiMStoreFeedbakList() {
		return new ApiUpdate("MStoreFeedbakList", MGoodsCommentList.class);
	}

	public static ApiUpdate getApiMNotifyList() {
		return new ApiUpdate("MNotifyList", MNotifyList.class);
	}

	public static ApiUpdate getApiMUpdateOrder() {
		return new ApiUpdate("MUpdateOrder", MRet.class);
	}
}
