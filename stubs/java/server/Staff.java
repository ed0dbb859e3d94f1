// Stand-in back-end server: a store's technicians (its staff) and their review by the platform.
package server;

import com.daltetia.common.proto.MSStaff;
import com.daltetia.common.proto.MSStaffList;
import com.daltetia.common.proto.MRet;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.erkang.proto.MDoctorInfoList;
import com.daltetia.fx.proto.MCate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Staff {
    /** Technicians by store id. */
    public final Map<String, List<MDoctorInfo>> doctors = new HashMap<>();
    private final Settings settings;

    Staff(Settings settings) {
        this.settings = settings;
    }

    /** Keyword: part of a name or phone; empty for all. */
    public MDoctorInfoList MDoctorInfoList(Call c) {
        List<MDoctorInfo> found = new ArrayList<>();
        for (MDoctorInfo doctor : Cards.of(doctors, c.account().id)) {
            if (c.str(0) == null || doctor.name.contains(c.str(0)) || doctor.phone.contains(c.str(0))) {
                found.add(doctor);
            }
        }
        return new MDoctorInfoList(c.page(found));
    }

    /** The store's technician with this phone, or an empty record. */
    public MDoctorInfo MDoctorPhoneVerify(Call c) {
        for (MDoctorInfo doctor : Cards.of(doctors, c.account().id)) {
            if (doctor.phone.equals(c.str(0))) {
                return doctor;
            }
        }
        return new MDoctorInfo();
    }

    /**
     * Adds (no id) or edits a technician. Arguments: id, name, head image, position, area code,
     * hospital, address, lat, lng, department id, introduction, qualification images, phone, sex.
     * What is submitted waits for the platform's review (verifyType 1) until approve().
     */
    public MRet MEditDoctor(Call c) {
        List<MDoctorInfo> list = Cards.of(doctors, c.account().id);
        MDoctorInfo doctor = null;
        for (MDoctorInfo d : list) {
            if (d.id.equals(c.str(0)) || c.str(0) == null && d.phone.equals(c.str(12))) {
                doctor = d;
            }
        }
        if (doctor == null) {
            if (c.str(0) != null) {
                throw new ApiError("技师不存在");
            }
            doctor = new MDoctorInfo();
            doctor.id = Server.newId();
            list.add(doctor);
        } else if (doctor.verifyType == 1) {
            throw new ApiError("资质审核中");
        }
        doctor.name = c.str(1);
        doctor.img = c.str(2);
        doctor.position = c.str(3);
        doctor.areaCode = c.str(4);
        doctor.areaName = settings.cities.get(c.str(4));
        doctor.hospital = c.str(5);
        doctor.address = c.str(6);
        doctor.lat = c.str(7);
        doctor.lng = c.str(8);
        doctor.cateId = c.str(9);
        for (MCate cate : settings.departments) {
            if (cate.id.equals(c.str(9))) {
                doctor.cateName = cate.title;
            }
        }
        doctor.goodAt = c.str(10);
        doctor.imgs = c.str(11) == null ? "" : c.str(11);
        doctor.phone = c.str(12);
        doctor.sex = Integer.valueOf(c.str(13));
        doctor.verifyType = 1;
        return new MRet(0, "");
    }

    /** The platform's review passed: the technician may be edited again. */
    public void approve(String storeId, String id) {
        for (MDoctorInfo doctor : Cards.of(doctors, storeId)) {
            if (doctor.id.equals(id)) {
                doctor.verifyType = 2;
            }
        }
    }

    /** Ids comma-joined. */
    public MRet MDelDoctor(Call c) {
        List<String> ids = Arrays.asList(c.str(0).split(","));
        Cards.of(doctors, c.account().id).removeIf(d -> ids.contains(d.id));
        return new MRet(0, "");
    }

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
