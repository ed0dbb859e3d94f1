// Stand-in back-end server: the medical cases kept on member cards, with their follow-ups.
package server;

import com.daltetia.common.proto.MMedicalRecord;
import com.daltetia.common.proto.MMedicalRecordDetail;
import com.daltetia.common.proto.MMedicalRecordList;
import com.daltetia.common.proto.MRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cases {
    private final Cards cards;
    /** Records by card id. */
    public final Map<String, List<MMedicalRecord>> records = new HashMap<>();

    Cases(Cards cards) {
        this.cards = cards;
    }

    public MMedicalRecordList MMedicalRecordList(Call c) {
        cards.card(c.account().id, c.str(0));
        return new MMedicalRecordList(c.page(Cards.of(records, c.str(0))));
    }

    private MMedicalRecord record(Call c, String id) {
        for (Cards.Card card : Cards.of(cards.cardsOf, c.account().id)) {
            for (MMedicalRecord record : Cards.of(records, card.card.id)) {
                if (record.id.equals(id)) {
                    return record;
                }
            }
        }
        throw new ApiError("病历不存在");
    }

    public MMedicalRecord MMedicalRecordDetail(Call c) {
        return record(c, c.str(0));
    }

    private static void check(Call c) {
        if (empty(c.str(0)) && empty(c.str(1)) && empty(c.str(2))) {
            throw new ApiError("请填写病历内容");
        }
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** Arguments: content, prescription, photo ids, card id, 0, voice "fileId_seconds". */
    public MRet MMedicalRecord(Call c) {
        Cards.Card card = cards.card(c.account().id, c.str(3));
        if (empty(c.str(5))) {
            check(c);
        }
        Cards.of(records, card.card.id).add(0, new MMedicalRecord(text(c.str(0)), text(c.str(1)), text(c.str(2)), Cards.now(),
                card.card.userName, "", text(c.str(5)), new ArrayList<>(), Server.newId()));
        return new MRet(0, "");
    }

    /** Appends to a record. Arguments: content, prescription, photo ids, record id, voice. */
    public MRet MMedicalRecordEx(Call c) {
        MMedicalRecord record = record(c, c.str(3));
        if (empty(c.str(4))) {
            check(c);
        }
        record.list.add(new MMedicalRecordDetail(text(c.str(0)), text(c.str(1)), text(c.str(2)), Cards.now(), text(c.str(4))));
        return new MRet(0, "");
    }
}
