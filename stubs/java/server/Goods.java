// Stand-in back-end server: a store's goods and services.
package server;

import com.daltetia.common.proto.MCGoods;
import com.daltetia.common.proto.MCGoodsList;
import com.daltetia.common.proto.MScGoods;

import java.util.ArrayList;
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
