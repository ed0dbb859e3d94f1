// Stand-in back-end server: a store's goods and services, its categories and specs.
package server;

import com.daltetia.common.proto.MCGoods;
import com.daltetia.common.proto.MCGoodsList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCateList;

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

    /** Adds a spec. Arguments: name, sort, code. */
    public MRet MClientSnEdit(Call c) {
        List<MCate> list = Cards.of(specs, c.account().id + "/" + c.str(2));
        list.add(new MCate(Server.newId(), name(c.str(0)), c.dbl(1).intValue()));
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
        for (Item item : Cards.of(items, storeId)) {
            if (item.kind == 1 && item.goods.id.equals(id)) {
                return new MCGoods(item.goods.id, item.goods.img, item.goods.title, item.goods.price);
            }
        }
        return null;
    }
}
