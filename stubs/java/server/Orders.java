// Stand-in back-end server: a store's orders and their states. Orders are placed by customers,
// through place(); the store ships, answers refund requests and changes prices of unpaid ones.
package server;

import com.daltetia.common.proto.MAddress;
import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.MOrderExpress;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.common.proto.MOrderMini;
import com.daltetia.common.proto.MOrderMiniList;
import com.daltetia.common.proto.MRet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Orders {
    /** -1 cancelled, 1 awaiting payment, 2 paid and awaiting shipping, 3 to be used, 4 used, 5 reviewed,
     * 6 refund asked, 7 refunded, 8 refund refused. */
    public static final int SHIPPING = 2, TO_USE = 3, REFUNDING = 6, REFUNDED = 7, REFUSED = 8, UNPAID = 1;
    /** Orders by store id, the latest first. */
    public final Map<String, List<MOrder>> orders = new HashMap<>();
    private final Goods goods;

    Orders(Goods goods) {
        this.goods = goods;
    }

    /** A customer's order at a store, with its lines; its totals follow from the lines, and each
     * line adds to its item's sold count. */
    public MOrder place(String storeId, String storeName, int state, String buyer, String phone, MOrderGoods... lines) {
        List<MOrderGoods> detail = new ArrayList<>();
        for (MOrderGoods line : lines) {
            line.id = Server.newId();
            detail.add(line);
            goods.sold(storeId, line.goodsId, Integer.parseInt(line.num));
        }
        MOrder order = new MOrder(Server.newId(), state, detail, new MAddress(buyer, phone), storeName, Cards.now(), "", "", "",
                "", "", null);
        total(order);
        Cards.of(orders, storeId).add(0, order);
        return order;
    }

    private static void total(MOrder order) {
        int count = 0;
        BigDecimal price = BigDecimal.ZERO;
        for (MOrderGoods line : order.detail) {
            count += Integer.parseInt(line.num);
            price = price.add(new BigDecimal(line.oldPrice).multiply(new BigDecimal(line.num)));
        }
        order.total = String.valueOf(count);
        order.price = price.setScale(2).toPlainString();
    }

    /** The orders of one state. */
    public MOrderMiniList MStoreOrderList(Call c) {
        List<MOrderMini> list = new ArrayList<>();
        for (MOrder o : Cards.of(orders, c.account().id)) {
            if (o.state == c.dbl(0).intValue()) {
                list.add(new MOrderMini(o.id, o.storeName, o.total, o.price, o.detail, o.state, 1));
            }
        }
        return new MOrderMiniList(c.page(list));
    }

    private MOrder order(Call c, String id) {
        for (MOrder o : Cards.of(orders, c.account().id)) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    public MOrder MOrderInfo(Call c) {
        return order(c, c.str(0));
    }

    /** Arguments: order id, 1 ship (with company and number), 2 agree to a refund, 3 refuse it. */
    public MRet MClientOrderUpdate(Call c) {
        MOrder order = order(c, c.str(0));
        int action = c.dbl(1).intValue();
        if (action == 1 && order.state == SHIPPING) {
            if (c.str(2) == null || c.str(3) == null) {
                throw new ApiError("请填写物流信息");
            }
            order.press = new MOrderExpress(c.str(2), "0", c.str(3));
            order.state = TO_USE;
        } else if ((action == 2 || action == 3) && order.state == REFUNDING) {
            order.state = action == 2 ? REFUNDED : REFUSED;
        } else {
            throw new ApiError("订单当前状态不能这样操作");
        }
        return new MRet(0, "");
    }

    /** Arguments: order line id, new price; only while the order is unpaid. */
    public MRet MClientChangePrice(Call c) {
        for (MOrder order : Cards.of(orders, c.account().id)) {
            for (MOrderGoods line : order.detail) {
                if (line.id.equals(c.str(0))) {
                    if (order.state != UNPAID) {
                        throw new ApiError("只能修改待付款订单的价格");
                    }
                    BigDecimal price = new BigDecimal(c.str(1));
                    if (price.compareTo(new BigDecimal("0.01")) < 0) {
                        throw new ApiError("价格不得小于0.01");
                    }
                    line.oldPrice = price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                    total(order);
                    return new MRet(0, "");
                }
            }
        }
        throw new ApiError("订单不存在");
    }
}
