package com.daltetia.common.proto.apis;

import com.daltetia.common.proto.MGoodsCommentList;
import com.mdx.framework.server.api.ApiUpdate;

/**
 * The comments on one goods item, page by page.
 */
public class ApiMCommentList extends ApiUpdate {

	public ApiMCommentList() {
		super("MCommentList", MGoodsCommentList.class);
	}
}
