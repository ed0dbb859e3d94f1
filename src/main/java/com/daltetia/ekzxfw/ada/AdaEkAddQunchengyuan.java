/*
 * List adapter for CFriend rows in EkAddQunchengyuan views. Every row receives the same uid and
 * trye values. Swiping is enabled only when uid is non-empty.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.CFriend;
import com.daltetia.ekzxfw.olditem.EkAddQunchengyuan;

import java.util.List;

public class AdaEkAddQunchengyuan extends MAdapter<CFriend> {
    public String uid;
    public int trye;
    public AdaEkAddQunchengyuan(Context context, List<CFriend> list,String uid,int trye) {
        super(context, list);
        this.uid = uid;
        this.trye = trye;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        CFriend mCFriend =get(position);
        if (convertView == null) {
            convertView = new EkAddQunchengyuan(getContext());
        }
        // Swipability is set on every bind, not only at creation, so a reused view never keeps a
        // state that no longer fits the current uid; a null or empty uid disables swiping.
        if (TextUtils.isEmpty(uid)){
            ((EkAddQunchengyuan)convertView).setSwipable(false);
        }else {
            ((EkAddQunchengyuan)convertView).setSwipable(true);
        }

        ((EkAddQunchengyuan) convertView).set(mCFriend,trye,uid);
        return convertView;
    }

}
