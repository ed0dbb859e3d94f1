// Stand-in back-end server: system parameters, cities and departments, small pages and the stores'
// feedback to the platform.
package server;

import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCateList;
import com.daltetia.fx.proto.MCity;
import com.daltetia.fx.proto.MCityList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Settings {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> pages = new LinkedHashMap<>();
    /** Feedback sent by stores: account id and text. */
    public final List<String[]> feedback = new ArrayList<>();

    Settings() {
        params.put("1007", "顺丰速运,圆通速递,中通快递,申通快递,韵达快递,EMS");
        params.put("1008", "支付宝,建设银行,农业银行");
        params.put("1009", "4006001009");
        params.put("1010", "初级技师,中级技师,高级技师,主任技师");
        pages.put("bzzx", "<h3>帮助中心</h3><p>商品、订单、会员卡与收款的使用说明。</p>");
        pages.put("about", "<h3>关于我们</h3><p>门店管理商家版。</p>");
        pages.put("mzsm", "<h3>免责声明</h3><p>个人收款码由商家自行设置，款项直接进入商家个人账户，平台不承担由此产生的纠纷责任。</p>");
    }

    /** The cities a store or technician may be in, by area code. */
    public final Map<String, String> cities = new LinkedHashMap<>();
    /** The departments a technician may belong to. */
    public final List<MCate> departments = new ArrayList<>();
    /** The platform's goods categories. */
    public final List<MCate> goodsCategories = new ArrayList<>();

    {
        String[] names = {"北京市", "上海市", "广州市", "深圳市", "杭州市", "南京市", "成都市", "武汉市", "重庆市", "西安市"};
        String[] codes = {"110100", "310100", "440100", "440300", "330100", "320100", "510100", "420100", "500100", "610100"};
        for (int i = 0; i < names.length; i++) {
            cities.put(codes[i], names[i]);
        }
        String[] titles = {"推拿科", "针灸科", "康复科", "中医科", "儿科", "妇科"};
        for (int i = 0; i < titles.length; i++) {
            departments.add(new MCate(String.valueOf(101 + i), titles[i], i + 1));
        }
        String[] goods = {"推拿按摩", "足疗", "美容护肤", "母婴护理", "早教课程"};
        for (int i = 0; i < goods.length; i++) {
            goodsCategories.add(new MCate(String.valueOf(201 + i), goods[i], i + 1));
        }
    }

    public MCityList MCityList(Call c) {
        List<MCity> list = new ArrayList<>();
        for (Map.Entry<String, String> city : cities.entrySet()) {
            list.add(new MCity(city.getKey(), city.getValue()));
        }
        return new MCityList(list);
    }

    public MCateList MDepartmentList(Call c) {
        return new MCateList(departments);
    }

    public MRet MSysParamByCode(Call c) {
        String value = params.get(c.str(0));
        if (value == null) {
            throw new ApiError("参数不存在");
        }
        return new MRet(0, value);
    }

    public MRet MFeedback(Call c) {
        String content = c.str(0);
        if (content == null || content.trim().isEmpty() || content.length() > 120) {
            throw new ApiError("请输入120字以内的反馈内容");
        }
        feedback.add(new String[]{c.account().id, content});
        return new MRet(0, "");
    }
}
