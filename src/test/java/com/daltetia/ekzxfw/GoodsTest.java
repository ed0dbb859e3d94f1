/*
 * Robolectric tests of the goods management screens for a store's three kinds of offering: kind 1
 * store services, kind 2 technicians and kind 3 courses, as the category codes each test ends with
 * show. Setup registers a store, seeds two categories per kind on the server under the user id
 * plus kind, and opens the goods list. Helpers add items straight into the server's list, publish
 * through the title bar's right button, and pick a store category. Tests walk each add form
 * through its validation toasts in order, then check the stored fields, batch listing and
 * delisting, filtering by category, and the detail screen.
 */
package com.daltetia.ekzxfw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.frg.FrgAddFastSellingGoods;
import com.daltetia.ekzxfw.frg.FrgAddMyFuwu;
import com.daltetia.ekzxfw.frg.FrgAddQzFuwu;
import com.daltetia.ekzxfw.frg.FrgChooseStoreCate;
import com.daltetia.ekzxfw.frg.FrgComment;
import com.daltetia.ekzxfw.frg.FrgExJishiDetail;
import com.daltetia.ekzxfw.frg.FrgExKechengDetail;
import com.daltetia.ekzxfw.frg.FrgGoods;
import com.daltetia.ekzxfw.frg.FrgGoodsDetail;
import com.daltetia.fx.proto.MCate;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import server.Goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends AppTest {
    /**
     * The goods list opened in setup; tests switch its tabs and read its rows after server
     * changes.
     */
    private FrgGoods frg;

    @Before
    public void storeWithCategories() {
        register("13200000001", "pw");
        for (int kind = 1; kind <= 3; kind++) {
            // Keyed as user id + '/' + kind; the codes c<kind>a and c<kind>b let the assertions
            // tell which kind's categories the picker offered.
            List<MCate> list = server.goods.categories.computeIfAbsent(F.UserId + "/" + kind, k -> new ArrayList<>());
            list.add(new MCate("c" + kind + "a", "分类" + kind + "甲", 1));
            list.add(new MCate("c" + kind + "b", "分类" + kind + "乙", 2));
        }
        frg = open(FrgGoods.class, NoTitleAct.class);
    }

    /**
     * The server's own item objects for this store, read to check what the app saved and mutated.
     */
    private List<Goods.Item> items() {
        return server.goods.items.get(F.UserId);
    }

    /**
     * Adds an item straight into the server's list for this store with the given kind, category
     * code and listed state; tests then reload the list to see it.
     */
    private Goods.Item item(int kind, String title, String cate, boolean online) {
        Goods.Item item = new Goods.Item();
        item.kind = kind;
        item.online = online;
        item.goods = new MScGoods("g" + title, title, "", "", "88", "99", "", kind == 2 ? 1 : 0, "", cate, "", 1, "", "0", null);
        server.goods.items.computeIfAbsent(F.UserId, k -> new ArrayList<>()).add(item);
        return item;
    }

    private void publish(MFragment add, String toast) {
        // Taps the publish button through tapAgain, then awaits the expected toast, whether an
        // error or a success.
        tapAgain(((com.daltetia.ekzxfw.frg.BaseFrg) add).mHeadlayout.getmTextView_right());
        waitForToast(toast);
    }

    private void chooseStoreCategory(MFragment add, int position) {
        add.findViewById(R.id.clkrel_store_cate).performClick();
        FrgChooseStoreCate cates = follow(FrgChooseStoreCate.class);
        waitFor(() -> cates.mMPageListView.getAdapter() != null && cates.mMPageListView.getAdapter().getCount() > 1);
        // The picker's list has a leading row, so the category at position p is row p + 1; this is
        // also why the wait needs more than one row.
        cates.mMPageListView.performItemClick(null, position + 1, 0);
    }

    @Test
    public void addAndEditAStoreServiceWithEachCheck() throws Exception {
        frg.findViewById(R.id.tv_add_goods).performClick();
        FrgAddFastSellingGoods add = follow(FrgAddFastSellingGoods.class);
        // Each publish names the first field still missing, so the form is filled one field per
        // step, in the order the checks run.
        publish(add, "请上传服务主图");
        add.findViewById(R.id.btn_paizhao).performClick();
        pickPhoto(add.getActivity());
        waitFor(() -> add.iv_goods.getDrawable() != null);
        publish(add, "请上传服务组图");
        // The gallery cell starts another activity for a result, so the test launches that intent
        // itself, picks a photo there and delivers its result intent back to the host.
        add.mFixGridLayout.getChildAt(0).performClick();
        Activity host = add.getActivity();
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        MFragment select = launch(gallery.intent);
        pickPhoto(select.getActivity());
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, shadowOf(select.getActivity()).getResultIntent());
        // Two cells: the chosen image plus the add cell.
        waitFor(() -> add.mFixGridLayout.getChildCount() == 2);
        publish(add, "请输入服务标题");
        add.et_title.setText("肩颈推拿");
        publish(add, "请输入原价");
        add.et_old_price.setText("199");
        publish(add, "请输入现价");
        add.et_now_price.setText("168");
        // The negotiable toggle makes the saved price 0 despite the 168 typed, and the content
        // becomes the remark.
        add.mTextView_mianyi.performClick();
        add.et_content.setText("价格面议");
        chooseStoreCategory(add, 1);
        assertEquals("分类1乙", add.tv_store_cate.getText().toString());
        // Chosen as delisted, so the saved item is offline and appears under tab c.
        add.rbtn_xiajia.setChecked(true);
        publish(add, "添加成功");
        MScGoods saved = items().get(0).goods;
        assertEquals("肩颈推拿|0|199|c1b|价格面议", String.join("|", saved.title, saved.price, saved.oldPrice, saved.cateCode, saved.remark));
        assertTrue(saved.img.matches("\\d+") && saved.focusImgs.matches("\\d+"));
        assertFalse(items().get(0).online);

        frg.c.setChecked(true);
        waitForText(frg.mMPageListView, "肩颈推拿");
        frg.findViewById(R.id.clktv_bianji).performClick();
        // Child 0 of the list view is not an item, so the first item is child 1; edit mode exposes
        // its change button.
        layout(frg.mMPageListView).getChildAt(1).findViewById(R.id.clktv_change).performClick();
        FrgAddFastSellingGoods edit = follow(FrgAddFastSellingGoods.class);
        waitFor(() -> "肩颈推拿".equals(edit.et_title.getText().toString()));
        assertTrue(edit.rbtn_xiajia.isChecked());
        edit.et_title.setText("全身推拿");
        // Tapping the negotiable toggle again clears it, so 168 is now kept as the price while the
        // remark stays.
        edit.mTextView_mianyi.performClick();
        edit.et_now_price.setText("168");
        publish(edit, "修改成功");
        // saved is the server's object and the edit updates it, so its fields show the change.
        assertEquals("全身推拿|168|价格面议", saved.title + "|" + saved.price + "|" + saved.remark);
        waitForText(frg.mMPageListView, "全身推拿");

        // a service without gallery images shows only the add cell
        saved.focusImgs = "";
        FrgAddFastSellingGoods empty = open(FrgAddFastSellingGoods.class, TitleAct.class, "mid", saved.id);
        waitFor(() -> "全身推拿".equals(empty.et_title.getText().toString()));
        assertEquals(1, empty.mFixGridLayout.getChildCount());
    }

    @Test
    public void addATechnicianServiceAndACourseWithEachCheck() throws Exception {
        // mTextView_my switches the list to technicians, so the add button opens the technician
        // form.
        frg.mTextView_my.performClick();
        frg.findViewById(R.id.tv_add_goods).performClick();
        FrgAddMyFuwu my = follow(FrgAddMyFuwu.class);
        publish(my, "请上传服务主图");
        my.findViewById(R.id.btn_paizhao).performClick();
        pickPhoto(my.getActivity());
        publish(my, "请输入技师名称");
        type(my, R.id.mEditText_name, "王阿姨");
        publish(my, "请输入年龄");
        type(my, R.id.mEditText_age, "45");
        publish(my, "请输入籍贯");
        type(my, R.id.mEditText_jiguan, "四川");
        publish(my, "请输入排序");
        type(my, R.id.mEditText_paixu, "1");
        publish(my, "请选择店内分类");
        chooseStoreCategory(my, 0);
        publish(my, "请输入简介");
        type(my, R.id.mEditText_remark, "经验丰富");
        ((android.widget.RadioButton) my.findViewById(R.id.mRadioButton_nv)).setChecked(true);
        // Choosing female stores 2 in total.
        publish(my, "添加成功");
        MScGoods nanny = items().get(0).goods;
        // The technician form reuses MScGoods fields: age in hasSn, native place in price, sort
        // order in max and gender in total.
        assertEquals("王阿姨|45|四川|1|2|c2a", String.join("|", nanny.title, nanny.hasSn, nanny.price, nanny.max, "" + nanny.total, nanny.cateCode));
        waitForText(frg.mMPageListView, "王阿姨");
        layout(frg.mMPageListView).getChildAt(1).performClick();
        FrgExJishiDetail jishi = follow(FrgExJishiDetail.class);
        waitForText(jishi.getView(), "四川");
        assertTrue(texts(jishi.getView()).contains("王阿姨"));

        // mTextView_qz switches to courses, whose form checks name, target group, sort, category,
        // intro and text description, in that order.
        frg.mTextView_qz.performClick();
        frg.findViewById(R.id.tv_add_goods).performClick();
        FrgAddQzFuwu qz = follow(FrgAddQzFuwu.class);
        publish(qz, "请上传服务主图");
        qz.findViewById(R.id.btn_paizhao).performClick();
        pickPhoto(qz.getActivity());
        publish(qz, "请输入课程名称");
        type(qz, R.id.mEditText_name, "亲子绘本");
        publish(qz, "请输入适用对象");
        type(qz, R.id.mEditText_age, "3-6岁");
        publish(qz, "请输入排序");
        type(qz, R.id.mEditText_paixu, "2");
        publish(qz, "请选择店内分类");
        chooseStoreCategory(qz, 1);
        publish(qz, "请输入简介");
        type(qz, R.id.mEditText_remark, "每周两次");
        publish(qz, "请输入文字描述");
        type(qz, R.id.mEditText_wenzimiaoshu, "图文并茂");
        publish(qz, "添加成功");
        // The course is read at index 0 although the technician was added first, so items added
        // through the app go to the front.
        MScGoods course = items().get(0).goods;
        // Course fields: target group in price, text description in focusImgs, sort order in max.
        assertEquals("亲子绘本|3-6岁|图文并茂|2|c3b", String.join("|", course.title, course.price, course.focusImgs, course.max, course.cateCode));
        waitForText(frg.mMPageListView, "亲子绘本");
        layout(frg.mMPageListView).getChildAt(1).performClick();
        FrgExKechengDetail kecheng = follow(FrgExKechengDetail.class);
        waitForText(kecheng.getView(), "3-6岁");
        assertTrue(texts(kecheng.getView()).contains("简介：每周两次|"));
    }

    @Test
    public void batchDelistListAndDeleteWithSelectAll() {
        item(1, "甲服务", "c1a", true);
        item(1, "乙服务", "c1b", true);
        frg.mMPageListView.reload();
        waitForText(frg.mMPageListView, "乙服务");
        frg.findViewById(R.id.clktv_bianji).performClick();
        // With nothing ticked, delist and delete each refuse with their own toast.
        frg.findViewById(R.id.clktv_xiajia).performClick();
        assertToast("请选择要下架的商品");
        frg.findViewById(R.id.clktv_delete).performClick();
        assertToast("请选择要删除的商品");
        // Ticking the first row delists only the first item, so the listed tab drops to one row.
        layout(frg.mMPageListView).getChildAt(1).findViewById(R.id.cb_chose).performClick();
        frg.findViewById(R.id.clktv_xiajia).performClick();
        waitFor(() -> !items().get(0).online);
        assertTrue(items().get(1).online);
        waitFor(() -> frg.mMPageListView.getListAdapter().getCount() == 1);

        frg.c.setChecked(true);
        waitForText(frg.mMPageListView, "甲服务");
        frg.findViewById(R.id.clktv_shangjia).performClick();
        assertToast("请选择要上架的商品");
        // cb_choose selects every row, so listing acts on 甲服务 without ticking it, and the delisted
        // tab empties.
        frg.cb_choose.setChecked(true);
        frg.findViewById(R.id.clktv_shangjia).performClick();
        waitFor(() -> frg.mMPageListView.getListAdapter().getCount() == 0);
        assertTrue(items().get(0).online);
        // Tab a shows 甲服务 again; select-all then delete leaves the store with no items.
        frg.a.setChecked(true);
        waitForText(frg.mMPageListView, "甲服务");
        frg.cb_choose.setChecked(true);
        frg.findViewById(R.id.clktv_delete).performClick();
        waitFor(() -> items().isEmpty());
    }

    @Test
    public void filterByStoreCategory() {
        item(1, "甲服务", "c1a", true);
        item(1, "乙服务", "c1b", true);
        frg.mMPageListView.reload();
        waitForText(frg.mMPageListView, "乙服务");
        frg.findViewById(R.id.clklin_fenlei).performClick();
        waitFor(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        // Three entries for two categories, the first being a leading entry, so position 2 picks
        // 分类1乙 and hides 甲服务.
        ListView cates = (ListView) layout(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals(3, cates.getAdapter().getCount());
        cates.performItemClick(null, 2, 2);
        waitFor(() -> !texts(frg.mMPageListView).contains("甲服务"));
        assertTrue(texts(frg.mMPageListView).contains("乙服务"));
        assertEquals("分类1乙", frg.tv_fenlei.getText().toString());
    }

    @Test
    public void goodsDetailWithCommentsAndSingleChanges() {
        Goods.Item item = item(1, "足疗套餐", "c1a", true);
        item.goods.img = "1";
        item.goods.focusImgs = "2,3";
        // Two comments and one order of quantity 3 for this item; the list shows the quantity as
        // 已售3.
        server.goods.addComment(item.goods.id, new MGoodsComment("", "小王", "很好", "2026-12-01", "4", "", "足疗套餐"));
        server.goods.addComment(item.goods.id, new MGoodsComment("", "小李", "不错", "2026-12-02", "5", "", "足疗套餐"));
        server.orders.place(F.UserId, "店", 2, "甲", "1", new MOrderGoods(null, item.goods.id, "", "足疗套餐", "", "99", "3", 1));
        frg.mMPageListView.reload();
        waitForText(frg.mMPageListView, "足疗套餐");
        assertTrue(texts(frg.mMPageListView).matches(".*已售3\\|.*浏览量0\\|.*"));
        layout(frg.mMPageListView).getChildAt(1).findViewById(R.id.clklin_goods_detail).performClick();
        FrgGoodsDetail detail = follow(FrgGoodsDetail.class);
        waitForText(detail.getView(), "小李");
        String shown = texts(detail.getView());
        // The detail shows the title, 88, ￥99 and the store's mobile number.
        assertTrue(shown, shown.contains("足疗套餐|88|￥99|") && shown.contains("13200000001"));

        detail.getView().findViewById(R.id.clklin_pingjia).performClick();
        FrgComment comments = follow(FrgComment.class);
        waitFor(() -> comments.lv_comment.getAdapter() != null);
        assertTrue(texts(comments.lv_comment).contains("小李|") && texts(comments.lv_comment).contains("很好|"));

        // the merchant's own loads are no views; a customer's visit is
        server.goods.visit(F.UserId, item.goods.id);
        frg.mMPageListView.reload();
        waitForText(frg.mMPageListView, "浏览量1|");

        detail.findViewById(R.id.clktv_share).performClick();
        Intent[] share = new Intent[1];
        // Sharing starts a chooser whose wrapped EXTRA_INTENT carries the title and the server's
        // goods page URL for this id.
        waitFor(() -> (share[0] = nextStarted()) != null);
        Intent text = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("足疗套餐 http://127.0.0.1:" + server.port() + "/goodsPage?id=" + item.goods.id, text.getStringExtra(Intent.EXTRA_TEXT));

        // a second detail screen keeps its own item
        Goods.Item other = item(1, "推拿", "c1a", true);
        // Even with a second detail screen open for other, the first screen's delist and delete
        // still act on item.
        open(FrgGoodsDetail.class, TitleAct.class, "mid", other.goods.id);
        detail.findViewById(R.id.clktv_xiajia).performClick();
        waitFor(() -> !item.online);
        assertTrue(other.online);
        detail.findViewById(R.id.clktv_delete).performClick();
        // After the delete the first screen finishes, and only other remains on the server.
        waitFor(() -> detail.getActivity().isFinishing());
        assertEquals(1, items().size());
        assertTrue(items().contains(other));
    }
}
