// Small working replacement of the mdx framework's region data for DataSelectDialog: a small table
// of provinces, their cities and the cities' districts.
package com.mdx.framework.utility.commons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressChoose {
    private final Map<String, Map<String, String[]>> regions = new LinkedHashMap<>();

    public AddressChoose() {
        region("北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区");
        region("上海市", "上海市", "黄浦区", "徐汇区", "静安区", "浦东新区");
        region("广东省", "广州市", "天河区", "越秀区", "海珠区");
        region("广东省", "深圳市", "福田区", "南山区", "罗湖区");
        region("浙江省", "杭州市", "上城区", "西湖区", "滨江区");
        region("江苏省", "南京市", "玄武区", "鼓楼区", "建邺区");
        region("四川省", "成都市", "锦江区", "青羊区", "武侯区");
    }

    private void region(String province, String city, String... districts) {
        regions.computeIfAbsent(province, k -> new LinkedHashMap<>()).put(city, districts);
    }

    public List<String> provinces() {
        return new ArrayList<>(regions.keySet());
    }

    public List<String> cities(String province) {
        return new ArrayList<>(regions.get(province).keySet());
    }

    public List<String> districts(String province, String city) {
        return Arrays.asList(regions.get(province).get(city));
    }
}
