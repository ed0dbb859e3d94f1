// Stand-in back-end server: member-card side of a store — recharge rules and consumption records.
package server;

import com.daltetia.common.proto.MAddLevel;
import com.daltetia.common.proto.MAddLevelList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MVipCardConsumption;
import com.daltetia.common.proto.MVipCardConsumptionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cards {
    /** Recharge rules by store id. */
    public final Map<String, List<MAddLevel>> levels = new HashMap<>();
    /** Consumption records by store id; the type "1" money or "2" count is kept beside each. */
    public final Map<String, List<Object[]>> consumptions = new HashMap<>();

    static <T> List<T> of(Map<String, List<T>> map, String storeId) {
        return map.computeIfAbsent(storeId, k -> new ArrayList<>());
    }

    public MAddLevelList MAddLevelList(Call c) {
        return new MAddLevelList(c.page(of(levels, c.account().id)));
    }

    private static MRet checkLevel(Double money, Double discount) {
        if (money == null || money <= 0) {
            return new MRet(1, "请输入正确的金额");
        }
        if (discount == null || discount <= 0 || discount >= 10) {
            return new MRet(1, "折扣应大于0小于10");
        }
        return null;
    }

    public MRet MAddLevel(Call c) {
        MRet refused = checkLevel(c.dbl(1), c.dbl(2));
        if (refused != null) {
            return refused;
        }
        of(levels, c.account().id).add(new MAddLevel(Server.newId(), Server.num(c.dbl(1)), Server.num(c.dbl(2))));
        return new MRet(0, "");
    }

    /** The 4th argument: 0 edits the rule, 1 deletes it. */
    public MRet MUpdateLevel(Call c) {
        List<MAddLevel> list = of(levels, c.account().id);
        MAddLevel level = null;
        for (MAddLevel l : list) {
            if (l.id.equals(c.str(0))) {
                level = l;
            }
        }
        if (level == null) {
            return new MRet(1, "规则不存在");
        }
        if (c.dbl(3) == 1) {
            list.remove(level);
            return new MRet(0, "");
        }
        MRet refused = checkLevel(c.dbl(1), c.dbl(2));
        if (refused != null) {
            return refused;
        }
        level.money = Server.num(c.dbl(1));
        level.discount = Server.num(c.dbl(2));
        return new MRet(0, "");
    }

    /** Records a consumption of a card; type "1" money card, "2" count card. */
    public void addConsumption(String storeId, String type, MVipCardConsumption record) {
        of(consumptions, storeId).add(0, new Object[]{type, record});
    }

    /** Arguments: type, keyword (card, name or phone), start and end day "yyyy-MM-dd", each optional. */
    public MVipCardConsumptionList MVipCardConsumptionList(Call c) {
        String keyword = c.str(1);
        String start = c.str(2);
        String end = c.str(3);
        List<MVipCardConsumption> found = new ArrayList<>();
        for (Object[] entry : of(consumptions, c.account().id)) {
            MVipCardConsumption r = (MVipCardConsumption) entry[1];
            String day = r.time.substring(0, 10);
            if (entry[0].equals(c.str(0))
                    && (keyword == null || keyword.isEmpty() || r.carId.contains(keyword) || r.name.contains(keyword) || r.phone.contains(keyword))
                    && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                found.add(r);
            }
        }
        return new MVipCardConsumptionList(c.page(found));
    }
}
