/*
 * Shows the goods that can be bought with a VIP card, lets the user set a count per item, keeps a
 * cart panel and running total, and passes the cart to FrgGoodsSubmit. create reads the card from
 * the intent, wires views and buttons, then requests goods; getGoods wraps each item as an XFGoods
 * with count 0 and binds GoodsAdapter. Plus and minus buttons only change counts and trigger a
 * redraw; each goods row drawn then adds or removes its item from shoppingCartList and calls
 * setTotalView. The cart adapter edits the same XFGoods objects and calls updateList, so the goods
 * rows redraw and resync the cart.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MCGoods;
import com.daltetia.common.proto.MCGoodsList;
import com.daltetia.common.proto.MVipCard;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.bean.XFGoods;
import com.daltetia.ekzxfw.view.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists goods bought with the VIP card passed in as "card". Items with num > 0 are the cart;
 * shoppingCartList is kept in step with num as the goods rows are drawn.
 */
public class FrgVipMoneyGoods extends BaseFrg {

    public ListView lv_goods;
    public LinearLayout ll_shoppingcart_list;
    public TextView tv_clean;
    public MyListView lv_shoppingcart_goods;
    public TextView tv_total_price;
    public TextView tv_commit;
    public FrameLayout fl_shoppingcart;
    public TextView tv_goods_num;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_money_goods);
        // The card comes from the hosting activity's intent, not from fragment arguments, and is
        // only kept to forward to the submit screen.
        vipCard = (MVipCard) this.getActivity().getIntent().getSerializableExtra("card");
        initView();
        // This runs after initView because getGoods binds its adapter to lv_goods, which
        // findVMethod sets.
        loaddata();
    }

    private void initView() {
        findVMethod();
        fl_shoppingcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing while the cart is empty. A new ShoppingCartAdapter is set
                // each time the panel opens, so it shows the cart as it is at that moment.
                if (shoppingCartList.size() > 0) {
                    if (ll_shoppingcart_list.getVisibility() == View.GONE) {
                        lv_shoppingcart_goods.setAdapter(new ShoppingCartAdapter());
                        ll_shoppingcart_list.setVisibility(View.VISIBLE);
                    } else {
                        ll_shoppingcart_list.setVisibility(View.GONE);
                    }
                }
            }
        });
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts are reset and the cart emptied here, so rows that are off screen leave it
                // too.
                for (XFGoods str : xfGoodsList) {
                    str.num = 0;
                }
                shoppingCartList.clear();
                // The redrawn goods rows each find a count of 0 and call setTotalView, which with
                // an empty cart hides the commit button and closes the cart panel.
                updateList();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends shoppingCartList and the card as extras named "data" and "card". The
                // commit button is hidden while the cart is empty, so a visible button implies at
                // least one item.
                Helper.startActivity(getContext(), FrgGoodsSubmit.class, TitleAct.class, "data", shoppingCartList, "card", vipCard);

            }
        });
    }

    private void findVMethod() {
        lv_goods = (ListView) findViewById(R.id.lv_goods);
        ll_shoppingcart_list = (LinearLayout) findViewById(R.id.ll_shoppingcart_list);
        tv_clean = (TextView) findViewById(R.id.tv_clean);
        lv_shoppingcart_goods = (MyListView) findViewById(R.id.lv_shoppingcart_goods);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        fl_shoppingcart = (FrameLayout) findViewById(R.id.fl_shoppingcart);
        tv_goods_num = (TextView) findViewById(R.id.tv_goods_num);

    }

    List<XFGoods> xfGoodsList = new ArrayList<>();
    List<XFGoods> shoppingCartList = new ArrayList<>();
    private MVipCard vipCard;
    public void loaddata() {
        // "getGoods" is the name of the method below that takes the MCGoodsList result, so the two
        // names must stay in step.
        ApisFactory.getApiMConsumptionGoods().load(getContext(), this, "getGoods");
    }

    public void getGoods(MCGoodsList goodsList, Son son) {
        // Every load starts each item at count 0.
        xfGoodsList.clear();
        for (MCGoods goods : goodsList.list) {
            xfGoodsList.add(new XFGoods(goods, 0));
        }
        // updateList reads this adapter back through getAdapter, so it relies on this line having
        // run.
        lv_goods.setAdapter(new GoodsAdapter(xfGoodsList));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("消费");
    }

    class GoodsAdapter extends BaseAdapter {
        List<XFGoods> list;

        public GoodsAdapter(List<XFGoods> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so visibility and
            // listeners are set from scratch on each redraw.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_vip_goods, null);
            MImageView iv_icon = (MImageView) v.findViewById(R.id.iv_icon);
            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            TextView tv_price = (TextView) v.findViewById(R.id.tv_price);
            ImageView iv_jian = (ImageView) v.findViewById(R.id.iv_jian);
            ImageView iv_jia = (ImageView) v.findViewById(R.id.iv_jia);
            TextView tv_num = (TextView) v.findViewById(R.id.tv_num);
            MCGoods goods = list.get(position).goods;
            iv_icon.setObj(goods.img);
            tv_title.setText(goods.name);
            tv_price.setText("￥ " + goods.price);
            // Cart membership follows the count here: a positive count adds the item once, with
            // contains guarding against duplicates, and zero or less removes it. For example, plus
            // on an item at 0 sets it to 1, the redraw reaches this row, and the item joins the
            // cart.
            if (list.get(position).num > 0) {
                iv_jian.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.VISIBLE);
                if(!shoppingCartList.contains(list.get(position))) {
                    shoppingCartList.add(list.get(position));
                }
            } else {
                iv_jian.setVisibility(View.INVISIBLE);
                tv_num.setVisibility(View.INVISIBLE);
                shoppingCartList.remove(list.get(position));
            }
            // Totals are recalculated after each row's sync, so once all visible rows are drawn
            // they match the cart.
            setTotalView();
            tv_num.setText("" + list.get(position).num);
            iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the count changes here; the redraw that follows does the cart and total
                    // updates.
                    list.get(position).num++;
                    GoodsAdapter.this.notifyDataSetChanged();
                }
            });
            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus button is INVISIBLE while the count is 0 or less, so it is only
                    // shown on rows with a positive count.
                    list.get(position).num--;
                    GoodsAdapter.this.notifyDataSetChanged();
                }
            });
            return v;
        }
    }

    /**
     * Sums counts and price times count over the cart. Example: a price of "12.5" with count 2 and
     * "3" with count 1 give 3 items and 28.00. The price is parsed with Float.valueOf, so a
     * non-numeric price throws NumberFormatException.
     */
    private void setTotalView() {
        float totalPrice = 0;
        int totalNum = 0;
        for (XFGoods goods : shoppingCartList) {
            totalNum+=goods.num;
            totalPrice+=Float.valueOf(goods.goods.price)*goods.num;
        }
        if(totalNum > 0) {
            tv_goods_num.setVisibility(View.VISIBLE);
        } else {
            tv_goods_num.setVisibility(View.INVISIBLE);
        }
        tv_goods_num.setText(""+totalNum);
        // "#0.00" always keeps one integer digit and two decimals, so an empty cart shows 0.00.
        DecimalFormat df = new DecimalFormat("#0.00");
        tv_total_price.setText("总计：￥"+df.format(totalPrice));
        // An empty cart hides the commit button and also closes the cart panel if it is open.
        if(shoppingCartList.size() == 0) {
            tv_commit.setVisibility(View.INVISIBLE);
            ll_shoppingcart_list.setVisibility(View.GONE);
        } else {
            tv_commit.setVisibility(View.VISIBLE);
        }
    }

    private void updateList() {
        // The adapter is the one set in getGoods; getAdapter returns null until a load has
        // completed.
        BaseAdapter adapter = (BaseAdapter) lv_goods.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads shoppingCartList directly, so its rows are the items whose count was positive at the
     * last goods redraw.
     */
    class ShoppingCartAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The size is read live from shoppingCartList, so removals below shrink the list on
            // the next redraw.
            return shoppingCartList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_shoppingcart_goods, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            ImageView iv_jian = (ImageView) view.findViewById(R.id.iv_jian);
            ImageView iv_jia = (ImageView) view.findViewById(R.id.iv_jia);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            MCGoods goods = shoppingCartList.get(position).goods;
            tv_title.setText(goods.name);
            tv_price.setText("￥" + goods.price );
            tv_num.setText(""+ shoppingCartList.get(position).num);
            iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The XFGoods here is the same object as in xfGoodsList, so updateList shows
                    // the new count on its goods row as well.
                    shoppingCartList.get(position).num++;
                    ShoppingCartAdapter.this.notifyDataSetChanged();
                    updateList();
                }
            });
            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shoppingCartList.get(position).num--;
                    // An item reaching 0 is removed at once so this panel drops it on its own
                    // redraw; the goods redraw would also remove it and, if the cart is then
                    // empty, hide the panel.
                    if(shoppingCartList.get(position).num <= 0) {
                        shoppingCartList.remove(position);
                    }
                    ShoppingCartAdapter.this.notifyDataSetChanged();
                    updateList();
                }
            });
            return view;
        }
    }
}
