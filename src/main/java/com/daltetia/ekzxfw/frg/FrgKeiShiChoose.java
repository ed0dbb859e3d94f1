/*
 * Fills the shared chooser of FrgChooseBase with departments. loaddata asks the department API,
 * and its reply, routed by name to DepartmentList, passes the titles, the MCate objects and code
 * 202 to show.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCateList;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a department; replies with code 202 and the MCate.
 */
public class FrgKeiShiChoose extends FrgChooseBase {

    @Override
    protected void loaddata() {
        ApisFactory.getApiMDepartmentList().load(getContext(), this, "DepartmentList");
    }

    public void DepartmentList(MCateList data, Son son) {
        List<String> titles = new ArrayList<>();
        for (MCate cate : data.list) {
            titles.add(cate.title);
        }
        // Titles and items come from the same list in the same order, so index i in each stands
        // for the same department.
        show(titles, data.list, 202);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择科室");
    }
}
