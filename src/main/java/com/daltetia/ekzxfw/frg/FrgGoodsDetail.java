/*
 * Shows one item's detail screen: a two-page pager and a row of buttons that take the item down,
 * put it up, delete it or share it. create reads the item id from the host activity's intent and
 * binds the views. loaddata then builds the pager from that id and picks which buttons show from
 * F.GoodsType. Each button sends a request with the same id. Its reply method updates the buttons,
 * broadcasts message 2 under the name FrgGoods, closes the screen, or passes the returned text to
 * F.getShare.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MVViewPager;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

import java.util.ArrayList;

public class FrgGoodsDetail extends BaseFrg {
    /**
     * This screen's own item; MyAdapter is handed it, so a second detail screen has its own.
     */
    private String mid;
    public TextView clktv_shangjia;
    public TextView clktv_xiajia;
    public TextView clktv_delete;
    public TextView clktv_share;
    public MVViewPager viewPage;
    public RelativeLayout rel_shangxiajia;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goods_detail);
        // getStringExtra gives null when the intent has no "mid" extra, and that null is then
        // passed unchanged to both pager pages and to every request.
        mid = getActivity().getIntent().getStringExtra("mid");
        LoadingShow = true;
        // The layout must be set first because initView looks its views up in it. initView must
        // run before loaddata, which uses viewPage and the button fields.
        initView();
        loaddata();
    }

    private void initView() {
        viewPage = (MVViewPager) findViewById(R.id.viewPage);
        rel_shangxiajia = (RelativeLayout) findViewById(R.id.rel_shangxiajia);
        clktv_xiajia = (TextView) findViewById(R.id.clktv_xiajia);
        clktv_shangjia = (TextView) findViewById(R.id.clktv_shangjia);
        clktv_delete = (TextView) findViewById(R.id.clktv_delete);
        clktv_share = (TextView) findViewById(R.id.clktv_share);
        clktv_xiajia.setOnClickListener(this);
        clktv_shangjia.setOnClickListener(this);
        clktv_delete.setOnClickListener(this);
        clktv_share.setOnClickListener(this);
    }

    public void loaddata() {
        // Page 0 is FrgGoodsl and page 1 is FrgGoodsWebview, both made from mid. The fragment
        // manager is the host activity's.
        viewPage.setAdapter(new MyAdapter(getActivity().getSupportFragmentManager(), mid));
        // Case 1 shows only the down button and case 3 only the up button. Case 2 hides the whole
        // rel_shangxiajia row. Any other value leaves the buttons as the layout set them.
        switch (F.GoodsType) {
            case 1:
                clktv_xiajia.setVisibility(View.VISIBLE);
                clktv_shangjia.setVisibility(View.GONE);
                break;
            case 2:
                rel_shangxiajia.setVisibility(View.GONE);
                break;
            case 3:
                clktv_xiajia.setVisibility(View.GONE);
                clktv_shangjia.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Both pages are built once, in the constructor, from the mid it is given. getItem
     * returns those same instances.
     */
    public static class MyAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds exactly two pages, so getCount is 2 and getItem throws IndexOutOfBoundsException
         * for any position other than 0 or 1.
         */
        ArrayList<Fragment> fragmentlist = new ArrayList<Fragment>();

        public MyAdapter(FragmentManager fm, String mid) {
            super(fm);
            fragmentlist.add(new FrgGoodsl(mid));
            fragmentlist.add(new FrgGoodsWebview(mid));
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Prints the position to standard output before the base class removes the page.
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }

    }

    @Override
    public void onClick(View v) {
        // Every button acts on the same mid read in create.
        if (v.getId() == R.id.clktv_share) {//分享
            getShareGoods(mid);
        } else if (v.getId() == R.id.clktv_xiajia) {//下架
            setDownGoods(mid);
        } else if (v.getId() == R.id.clktv_shangjia) {//上架
            setUpGoods(mid);
        } else if (v.getId() == R.id.clktv_delete) {//删除
            setDeleteGoods(mid);
        }
    }

    //下架商品
    private void setDownGoods(String ids) {
        // The string "DownGoods" is the name of the reply method just below. This call passes 2d,
        // where up passes 1d and delete passes 3d.
        ApisFactory.getApiMEditClientGoods().load(getActivity(), this, "DownGoods", ids, 2d);
    }

    public void DownGoods(MRet data, Son son) {
        // A null reply or a non-zero error changes nothing. On success the buttons end as in case
        // 3 of loaddata, so only the up button shows.
        if (data != null && son.getError() == 0) {
            clktv_xiajia.setVisibility(View.GONE);
            clktv_shangjia.setVisibility(View.VISIBLE);
            Frame.HANDLES.sentAll("FrgGoods", 2, "");
        }
    }

    //上架商品
    private void setUpGoods(String ids) {
        ApisFactory.getApiMEditClientGoods().load(getActivity(), this, "UpGoods", ids, 1d);
    }

    public void UpGoods(MRet data, Son son) {
        // Same checks as DownGoods. On success the buttons end as in case 1 of loaddata, so only
        // the down button shows.
        if (data != null && son.getError() == 0) {
            clktv_xiajia.setVisibility(View.VISIBLE);
            clktv_shangjia.setVisibility(View.GONE);
            Frame.HANDLES.sentAll("FrgGoods", 2, "");
        }
    }

    //删除商品
    private void setDeleteGoods(String ids) {
        ApisFactory.getApiMEditClientGoods().load(getActivity(), this, "DeleteGoods", ids, 3d);
    }

    public void DeleteGoods(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            // The broadcast goes out before finish closes the host activity, and this screen with
            // it.
            Frame.HANDLES.sentAll("FrgGoods", 2, "");
            getActivity().finish();
        }
    }

    //分享商品
    private void getShareGoods(String pid) {
        ApisFactory.getApiMShareGoods().load(getActivity(), this, "ShareGoods", pid);
    }

    public void ShareGoods(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            // Sharing also needs data.code to be 0. On any failure nothing is shown to the user.
            if (data.code == 0) {
                F.getShare(getContext(), data.msg);
            }
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context ct) {
        super.setActionBar(actionBar, ct);
        mHeadlayout.setTitle("服务详情");
    }
}
