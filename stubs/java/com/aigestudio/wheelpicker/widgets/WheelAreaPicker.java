// Stand-in for WheelPicker's area picker (com.aigestudio.wheelpicker, not served here): three wheels,
// province, city and district; turning one wheel fills the next with that place's parts. The real
// library ships the whole country's list; this stand-in carries a short list of provinces and cities
// (with their administrative codes) and some of their districts.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelAreaPicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    /** "code province|code city:district district ...;code city:districts ..." */
    private static final String[] REGIONS = {
            "110000 北京市|110100 北京市:东城区 西城区 朝阳区 丰台区 石景山区 海淀区",
            "120000 天津市|120100 天津市:和平区 河东区 河西区 南开区 河北区 红桥区",
            "310000 上海市|310100 上海市:黄浦区 徐汇区 长宁区 静安区 普陀区 虹口区 杨浦区 浦东新区",
            "500000 重庆市|500100 重庆市:渝中区 江北区 沙坪坝区 九龙坡区 南岸区 渝北区",
            "320000 江苏省|320100 南京市:玄武区 秦淮区 建邺区 鼓楼区 栖霞区;320200 无锡市:梁溪区 锡山区 惠山区 滨湖区;"
                    + "320500 苏州市:姑苏区 虎丘区 吴中区 相城区 吴江区",
            "330000 浙江省|330100 杭州市:上城区 拱墅区 西湖区 滨江区 萧山区 余杭区;330200 宁波市:海曙区 江北区 北仑区 镇海区 鄞州区;"
                    + "330300 温州市:鹿城区 龙湾区 瓯海区",
            "350000 福建省|350100 福州市:鼓楼区 台江区 仓山区 马尾区 晋安区;350200 厦门市:思明区 海沧区 湖里区 集美区 同安区 翔安区",
            "370000 山东省|370100 济南市:历下区 市中区 槐荫区 天桥区 历城区;370200 青岛市:市南区 市北区 黄岛区 崂山区 李沧区 城阳区",
            "420000 湖北省|420100 武汉市:江岸区 江汉区 硚口区 汉阳区 武昌区 青山区 洪山区",
            "440000 广东省|440100 广州市:荔湾区 越秀区 海珠区 天河区 白云区 黄埔区 番禺区;440300 深圳市:罗湖区 福田区 南山区 宝安区 龙岗区 盐田区;"
                    + "440400 珠海市:香洲区 斗门区 金湾区;440600 佛山市:禅城区 南海区 顺德区 三水区 高明区",
            "510000 四川省|510100 成都市:锦江区 青羊区 金牛区 武侯区 成华区;510700 绵阳市:涪城区 游仙区",
    };

    private final WheelPicker mProvincePicker;
    private final WheelPicker mCityPicker;
    private final WheelPicker mAreaPicker;

    public WheelAreaPicker(Context context) {
        this(context, null);
    }

    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mProvincePicker = addWheel(context);
        mCityPicker = addWheel(context);
        mAreaPicker = addWheel(context);
        // The library loads its full region list from a data file in its own assets; this stub
        // reads no asset and builds the province wheel from the REGIONS table alone, so only the
        // provinces listed there can be picked.
        List<String> provinces = new ArrayList<>();
        for (String region : REGIONS) {
            provinces.add(name(region.substring(0, region.indexOf('|'))));
        }
        mProvincePicker.setData(provinces);
        fillCities();
    }

    private WheelPicker addWheel(Context context) {
        WheelPicker wheel = new WheelPicker(context);
        wheel.setOnItemSelectedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return wheel;
    }

    private static String name(String codeAndName) {
        return codeAndName.substring(codeAndName.indexOf(' ') + 1);
    }

    private static int code(String codeAndName) {
        return Integer.parseInt(codeAndName.substring(0, codeAndName.indexOf(' ')));
    }

    private String province() {
        String region = REGIONS[mProvincePicker.getCurrentItemPosition()];
        return region.substring(0, region.indexOf('|'));
    }

    /** "code city:districts" entries of the chosen province. */
    private String[] cities() {
        String region = REGIONS[mProvincePicker.getCurrentItemPosition()];
        return region.substring(region.indexOf('|') + 1).split(";");
    }

    private String city() {
        String entry = cities()[mCityPicker.getCurrentItemPosition()];
        return entry.substring(0, entry.indexOf(':'));
    }

    private void fillCities() {
        List<String> names = new ArrayList<>();
        for (String entry : cities()) {
            names.add(name(entry.substring(0, entry.indexOf(':'))));
        }
        mCityPicker.setData(names);
        mCityPicker.setSelectedItemPosition(0);
        fillAreas();
    }

    private void fillAreas() {
        String entry = cities()[mCityPicker.getCurrentItemPosition()];
        mAreaPicker.setData(new ArrayList<>(Arrays.asList(entry.substring(entry.indexOf(':') + 1).split(" "))));
        mAreaPicker.setSelectedItemPosition(0);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker == mProvincePicker) {
            fillCities();
        } else if (picker == mCityPicker) {
            fillAreas();
        }
    }

    public String getProvince() {
        return name(province());
    }

    public String getCity() {
        return name(city());
    }

    public String getArea() {
        return mAreaPicker.getData().get(mAreaPicker.getCurrentItemPosition());
    }

    public int getProvinceCode() {
        return code(province());
    }

    public int getCityCode() {
        return code(city());
    }
}
