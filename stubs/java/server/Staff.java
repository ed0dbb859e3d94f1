// Stand-in back-end server: a store's staff, who are its technicians.
package server;

import com.daltetia.common.proto.MSStaff;
import com.daltetia.common.proto.MSStaffList;
import com.daltetia.erkang.proto.MDoctorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Staff {
    /** Technicians by store id. */
    public final Map<String, List<MDoctorInfo>> doctors = new HashMap<>();

    public MSStaffList MSStaffList(Call c) {
        List<MSStaff> list = new ArrayList<>();
        for (MDoctorInfo doctor : Cards.of(doctors, c.account().id)) {
            list.add(new MSStaff(doctor.id, doctor.name));
        }
        return new MSStaffList(list);
    }

    MSStaff staff(String storeId, String id) {
        for (MDoctorInfo doctor : Cards.of(doctors, storeId)) {
            if (doctor.id.equals(id)) {
                return new MSStaff(doctor.id, doctor.name);
            }
        }
        throw new ApiError("请选择技师");
    }
}
