/*
 * Fills the chooser of FrgChooseBase with positions read from a system parameter. The parameter's
 * msg is split on commas into names, which serve as both the labels and the values passed with
 * code 201.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;

import java.util.Arrays;
import java.util.List;

/**
 * Picks a technician's position from system parameter "1010"; replies with code 201 and the name.
 */
public class FrgZhiWeiChoose extends FrgChooseBase {

    @Override
    protected void loaddata() {
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "SysParamByCode", "1010");
    }

    public void SysParamByCode(MRet data, Son son) {
        // For example, a msg of "a,b,c" gives three rows. String.split drops trailing empty
        // pieces, so "a,b," gives two rows.
        List<String> positions = Arrays.asList(data.msg.split(","));
        show(positions, positions, 201);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择职位");
    }
}
