// Stand-in back-end server: a store's goods and services (kind 1 store services, 2 technicians,
// 3 courses), their comments, the store's categories and specs.
package server;

import com.daltetia.common.proto.MCGoods;
import com.daltetia.common.proto.MCGoodsList;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCateList;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.fx.proto.MStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Goods {
    /** One goods item: kind 1 store service, 2 technician (母婴), 3 course (亲子教育). */
    public static class Item {
        public int kind;
        public boolean online = true;
        public MScGoods goods;
        /** How often customers opened its page. */
        public int views;
    }

    private final Settings settings;
    /** Comments by goods id, the latest first. */
    public final Map<String, List<MGoodsComment>> comments = new HashMap<>();

    Goods(Settings settings) {
        this.settings = settings;
    }

    /** A customer's comment on a goods item. */
    public void addComment(String goodsId, MGoodsComment comment) {
        Cards.of(comments, goodsId).add(0, comment);
    }

    /** Arguments: state (1 listed, 3 delisted), an unused number, store category ("" for all). */
    public MMiniGoodsList MClientGoodsList(Call c) {
        return list(c, 1, c.str(2));
    }

    /** Arguments: state, store category. */
    public MMiniGoodsList MClientMyList(Call c) {
        return list(c, 2, c.str(1));
    }

    public MMiniGoodsList MClientJyList(Call c) {
        return list(c, 3, c.str(1));
    }

    private MMiniGoodsList list(Call c, int kind, String cateCode) {
        boolean listed = c.dbl(0) == 1;
        List<MMiniGoods> found = new ArrayList<>();
        for (Item item : Cards.of(items, c.account().id)) {
            MScGoods g = item.goods;
            if (item.kind == kind && item.online == listed && (cateCode == null || cateCode.isEmpty() || cateCode.equals(g.cateCode))) {
                found.add(new MMiniGoods(g.id, g.img, g.title, g.price, g.oldPrice, g.sellCnt, kind == 2 ? g.total : item.views));
            }
        }
        return new MMiniGoodsList(c.page(found));
    }

    /** Arguments: ids comma-joined, status 1 list, 2 delist, 3 delete. */
    public MRet MEditClientGoods(Call c) {
        return edit(c, 1);
    }

    public MRet MEditClientMy(Call c) {
        return edit(c, 2);
    }

    public MRet MEditClientJy(Call c) {
        return edit(c, 3);
    }

    private MRet edit(Call c, int kind) {
        List<String> ids = Arrays.asList(c.str(0).split(","));
        int status = c.dbl(1).intValue();
        List<Item> list = Cards.of(items, c.account().id);
        for (Item item : new ArrayList<>(list)) {
            if (item.kind == kind && ids.contains(item.goods.id)) {
                if (status == 3) {
                    list.remove(item);
                } else {
                    item.online = status == 1;
                    if (kind != 1) {
                        item.goods.isNew = item.online ? 1 : 0;
                    }
                }
            }
        }
        return new MRet(0, "");
    }

    /** The store's item with the id, or null. */
    private Item find(String storeId, String id) {
        for (Item item : Cards.of(items, storeId)) {
            if (item.goods.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    private Item item(Call c, String id) {
        Item item = find(c.account().id, id);
        if (item == null) {
            throw new ApiError("商品不存在");
        }
        return item;
    }

    /** A customer opens the page of the store's item. */
    public void visit(String storeId, String goodsId) {
        find(storeId, goodsId).views++;
    }

    /** A customer's order of num of the store's item adds to its sold count. */
    void sold(String storeId, String goodsId, int num) {
        Item item = find(storeId, goodsId);
        if (item != null) {
            item.goods.sellCnt = String.valueOf(Integer.parseInt(item.goods.sellCnt) + num);
        }
    }

    /** The text to share for an item: its title and its page link. */
    public MRet MShareGoods(Call c) {
        Item item = item(c, c.str(0));
        return new MRet(0, item.goods.title + " " + c.site + "/goodsPage?id=" + item.goods.id);
    }

    /** A goods item with its store. */
    public MScGoods MStoreGoodsDetail(Call c) {
        Item item = item(c, c.str(0));
        MStoreInfo store = c.account().store;
        item.goods.store = new MStore(store.logo, store.name, store.remark, new ArrayList<>());
        return item.goods;
    }

    public MScGoods MStoreMyDetail(Call c) {
        return item(c, c.str(0)).goods;
    }

    public MScGoods MStoreJyDetail(Call c) {
        return item(c, c.str(0)).goods;
    }

    /** A new item (no id) of the kind, or the store's item with the id. */
    private Item save(Call c, String id, int kind, Double online, String cateCode) {
        Item item;
        if (id == null || id.isEmpty()) {
            item = new Item();
            item.kind = kind;
            item.goods = new MScGoods(Server.newId(), "", "", "", "", "", "", 0, "", "", "", 0, "", "0", null);
            Cards.of(items, c.account().id).add(0, item);
        } else {
            item = item(c, id);
        }
        item.online = online == 1;
        MScGoods g = item.goods;
        g.cateCode = cateCode == null ? "" : cateCode;
        g.cateName = "";
        for (MCate cate : Cards.of(categories, c.account().id + "/" + kind)) {
            if (cate.id.equals(cateCode)) {
                g.cateName = cate.title;
            }
        }
        return item;
    }

    /** Arguments: id, title, price ("0" to negotiate), old price, image, gallery, category, -, listed 1/0, remark. */
    public MRet MUpdateClientGoods(Call c) {
        MScGoods g = save(c, c.str(0), 1, c.dbl(8), c.str(6)).goods;
        g.title = c.str(1);
        g.price = c.str(2);
        g.oldPrice = c.str(3);
        g.img = c.str(4);
        g.focusImgs = c.str(5);
        g.remark = c.str(9) == null ? "" : c.str(9);
        return new MRet(0, "");
    }

    /** Arguments: id, name, image, gender 1/2, age, sort, category, native place, listed 1/0, introduction. */
    public MRet MUpdateClientMy(Call c) {
        MScGoods g = save(c, c.str(0), 2, c.dbl(8), c.str(6)).goods;
        g.title = c.str(1);
        g.img = c.str(2);
        g.total = c.dbl(3).intValue();
        g.hasSn = Server.num(c.dbl(4));
        g.max = Server.num(c.dbl(5));
        g.price = c.str(7);
        g.isNew = c.dbl(8).intValue();
        g.remark = c.str(9);
        return new MRet(0, "");
    }

    /** Arguments: id, name, target audience, image, text description, category, sort, listed 1/0, introduction. */
    public MRet MUpdateClientJy(Call c) {
        MScGoods g = save(c, c.str(0), 3, c.dbl(7), c.str(5)).goods;
        g.title = c.str(1);
        g.price = c.str(2);
        g.img = c.str(3);
        g.focusImgs = c.str(4);
        g.max = Server.num(c.dbl(6));
        g.isNew = c.dbl(7).intValue();
        g.remark = c.str(8);
        return new MRet(0, "");
    }

    /** Argument: store id; the comments on all its goods, each with the goods' name. */
    public MGoodsCommentList MStoreCommentList(Call c) {
        List<MGoodsComment> found = new ArrayList<>();
        for (Item item : Cards.of(items, c.str(0))) {
            for (MGoodsComment comment : Cards.of(comments, item.goods.id)) {
                found.add(new MGoodsComment(comment.headImg, comment.nickName, comment.content, comment.time, comment.score,
                        comment.imgs, item.goods.title));
            }
        }
        return new MGoodsCommentList(c.page(found));
    }

    /** Argument: goods id; paged, the latest first. */
    public MGoodsCommentList MCommentList(Call c) {
        return new MGoodsCommentList(c.page(Cards.of(comments, c.str(0))));
    }

    /** A store with the platform's goods categories. */
    public MStore MStoreDetail(Call c) {
        MStoreInfo store = c.account().store;
        return new MStore(store.logo, store.name, store.remark, settings.goodsCategories);
    }

    /** The web page of a goods item: its title, images and description. */
    String page(String id) {
        for (List<Item> list : items.values()) {
            for (Item item : list) {
                if (item.goods.id.equals(id)) {
                    StringBuilder html = new StringBuilder("<h3>").append(item.goods.title).append("</h3>");
                    String images = item.kind == 1 ? item.goods.img + "," + item.goods.focusImgs : item.goods.img;
                    for (String image : images.split(",")) {
                        if (!image.isEmpty()) {
                            html.append("<img width=\"100%\" src=\"/download.do?id=").append(image).append("\"/>");
                        }
                    }
                    return html.append("<p>").append(item.goods.remark).append("</p>").toString();
                }
            }
        }
        return null;
    }

    /** Items by store id. */
    public final Map<String, List<Item>> items = new HashMap<>();
    /** Store categories by store id, each kind (1, 2, 3) told apart by the key "store/kind". */
    public final Map<String, List<MCate>> categories = new HashMap<>();
    /** Specs by store id and code, keyed "store/code". */
    public final Map<String, List<MCate>> specs = new HashMap<>();

    /** The categories of one kind, by their sort number. */
    public MCateList MShopCategoryList(Call c) {
        return new MCateList(Cards.of(categories, c.account().id + "/" + c.dbl(0).intValue()));
    }

    /** Arguments: name, sort, kind. */
    public MRet MAddStoreCate(Call c) {
        List<MCate> list = Cards.of(categories, c.account().id + "/" + c.dbl(2).intValue());
        list.add(new MCate(Server.newId(), name(c.str(0)), c.dbl(1).intValue()));
        sort(list);
        return new MRet(0, "");
    }

    /** Arguments: name, sort, id. */
    public MRet MEditStoreCate(Call c) {
        for (List<MCate> list : owned(categories, c)) {
            for (MCate cate : list) {
                if (cate.id.equals(c.str(2))) {
                    cate.title = name(c.str(0));
                    cate.type = c.dbl(1).intValue();
                    sort(list);
                    return new MRet(0, "");
                }
            }
        }
        throw new ApiError("分类不存在");
    }

    public MRet MDelStoreCate(Call c) {
        for (List<MCate> list : owned(categories, c)) {
            if (list.removeIf(cate -> cate.id.equals(c.str(0)))) {
                return new MRet(0, "");
            }
        }
        throw new ApiError("分类不存在");
    }

    /** The specs of a code ("0" for the whole store). */
    public MCateList MClientSnList(Call c) {
        return new MCateList(c.page(Cards.of(specs, c.account().id + "/" + c.str(0))));
    }

    /** Adds a spec, or with an id renames that spec. Arguments: name, sort, code, id. */
    public MRet MClientSnEdit(Call c) {
        List<MCate> list = Cards.of(specs, c.account().id + "/" + c.str(2));
        String name = name(c.str(0));
        String id = c.str(3);
        if (id != null && !list.removeIf(sn -> sn.id.equals(id))) {
            throw new ApiError("规格不存在");
        }
        list.add(new MCate(id != null ? id : Server.newId(), name, c.dbl(1).intValue()));
        sort(list);
        return new MRet(0, "");
    }

    /** Ids comma-joined, a trailing comma allowed. */
    public MRet MClientSnDelete(Call c) {
        List<String> ids = Arrays.asList(c.str(0).split(","));
        for (List<MCate> list : owned(specs, c)) {
            list.removeIf(sn -> ids.contains(sn.id));
        }
        return new MRet(0, "");
    }

    private static List<List<MCate>> owned(Map<String, List<MCate>> map, Call c) {
        List<List<MCate>> lists = new ArrayList<>();
        for (Map.Entry<String, List<MCate>> entry : map.entrySet()) {
            if (entry.getKey().startsWith(c.account().id + "/")) {
                lists.add(entry.getValue());
            }
        }
        return lists;
    }

    private static String name(String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError("请输入名称");
        }
        return name.trim();
    }

    private static void sort(List<MCate> list) {
        list.sort(Comparator.comparingInt(cate -> cate.type));
    }

    /** The store services that are listed, which member cards are spent on. */
    public MCGoodsList MConsumptionGoods(Call c) {
        List<MCGoods> list = new ArrayList<>();
        for (Item item : Cards.of(items, c.account().id)) {
            if (item.kind == 1 && item.online) {
                list.add(new MCGoods(item.goods.id, item.goods.img, item.goods.title, item.goods.price));
            }
        }
        return new MCGoodsList(list);
    }

    MCGoods consumable(String storeId, String id) {
        Item item = find(storeId, id);
        return item == null || item.kind != 1 ? null : new MCGoods(item.goods.id, item.goods.img, item.goods.title, item.goods.price);
    }
}
