/*
 * Shows a goods detail page as a list of cards built from two chained server replies. loaddata
 * requests the detail for mid; on success its callback adds banner, detail and store cards to the
 * shared list and requests comments. The comment callback adds a comment card when a comment came
 * back, and only then attaches the adapter and footer. A scroll listener makes the banner row
 * scroll more slowly than the list.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.apis.ApiMCommentList;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.oldCard.CardGoodsBanner;
import com.daltetia.ekzxfw.oldCard.CardGoodsDetail;
import com.daltetia.ekzxfw.oldCard.CardGoodsPinlun;
import com.daltetia.ekzxfw.oldCard.CardGoodsStore;
import com.daltetia.fx.proto.ApisFactory;

import java.util.ArrayList;
import java.util.List;

public class FrgGoodsl extends BaseFrg {
    public MPageListView mMPageListView;
    private List<Card<?>> list = new ArrayList<Card<?>>();
    private String mid;
    /**
     * The goods id used for the detail request and handed to the comment card.
     */
    public FrgGoodsl(  String  mid ) {
        super();
        this.mid = mid;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goodsl);
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object data) {
        super.disposeMsg(what, data);
        switch (what) {
            default:
                break;
        }
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        getGoodsDetail(mid);
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Finds the row whose first child is the banner carousel; while that row is partly
                // above the list, its content is scrolled by half the offset, so the banner moves
                // half as fast. For example, a top of -100 gives scrollTo(0, -50); otherwise the
                // row is reset.
                for (int i = 0; i < view.getChildCount(); i++) {
                    View v = view.getChildAt(i);
                    if (v instanceof LinearLayout) {
                        View bannerView = ((LinearLayout) v).getChildAt(0);
                        if (bannerView instanceof CirleCurr) {
                            if (v.getTop() < 0) {
                                v.scrollTo(0, v.getTop() / 2);
                            } else {
                                v.scrollTo(0, 0);
                            }
                        }
                    }
                }
            }
        });
    }

    public View bottomView() {
        return View.inflate(getContext(), R.layout.view_goods_bottom, null);
    }

    private void getGoodsDetail(String mid) {
        ApisFactory.getApiMStoreGoodsDetail().load(getActivity(), this, "GoodsDetail", mid);
    }

    public void GoodsDetail(MScGoods s, Son son) {
        // If this fails, no comment request is made and the list never gets an adapter.
        if (s != null && son.getError() == 0) {
            getComment(s.id);
            CardGoodsBanner mCardGoodsBanner = new CardGoodsBanner(s);
            CardGoodsDetail mCardGoodsDetail = new CardGoodsDetail(s);
            CardGoodsStore mCardGoodsStore = new CardGoodsStore(s);
            list.add(mCardGoodsBanner);
            list.add(mCardGoodsDetail);
            list.add(mCardGoodsStore);
        }
    }

    //请求商品评论的
    private void getComment(String id) {
        ApiMCommentList api = ApisFactory.getApiMCommentList();
        // Requests page 1 with a page size of 1, so at most one comment is asked for.
        api.setHasPage(true);
        api.setPage(1L);
        api.setPageSize(1L);
        api.load(getActivity(), this, "Comment", id);

    }

    public void Comment(MGoodsCommentList s, Son son) {

        if (s != null && son.getError() == 0) {
            if (s.list.size() > 0) {
                CardGoodsPinlun card = new CardGoodsPinlun(s, mid);
                list.add(card);
            }
            // The adapter is set here rather than after the detail reply, so the list appears only
            // once both requests have succeeded, with cards in the order banner, detail, store,
            // comment.
            mMPageListView.setAdapter(new CardAdapter(getActivity(), list));
            mMPageListView.addFooterView(bottomView());
        }
    }
}
