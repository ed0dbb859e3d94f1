// Stand-in back-end server: a store's express (shipping) options and delivery time periods.
package server;

import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreExpress;
import com.daltetia.common.proto.MStoreExpressList;
import com.daltetia.common.proto.MStoreTimeInfo;
import com.daltetia.common.proto.MStoreTimePeriod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Logistics {
    public final Map<String, List<MStoreExpress>> express = new HashMap<>();
    public final Map<String, MStoreTimeInfo> times = new HashMap<>();

    public MStoreExpressList MStoreExpressList(Call c) {
        return new MStoreExpressList(Cards.of(express, c.account().id));
    }

    /** Arguments: name, price, free-shipping threshold, default 1/0, id (none: a new option). */
    public MRet MEditStoreExpress(Call c) {
        List<MStoreExpress> list = Cards.of(express, c.account().id);
        MStoreExpress item = find(list, c.str(4));
        if (item == null) {
            if (c.str(4) != null) {
                throw new ApiError("物流信息不存在");
            }
            item = new MStoreExpress(Server.newId(), null, null, null, 0);
            list.add(item);
        }
        item.name = c.str(0);
        item.price = Server.num(Double.parseDouble(c.str(1)));
        item.full = c.str(2) == null ? "0" : c.str(2);
        item.isDefault = c.dbl(3).intValue();
        if (item.isDefault == 1) {
            for (MStoreExpress other : list) {
                if (other != item) {
                    other.isDefault = 0;
                }
            }
        }
        return new MRet(0, "");
    }

    public MRet MDelStoreExpress(Call c) {
        List<MStoreExpress> list = Cards.of(express, c.account().id);
        MStoreExpress item = find(list, c.str(0));
        if (item == null) {
            throw new ApiError("物流信息不存在");
        }
        list.remove(item);
        return new MRet(0, "");
    }

    private static MStoreExpress find(List<MStoreExpress> list, String id) {
        for (MStoreExpress item : list) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    private MStoreTimeInfo time(Call c) {
        return time(c.account().id);
    }

    /** The store's delivery-time settings: limit flag, hours and periods. */
    MStoreTimeInfo time(String storeId) {
        return times.computeIfAbsent(storeId, k -> new MStoreTimeInfo(0, 0, new ArrayList<>()));
    }

    public MStoreTimeInfo MStoreTimeInfo(Call c) {
        return time(c);
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** Arguments: begin, end ("H:m"), id (none: a new period). */
    public MRet MEditExpressTime(Call c) {
        if (minutes(c.str(0)) >= minutes(c.str(1))) {
            throw new ApiError("结束时间应晚于开始时间");
        }
        List<MStoreTimePeriod> periods = time(c).period;
        MStoreTimePeriod period = findPeriod(periods, c.str(2));
        if (period == null) {
            if (c.str(2) != null) {
                throw new ApiError("时间段不存在");
            }
            period = new MStoreTimePeriod(Server.newId(), null, null);
            periods.add(period);
        }
        period.beginTime = c.str(0);
        period.endTime = c.str(1);
        return new MRet(0, "");
    }

    public MRet MDelExpressTime(Call c) {
        List<MStoreTimePeriod> periods = time(c).period;
        MStoreTimePeriod period = findPeriod(periods, c.str(0));
        if (period == null) {
            throw new ApiError("时间段不存在");
        }
        periods.remove(period);
        return new MRet(0, "");
    }

    private static MStoreTimePeriod findPeriod(List<MStoreTimePeriod> periods, String id) {
        for (MStoreTimePeriod period : periods) {
            if (period.id.equals(id)) {
                return period;
            }
        }
        return null;
    }
}
