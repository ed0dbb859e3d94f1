/*
 * List adapter for goods. Each bind fills the Goods holder with the item and a CardGoods built
 * from that item.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.ekzxfw.oldCard.CardGoods;
import com.daltetia.ekzxfw.olditem.Goods;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class AdaGoods extends MAdapter<MMiniGoods> {
public AdaGoods(Context context, List<MMiniGoods> list) {
super(context, list);
}

@Override
public View getview(final int position, View convertView, ViewGroup parent) {
final MMiniGoods item = get(position);
if (convertView == null) {
convertView = Goods.getView(getContext(), parent);
}
final Goods tag = (Goods) convertView.getTag();
// A new CardGoods is made on every bind, so it always wraps the item now shown, even in a reused
// row.
tag.set(item, new CardGoods(item));

		return convertView;
		}

	}
