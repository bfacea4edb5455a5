/*
 * Supplies three region lookup tables, each built as a new HashMap on every call, so a caller may
 * change its copy without affecting other callers. Keys are numeric region codes: two digits for a
 * provincial-level region, or four digits for the listed separately administered cities such as
 * 2102 or 4403. getAreaMap and getJJZAreaMap map those codes to display labels. getTaxBureauMap
 * uses four-digit keys that extend the same codes, so a province code plus "00" (32 becomes 3200)
 * or a city code unchanged finds that region's tax bureau.
 */
package kd.imc.bdm.file.fpy.util;

import java.util.HashMap;
import java.util.Map;

public class AreaUtil {
	/**
	 * Maps each region code to its Chinese name only. For example, "32" gives 江苏省 and the city key
	 * "3302" gives 宁波市, so a caller can look up either the two-digit prefix or the four-digit code
	 * of the same number.
	 */
	public static Map<String, String> getAreaMap() {
		Map<String, String> areaMap = new HashMap<>(32);
		areaMap.put("11", "北京市");
		areaMap.put("12", "天津市");
		areaMap.put("13", "河北省");
		areaMap.put("14", "山西省");
		areaMap.put("15", "内蒙古自治区");
		areaMap.put("21", "辽宁省");
		areaMap.put("2102", "大连市");
		areaMap.put("22", "吉林省");
		areaMap.put("23", "黑龙江省");
		areaMap.put("31", "上海市");
		areaMap.put("32", "江苏省");
		areaMap.put("33", "浙江省");
		areaMap.put("3302", "宁波市");
		areaMap.put("34", "安徽省");
		areaMap.put("35", "福建省");
		areaMap.put("3502", "厦门市");
		areaMap.put("36", "江西省");
		areaMap.put("37", "山东省");
		areaMap.put("3702", "青岛市");
		areaMap.put("41", "河南省");
		areaMap.put("42", "湖北省");
		areaMap.put("43", "湖南省");
		areaMap.put("44", "广东省");
		areaMap.put("4403", "深圳市");
		areaMap.put("45", "广西壮族自治区");
		areaMap.put("46", "海南省");
		areaMap.put("50", "重庆市");
		areaMap.put("51", "四川省");
		areaMap.put("52", "贵州省");
		areaMap.put("53", "云南省");
		areaMap.put("54", "西藏自治区");
		areaMap.put("61", "陕西省");
		areaMap.put("62", "甘肃省");
		areaMap.put("63", "青海省");
		areaMap.put("64", "宁夏回族自治区");
		areaMap.put("65", "新疆维吾尔自治区");
		return areaMap;
	}

	/**
	 * Uses the same keys as getAreaMap plus 71, 81 and 82, with each value written as a Latin
	 * label, a hyphen, then the Chinese name. Splitting on the first hyphen therefore separates
	 * the two parts, for example "HENAN" and "河南省" for "41".
	 */
	public static Map<String, String> getJJZAreaMap() {
		Map<String, String> areaMap = new HashMap<>(32);
		areaMap.put("11", "BEIJING-北京市");
		areaMap.put("12", "TIANJIN-天津市");
		areaMap.put("13", "HEIBEI-河北省");
		areaMap.put("14", "SHANXI-山西省");
		areaMap.put("15", "NEIMENG-内蒙古自治区");
		areaMap.put("21", "NIAOLING-辽宁省");
		areaMap.put("2102", "DALIAN-大连市");
		areaMap.put("22", "JINING-吉林省");
		areaMap.put("23", "HEILONGJIANG-黑龙江省");
		areaMap.put("31", "SHANGHAI-上海市");
		areaMap.put("32", "JIANGSU-江苏省");
		areaMap.put("33", "ZHEJIANG-浙江省");
		areaMap.put("3302", "NINGBO-宁波市");
		areaMap.put("34", "ANHUI-安徽省");
		areaMap.put("35", "FUJIAN-福建省");
		areaMap.put("3502", "XIAMEN-厦门市");
		areaMap.put("36", "JIANGXI-江西省");
		areaMap.put("37", "SHANDONG-山东省");
		areaMap.put("3702", "QINGDAO-青岛市");
		areaMap.put("41", "HENAN-河南省");
		areaMap.put("42", "HUBEI-湖北省");
		areaMap.put("43", "HUNAN-湖南省");
		areaMap.put("44", "GUANGDONG-广东省");
		areaMap.put("4403", "SHENZHEN-深圳市");
		areaMap.put("45", "GUANGXI-广西壮族自治区");
		areaMap.put("46", "HAINAN-海南省");
		areaMap.put("50", "CHONGQING-重庆市");
		areaMap.put("51", "SICHUAN-四川省");
		areaMap.put("52", "GUIZHOU-贵州省");
		areaMap.put("53", "YUNNAN-云南省");
		areaMap.put("54", "XIZANG-西藏自治区");
		// The suffix 61 keeps this label distinct from the identical Latin label used for key
		// "14".
		areaMap.put("61", "SHANXI61-陕西省");
		areaMap.put("62", "GANSU-甘肃省");
		areaMap.put("63", "QINGHAI-青海省");
		areaMap.put("64", "NINGXIA-宁夏回族自治区");
		areaMap.put("65", "XINJIANG-新疆维吾尔自治区");
		areaMap.put("71", "TAIWAN-台湾省");
		areaMap.put("81", "XIANGGANG-香港特别行政区");
		areaMap.put("82", "AOMEN-澳门特别行政区");
		return areaMap;
	}

	/**
	 * Each value joins an 11-digit bureau code and the bureau name with a hyphen, so splitting on
	 * the first hyphen yields both parts.
	 */
	public static Map<String, String> getTaxBureauMap() {
		Map<String, String> areaBureauMap = new HashMap<>(32);
		
		// This central entry is the only key not built from a region code, and its code is all
		// zeros rather than following the rule below.
		areaBureauMap.put("0000", "00000000000-中央税务局");
		
		// Every regional code is "1" + the four-digit key + "000000". For example, key "2102"
		// gives 1 + 2102 + 000000 = 12102000000.
		areaBureauMap.put("1100", "11100000000-国家税务总局北京市税务局");
		areaBureauMap.put("1200", "11200000000-国家税务总局天津市税务局");
		areaBureauMap.put("1300", "11300000000-国家税务总局河北省税务局");
		areaBureauMap.put("1400", "11400000000-国家税务总局山西省税务局");
		areaBureauMap.put("1500", "11500000000-国家税务总局内蒙古自治区税务局");
		areaBureauMap.put("2100", "12100000000-国家税务总局辽宁省税务局");
		areaBureauMap.put("2102", "12102000000-国家税务总局大连市税务局");
		areaBureauMap.put("2200", "12200000000-国家税务总局吉林省税务局");
		areaBureauMap.put("2300", "12300000000-国家税务总局黑龙江省税务局");
		areaBureauMap.put("3100", "13100000000-国家税务总局上海市税务局");
		areaBureauMap.put("3200", "13200000000-国家税务总局江苏省税务局");
		areaBureauMap.put("3300", "13300000000-国家税务总局浙江省税务局");
		areaBureauMap.put("3302", "13302000000-国家税务总局宁波市税务局");
		areaBureauMap.put("3400", "13400000000-国家税务总局安徽省税务局");
		areaBureauMap.put("3500", "13500000000-国家税务总局福建省税务局");
		areaBureauMap.put("3502", "13502000000-国家税务总局厦门市税务局");
		areaBureauMap.put("3600", "13600000000-国家税务总局江西省税务局");
		areaBureauMap.put("3700", "13700000000-国家税务总局山东省税务局");
		areaBureauMap.put("3702", "13702000000-国家税务总局青岛市税务局");
		areaBureauMap.put("4100", "14100000000-国家税务总局河南省税务局");
		areaBureauMap.put("4200", "14200000000-国家税务总局湖北省税务局");
		areaBureauMap.put("4300", "14300000000-国家税务总局湖南省税务局");
		areaBureauMap.put("4400", "14400000000-国家税务总局广东省税务局");
		areaBureauMap.put("4403", "14403000000-国家税务总局深圳市税务局");
		areaBureauMap.put("4500", "14500000000-国家税务总局广西壮族自治区税务局");
		areaBureauMap.put("4600", "14600000000-国家税务总局海南省税务局");
		areaBureauMap.put("5000", "15000000000-国家税务总局重庆市税务局");
		areaBureauMap.put("5100", "15100000000-国家税务总局四川省税务局");
		areaBureauMap.put("5200", "15200000000-国家税务总局贵州省税务局");
		areaBureauMap.put("5300", "15300000000-国家税务总局云南省税务局");
		areaBureauMap.put("5400", "15400000000-国家税务总局西藏自治区税务局");
		areaBureauMap.put("6100", "16100000000-国家税务总局陕西省税务局");
		areaBureauMap.put("6200", "16200000000-国家税务总局甘肃省税务局");
		areaBureauMap.put("6300", "16300000000-国家税务总局青海省税务局");
		areaBureauMap.put("6400", "16400000000-国家税务总局宁夏回族自治区税务局");
		areaBureauMap.put("6500", "16500000000-国家税务总局新疆维吾尔自治区税务局");
		areaBureauMap.put("7100", "17100000000-国家税务总局台湾省税务局");
		areaBureauMap.put("8100", "18100000000-国家税务总局香港特别行政区税务局");
		areaBureauMap.put("8200", "18200000000-国家税务总局澳门特别行政区税务局");
		return areaBureauMap;
	}


}
