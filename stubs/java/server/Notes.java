// Stand-in back-end server: what customers and the platform leave for a store — appointments,
// feedback on the store, and the platform's notices. Customers' apps are not here: their records
// come in through the add methods.
package server;

import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.common.proto.MNotify;
import com.daltetia.common.proto.MNotifyList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreYuyue;
import com.daltetia.common.proto.MStoreYuyueList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Notes {
    /** Appointments by store id, the latest first; state 0 expired, isRead 1 read. */
    public final Map<String, List<MStoreYuyue>> appointments = new HashMap<>();
    /** Feedback by store id and kind (2 or 3), the latest first. */
    public final Map<String, List<MGoodsComment>> feedback = new HashMap<>();
    /** The platform's notices to every store, the latest first. */
    public final List<MNotify> notices = new ArrayList<>();

    public void addAppointment(String storeId, MStoreYuyue appointment) {
        Cards.of(appointments, storeId).add(0, appointment);
    }

    public void addFeedback(String storeId, int kind, MGoodsComment comment) {
        Cards.of(feedback, storeId + "/" + kind).add(0, comment);
    }

    public void addNotice(MNotify notice) {
        notices.add(0, notice);
    }

    /** Argument: tab, 1 all, 2 in progress, 3 expired. */
    public MStoreYuyueList MStoreYuyueList(Call c) {
        int tab = c.dbl(0).intValue();
        List<MStoreYuyue> found = new ArrayList<>();
        for (MStoreYuyue a : Cards.of(appointments, c.account().id)) {
            if (tab == 1 || (tab == 2) == (a.state != 0)) {
                found.add(a);
            }
        }
        return new MStoreYuyueList(c.page(found));
    }

    public MRet MStoreYuyueRead(Call c) {
        for (MStoreYuyue a : Cards.of(appointments, c.account().id)) {
            if (a.id.equals(c.str(0))) {
                a.isRead = 1;
                return new MRet(0, "");
            }
        }
        throw new ApiError("预约单不存在");
    }

    /** Removes the appointment from the store's appointments. */
    public MRet MStoreYuyueCancel(Call c) {
        if (!Cards.of(appointments, c.account().id).removeIf(a -> a.id.equals(c.str(0)))) {
            throw new ApiError("预约单不存在");
        }
        return new MRet(0, "");
    }

    /** Argument: kind, 2 or 3. */
    public MGoodsCommentList MStoreFeedbakList(Call c) {
        return new MGoodsCommentList(c.page(Cards.of(feedback, c.account().id + "/" + c.dbl(0).intValue())));
    }

    public MNotifyList MNotifyList(Call c) {
        return new MNotifyList(c.page(notices));
    }
}
