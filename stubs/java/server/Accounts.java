// Stand-in back-end server: store accounts (MD5 passwords), sessions, SMS codes and store info.
// The SMS gateway is the stand-in part: codes are printed to the log and kept for tests.
package server;

import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreAccount;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.common.proto.MStoreTimeInfo;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Accounts {
    public static class Account {
        public String id;
        public String mobile;
        public String password;
        public String token;
        public String pushId;
        /** The invitation code given at registration, or null. */
        public String inviterCode;
        public MStoreInfo store;
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<String, Account> byMobile = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    /** The last SMS code sent, by mobile and purpose (1 register, 2 password reset). */
    private final Map<String, String> codes = new HashMap<>();
    private int next = 1000;
    private final Map<String, String> cities;

    private final Logistics logistics;

    Accounts(Map<String, String> cities, Logistics logistics) {
        this.cities = cities;
        this.logistics = logistics;
    }

    /** The account with the store id, or null. */
    Account byId(String id) {
        for (Account account : byMobile.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    Account session(String verify) {
        return verify == null ? null : sessions.get(verify);
    }

    public String smsCode(String mobile, int type) {
        return codes.get(mobile + "/" + type);
    }

    public MRet MGetStoreMobileMsg(Call c) {
        String mobile = c.str(0);
        int type = c.dbl(1).intValue();
        if (mobile == null || mobile.isEmpty()) {
            throw new ApiError("请输入手机号码");
        }
        if (type == 1 && byMobile.containsKey(mobile)) {
            throw new ApiError("该手机号已注册");
        }
        if (type == 2 && !byMobile.containsKey(mobile)) {
            throw new ApiError("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return new MRet(0, "验证码已发送");
    }

    private void checkCode(String mobile, int type, String code) {
        if (code == null || !code.equals(codes.get(mobile + "/" + type))) {
            throw new ApiError("验证码错误");
        }
        codes.remove(mobile + "/" + type);
    }

    public MStoreAccount MStoreRegist(Call c) {
        String mobile = c.str(0);
        if (byMobile.containsKey(mobile)) {
            throw new ApiError("该手机号已注册");
        }
        checkCode(mobile, 1, c.str(1));
        Account account = new Account();
        account.id = String.valueOf(next++);
        account.mobile = mobile;
        account.password = c.str(2);
        account.pushId = c.str(4);
        account.inviterCode = c.str(5);
        account.token = account.id + ":" + UUID.randomUUID();
        account.store = new MStoreInfo(account.id, mobile, "", "", "", "", "", 0, "", "", "", "", "", "", "",
                "", "", "", "0", "0.00", "/pay?store=" + account.id);
        byMobile.put(mobile, account);
        return login(account);
    }

    public MStoreAccount MStoreLogin(Call c) {
        Account account = byMobile.get(c.str(0));
        if (account == null || !account.password.equals(c.str(1))) {
            throw new ApiError("用户名或密码错误");
        }
        account.pushId = c.str(3);
        return login(account);
    }

    private MStoreAccount login(Account account) {
        String verify = UUID.randomUUID().toString();
        sessions.put(verify, account);
        return new MStoreAccount(account.id, verify, account.token);
    }

    public MRet MForgetStorePassword(Call c) {
        Account account = byMobile.get(c.str(0));
        if (account == null) {
            throw new ApiError("该手机号未注册");
        }
        checkCode(account.mobile, 2, c.str(1));
        account.password = c.str(2);
        return new MRet(0, "");
    }

    public MRet MStoreLogout(Call c) {
        Account account = c.account();
        sessions.values().removeIf(a -> a == account);
        return new MRet(0, "");
    }

    public MStoreInfo MGetStoreInfo(Call c) {
        return c.account().store;
    }

    /**
     * Sets each field whose slot is not null: name, logo, remark, address, isClose, openTime,
     * cateId, areaCode, phone, myCateId, myRemark, jyCateId, jyRemark, imgs, wxImg, zfbImg,
     * responsibility.
     */
    public MStoreInfo MUpdateStoreInfo(Call c) {
        MStoreInfo store = c.account().store;
        String[] slots = new String[17];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = c.str(i);
        }
        if (slots[7] != null && !cities.containsKey(slots[7])) {
            throw new ApiError("城市不存在");
        }
        if (c.str(18) != null && !c.str(18).matches("\\d{1,9}")) {
            throw new ApiError("请输入正确的时限");
        }
        store.name = or(slots[0], store.name);
        store.logo = or(slots[1], store.logo);
        store.remark = or(slots[2], store.remark);
        store.address = or(slots[3], store.address);
        store.isClose = slots[4] == null ? store.isClose : c.dbl(4).intValue();
        store.openTime = or(slots[5], store.openTime);
        store.cateId = or(slots[6], store.cateId);
        store.areaCode = or(slots[7], store.areaCode);
        store.areaName = slots[7] == null ? store.areaName : cities.get(slots[7]);
        store.phone = or(slots[8], store.phone);
        store.myCateId = or(slots[9], store.myCateId);
        store.myRemark = or(slots[10], store.myRemark);
        store.jyCateId = or(slots[11], store.jyCateId);
        store.jyRemark = or(slots[12], store.jyRemark);
        store.imgs = or(slots[13], store.imgs);
        store.wxImg = or(slots[14], store.wxImg);
        store.zfbImg = or(slots[15], store.zfbImg);
        store.responsibility = or(slots[16], store.responsibility);
        // after the 17 store fields: the delivery-time limit flag and hours
        MStoreTimeInfo time = logistics.time(c.account().id);
        time.flag = c.str(17) == null ? time.flag : c.dbl(17).intValue();
        time.limitHour = c.str(18) == null ? time.limitHour : Integer.valueOf(c.str(18));
        return store;
    }

    private static String or(String value, String current) {
        return value == null ? current : value;
    }
}
