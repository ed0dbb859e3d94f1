// Small working replacement of the mdx framework's list card: one row of a CardAdapter.
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;

public abstract class Card<T> {
    /** Tells the rows apart: a reused view comes from a card of the same type. */
    public int type;

    public abstract View getView(Context context, View convertView);
}
