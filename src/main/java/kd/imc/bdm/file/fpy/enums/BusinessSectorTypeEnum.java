/*
 * Maps two-digit business sector codes to their descriptive text. Each constant pairs a fixed code
 * string with a message. getBusinessSectorTypeEnumByValue finds a constant by exact code match,
 * and getBusinessSectorTypeMsgByValue builds on it to turn a comma-separated list of codes into a
 * comma-separated list of messages. Both lookups scan values() in declaration order and return
 * null rather than throwing when nothing matches.
 */
package kd.imc.bdm.file.fpy.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * 业务板块类型
 */
public enum BusinessSectorTypeEnum {

    /**
     * Codes run from "01" to "43" with no repeats, so the first match in a scan is the only match.
     * Matching is on the exact string, so "1" does not find "01".
     */
    MANUFACTURERS_OF_REFINED_OIL("01", "成品油生产企业"),
    DISTRIBUTORS_OF_REFINED_OIL("02", "成品油经销企业"),
    DOMESTIC_MOTOR_VEHICLE_MANUFACTURERS("03", "国内机动车生产企业"),
    FOREIGN_MOTOR_VEHICLE_MANUFACTURERS_WITH_REPRESENTATIVE_OFFICES_OR_GENERAL_AUTHORIZED_AGENTS_IN_CHINA("04", "进口机动车生产企业驻我国办事机构或总授权代理机构"),
    AUTHORIZED_MOTOR_VEHICLE_DEALERS("05", "机动车授权经销企业"),
    OTHER_MOTOR_VEHICLE_TRADERS("06", "其他机动车贸易商"),
    SECOND_HAND_CAR_MARKETS("07", "二手车市场"),
    SECOND_HAND_CAR_DEALERS("08", "二手车经销企业"),
    SECOND_HAND_CAR_AUCTION_COMPANIES("09", "二手车拍卖企业"),
    RARE_EARTH_ORE_MINING_COMPANIES("10", "稀土矿产企业"),
    RARE_EARTH_REFINING_AND_SEPARATION_COMPANIES("11", "稀土冶炼分离企业"),
    OTHER_RARE_EARTH_COMPANIES("12", "稀土其他企业"),
    /**
     * Codes "13" to "16" have their own text naming several of the categories "10" to "12"
     * together, so "13" and "10,11,12" cover the same categories but render differently: one
     * message versus three joined by commas.
     */
    RARE_EARTH_ORE_MINING_REFINING_SEPARATION_AND_OTHER_RARE_EARTH_COMPANIES("13", "稀土矿产企业、稀土冶炼分离企业、稀土其他企业"),
    RARE_EARTH_ORE_MINING_AND_REFINING_SEPARATION_COMPANIES("14", "稀土矿产企业、稀土冶炼分离企业"),
    RARE_EARTH_ORE_MINING_AND_OTHER_RARE_EARTH_COMPANIES("15", "稀土矿产企业、稀土其他企业"),
    RARE_EARTH_REFINING_SEPARATION_AND_OTHER_RARE_EARTH_COMPANIES("16", "稀土冶炼分离企业、稀土其他企业"),
    CIGARETTE_MANUFACTURERS("17", "卷烟生产企业"),
    CIGARETTE_WHOLESALERS("18", "卷烟批发企业"),
    CIGARETTE_EXPORTERS("19", "卷烟出口企业"),
    PRODUCTION_ORIENTED_EXPORT_COMPANIES("20", "生产型出口企业"),
    FOREIGN_TRADE_ORIENTED_EXPORT_COMPANIES("21", "外贸型出口企业"),
    COMPREHENSIVE_FOREIGN_TRADE_SERVICE_COMPANIES("22", "外贸综合服务企业"),
    FREE_TRADE_ZONE_PILOT_COMPANIES("23", "自贸区试点企业"),
    COMPANIES_IN_SPECIAL_SUPERVISORY_ZONES("24", "特殊监管区内企业"),
    VALUE_ADDED_TAX_GENERAL_TAXPAYER_QUALIFICATION_TEST_POINT("25", "增值税一般纳税人资格试点"),
    MARKET_PROCUREMENT_TEST_POINT("26", "市场采购试点"),
    TAX_REFUND_SHOPS("27", "退税商店"),
    E_COMMERCE_EXPORT_COMPANIES("28", "电子商务出口企业"),
    EXPORT_TAX_REBATE_POLICY_ELIGIBLE_LEASING_COMPANIES("29", "享受出口退税政策的融资租赁企业"),
    VALUE_ADDED_TAX_ZERO_RATED_TAXABLE_SERVICE_PROVIDERS("30", "增值税零税率应税服务提供者"),
    REAL_ESTATE_DEVELOPMENT_COMPANIES("31", "房地产开发企业"),
    AGRICULTURAL_PRODUCT_PROCESSING_COMPANIES("32", "农产品深加工企业"),
    PURCHASERS_OF_NAPHTHA_AND_FUEL_OIL_ELIGIBLE_FOR_CONSUMPTION_TAX_REFUND("33", "外购石脑油、燃料油用于消费税退税企业"),
    OTHER_TRADERS_ENGAGED_IN_MOTOR_VEHICLE_IMPORTS("34", "从事机动车进口的其他贸易商"),
    SELF_PRODUCERS_OF_AGRICULTURAL_PRODUCTS("35", "自产农产品者"),
    AGRICULTURAL_PRODUCT_PROCUREMENT_COMPANIES("36", "农产品收购企业"),
    PHOTOVOLTAIC_PROCUREMENT_COMPANIES("37", "光伏收购企业"),
    HOUSING_LEASING_COMPANIES("38", "住房租赁企业"),
    WINTER_OLYMPICS_TAX_REFUND_COMPANIES("39", "冬奥会退税企业"),
    RECYCLING_OF_RENEWABLE_RESOURCES("40", "再生资源回收"),
    ULTRA_LUXURY_AUTOMOBILE_RETAIL_COMPANIES("41", "超豪华汽车零售企业"),
    E_CIGARETTE_MANUFACTURERS("42", "电子烟生产企业"),
    E_CIGARETTE_WHOLESALERS("43", "电子烟批发企业");

    private final String value;

    private final String msg;

    BusinessSectorTypeEnum(String value, String msg) {
        this.value = value;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null or empty input returns null before the scan, so a blank value gives null instead of an
     * exception.
     */
    public static BusinessSectorTypeEnum getBusinessSectorTypeEnumByValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        for (BusinessSectorTypeEnum businessSectorTypeEnum : BusinessSectorTypeEnum.values()) {
            if (businessSectorTypeEnum.value.equals(value)) {
                return businessSectorTypeEnum;
            }
        }
        return null;
    }

    /**
     * 根据value获取Msg
     * 传递的值可能是多选，需要按照逗号进行拆分
     * 根据每一个具体的value去获取对应的msg信息
     *
     * @param value 枚举值
     * @return msg
     */
    public static String getBusinessSectorTypeMsgByValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        StringBuilder msg = null;
        // String.split drops trailing empty pieces. An inner empty piece, as in "01,,02", becomes
        // null in the lookup and is skipped. Pieces are not trimmed, so " 02" matches nothing.
        String[] valueArr = value.split(",");
        for (String value1 : valueArr) {
            BusinessSectorTypeEnum businessSectorTypeEnum = getBusinessSectorTypeEnumByValue(value1);
            if (businessSectorTypeEnum != null) {
                // The separator goes in only before the second and later matched messages, so
                // unknown codes leave no stray commas: "01,99,17" gives the
                // MANUFACTURERS_OF_REFINED_OIL and CIGARETTE_MANUFACTURERS messages joined by one
                // comma.
                if (msg == null) {
                    msg = new StringBuilder();
                } else {
                    msg.append(",");
                }
                msg.append(businessSectorTypeEnum.getMsg());
            }
        }
        // Null, not an empty string, when no code matched.
        return msg == null ? null : msg.toString();
    }


}
