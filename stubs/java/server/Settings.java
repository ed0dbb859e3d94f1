// Stand-in back-end server: system parameters, small pages and the stores' feedback to the platform.
package server;

import com.daltetia.common.proto.MRet;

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
        pages.put("bzzx", "<h3>帮助中心</h3><p>商品、订单、会员卡与收款的使用说明。</p>");
        pages.put("about", "<h3>关于我们</h3><p>门店管理商家版。</p>");
        pages.put("mzsm", "<h3>免责声明</h3><p>个人收款码由商家自行设置，款项直接进入商家个人账户，平台不承担由此产生的纠纷责任。</p>");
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
