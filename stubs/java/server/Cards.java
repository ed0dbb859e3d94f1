// Stand-in back-end server: a store's member cards, their balances and history, recharge rules
// and consumption records.
package server;

import com.daltetia.common.proto.MAddLevel;
import com.daltetia.common.proto.MAddLevelList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MVipCardConsumption;
import com.daltetia.common.proto.MVipCardConsumptionList;
import com.daltetia.common.proto.MCGoods;
import com.daltetia.common.proto.MSStaff;
import com.daltetia.common.proto.MVipCard;
import com.daltetia.common.proto.MVipCardDetail;
import com.daltetia.common.proto.MVipCardDetailList;
import com.daltetia.common.proto.MVipCardList;

import java.text.SimpleDateFormat;
import java.util.Date;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cards {
    /** A member card, its password, service and history. */
    public static class Card {
        public MVipCard card;
        public String password;
        public String goodsId;
        public String goodsName;
        public String created;
        public final List<MVipCardDetail> history = new ArrayList<>();
    }

    /** Member cards by store id. */
    public final Map<String, List<Card>> cardsOf = new HashMap<>();
    private final Staff staff;
    private final Goods goods;
    /** Recharge rules by store id. */
    public final Map<String, List<MAddLevel>> levels = new HashMap<>();
    /** Consumption records by store id; the type "1" money or "2" count is kept beside each. */
    public final Map<String, List<Object[]>> consumptions = new HashMap<>();

    Cards(Staff staff, Goods goods) {
        this.staff = staff;
        this.goods = goods;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public Card card(String storeId, String id) {
        for (Card card : of(cardsOf, storeId)) {
            if (card.card.id.equals(id)) {
                return card;
            }
        }
        throw new ApiError("会员卡不存在");
    }

    /** Arguments: keyword (number, name or phone), type ("" all), start and end day of opening. */
    public MVipCardList MVipCardList(Call c) {
        String keyword = c.str(0);
        String type = c.str(1);
        List<MVipCard> found = new ArrayList<>();
        for (Card card : of(cardsOf, c.account().id)) {
            MVipCard v = card.card;
            String day = card.created.substring(0, 10);
            if ((keyword == null || keyword.isEmpty() || v.id.contains(keyword) || v.userName.contains(keyword) || v.phone.contains(keyword))
                    && (type == null || type.isEmpty() || type.equals(v.type))
                    && (c.str(2) == null || day.compareTo(c.str(2)) >= 0) && (c.str(3) == null || day.compareTo(c.str(3)) <= 0)) {
                found.add(v);
            }
        }
        return new MVipCardList(c.page(found));
    }

    /** Arguments: kind 1 money card or 2 service card, number, password, phone, service goods id. */
    public MRet MVipCardAdd(Call c) {
        List<Card> list = of(cardsOf, c.account().id);
        for (Card card : list) {
            if (card.card.id.equals(c.str(1))) {
                return new MRet(1, "该卡号已存在");
            }
        }
        Card card = new Card();
        String type = String.valueOf(c.dbl(0).intValue());
        if (type.equals("2")) {
            MCGoods service = goods.consumable(c.account().id, c.str(4));
            if (service == null) {
                return new MRet(1, "请选择服务");
            }
            card.goodsId = service.id;
            card.goodsName = service.name;
        }
        card.card = new MVipCard(c.str(1), "", "", "0", "", c.str(3), "", "", "", "1", c.str(3), type);
        card.password = c.str(2);
        card.created = now();
        list.add(0, card);
        return new MRet(0, "");
    }

    /** Arguments: id, name, discount, deadline, phone, age, sex (1/2), birthday; a null keeps the value. */
    public MRet MVipCardUpdate(Call c) {
        MVipCard v = card(c.account().id, c.str(0)).card;
        if (c.str(1) != null) v.userName = c.str(1);
        if (c.dbl(2) != null) v.discount = Server.num(c.dbl(2));
        if (c.str(3) != null) v.deadline = c.str(3);
        if (c.str(4) != null) v.phone = c.str(4);
        if (c.dbl(5) != null) v.age = Server.num(c.dbl(5));
        if (c.dbl(6) != null) v.sex = Server.num(c.dbl(6));
        if (c.str(7) != null) v.birthday = c.str(7);
        return new MRet(0, "");
    }

    public MRet MVipCardValid(Call c) {
        card(c.account().id, c.str(0)).card.isValid = Server.num(c.dbl(1));
        return new MRet(0, "");
    }

    /**
     * Adds money to a money card, taking the discount of the largest rule it reaches, or uses to a
     * count card.
     */
    public MRet MRecharge(Call c) {
        Card card = card(c.account().id, c.str(0));
        double amount = c.dbl(1);
        if (!"1".equals(card.card.isValid)) {
            return new MRet(1, "会员卡已失效");
        }
        if (amount <= 0 || card.card.type.equals("2") && amount != Math.floor(amount)) {
            return new MRet(1, "请输入正确的金额/次数");
        }
        card.card.balance = Server.num(Double.parseDouble(card.card.balance) + amount);
        if (card.card.type.equals("1")) {
            MAddLevel best = null;
            for (MAddLevel level : of(levels, c.account().id)) {
                if (Double.parseDouble(level.money) <= amount && (best == null || Double.parseDouble(level.money) > Double.parseDouble(best.money))) {
                    best = level;
                }
            }
            if (best != null) {
                card.card.discount = best.discount;
            }
        }
        card.history.add(0, new MVipCardDetail("充值", now(), Server.num(amount), "1"));
        return new MRet(0, "");
    }

    private MRet spend(Call c, Card card, String type, double amount, String staffId, String goodsName, String remark) {
        if (!card.card.type.equals(type)) {
            return new MRet(1, type.equals("1") ? "该卡不是余额卡" : "该卡不是计次卡");
        }
        if (!"1".equals(card.card.isValid)) {
            return new MRet(1, "会员卡已失效");
        }
        if (amount <= 0) {
            return new MRet(1, "请输入正确的金额/次数");
        }
        double balance = Double.parseDouble(card.card.balance);
        if (balance < amount) {
            return new MRet(1, type.equals("1") ? "余额不足" : "剩余次数不足");
        }
        MSStaff who = staff.staff(c.account().id, staffId);
        card.card.balance = Server.num(balance - amount);
        card.history.add(0, new MVipCardDetail("消费", now(), Server.num(amount), "2"));
        addConsumption(c.account().id, type, new MVipCardConsumption(card.card.id, now(), card.card.userName, card.card.phone,
                goodsName, who.name, who.id, remark, Server.num(amount)));
        return new MRet(0, "");
    }

    /** Arguments: staff id, count, card id. */
    public MRet MConsumption(Call c) {
        Card card = card(c.account().id, c.str(2));
        return spend(c, card, "2", c.dbl(1), c.str(0), card.goodsName, "");
    }

    /** Arguments: card id, staff id, amount after discount, goods "name*num<br/>...", remark, photo ids. */
    public MRet MConsumptionByMoney(Call c) {
        return spend(c, card(c.account().id, c.str(0)), "1", c.dbl(2), c.str(1), c.str(3), c.str(4) == null ? "" : c.str(4));
    }

    public MVipCardDetailList MVipCardDetailList(Call c) {
        return new MVipCardDetailList(c.page(card(c.account().id, c.str(0)).history));
    }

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
