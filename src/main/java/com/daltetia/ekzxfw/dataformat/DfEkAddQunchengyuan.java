/*
 * Builds the adapter for a friend-search result. getAdapter reads the CFriendSearch body and
 * stores its friend count in size. It shows a toast when that count is zero, then passes the
 * friend list to AdaEkAddQunchengyuan along with the uid and type given at construction.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.CFriendSearch;
import com.daltetia.ekzxfw.ada.AdaEkAddQunchengyuan;

public class DfEkAddQunchengyuan extends DataFormat {
    int size = 1;
    public String uid;
    public int type;

    public DfEkAddQunchengyuan(String uid, int type) {
        this.uid = uid;
        this.type = type;
    }

    @Override
    public boolean hasNext() {
        // size holds the last friend count, which stays below Integer.MAX_VALUE for any real list,
        // so this returns false.
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int tag) {
        size = ((CFriendSearch) son.getBuild()).friend.size();
        // An empty result still returns an adapter, with no rows, after the toast.
        if (size <= 0) {
            Helper.toast("暂无搜索结果", context);
        }
        return new AdaEkAddQunchengyuan(context, ((CFriendSearch) son.getBuild()).friend, uid, type);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }

}
