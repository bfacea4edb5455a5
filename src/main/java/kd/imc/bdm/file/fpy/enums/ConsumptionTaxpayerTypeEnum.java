/*
 * Maps two-digit consumption taxpayer codes to their text. Each constant keeps its message in a
 * MultiLangEnumBridge built from default text, a resource key and a resource group, and getMsg
 * asks the bridge for the text on every call. getConsumptionTaxpayerTypeEnumByValue finds a
 * constant by exact code. getConsumptionTaxpayerTypeMsgByValue uses it to turn a comma-separated
 * code list into a comma-separated message list, returning null when nothing matches.
 */
package kd.imc.bdm.file.fpy.enums;

import kd.imc.bdm.common.constant.MultiLangEnumBridge;

import org.apache.commons.lang3.StringUtils;

/**
 * 消费税纳税人类型
 */
public enum ConsumptionTaxpayerTypeEnum {

    /**
     * Codes run from "01" to "29" without repeats, and resource keys are numbered one below the
     * code: "01" uses ConsumptionTaxpayerTypeEnum_0 and "29" uses ConsumptionTaxpayerTypeEnum_28.
     * A new constant needs both a new code and a key not already used.
     */
    CIGARETTE_MANUFACTURERS("01", new MultiLangEnumBridge("卷烟生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_0", "imc-bdm-file")),
    CIGARETTE_WHOLESALERS("02", new MultiLangEnumBridge("卷烟批发消费税纳税人", "ConsumptionTaxpayerTypeEnum_1", "imc-bdm-file")),
    LIQUOR_MANUFACTURERS("03", new MultiLangEnumBridge("白酒生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_2", "imc-bdm-file")),
    YELLOW_WINE_MANUFACTURERS("04", new MultiLangEnumBridge("黄酒生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_3", "imc-bdm-file")),
    BEER_MANUFACTURERS("05", new MultiLangEnumBridge("啤酒生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_4", "imc-bdm-file")),
    OTHER_SPIRITS_MANUFACTURERS("06", new MultiLangEnumBridge("其他酒生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_5", "imc-bdm-file")),
    AUTOMOBILE_MANUFACTURERS("07", new MultiLangEnumBridge("小汽车生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_6", "imc-bdm-file")),
    LUXURY_AUTOMOBILE_MANUFACTURERS("08", new MultiLangEnumBridge("超豪华小汽车消费税纳税人", "ConsumptionTaxpayerTypeEnum_7", "imc-bdm-file")),
    GASOLINE_MANUFACTURERS("09", new MultiLangEnumBridge("汽油生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_8", "imc-bdm-file")),
    NAPHTHA_MANUFACTURERS("10", new MultiLangEnumBridge("石脑油生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_9", "imc-bdm-file")),
    SOLVENT_OIL_MANUFACTURERS("11", new MultiLangEnumBridge("溶剂油生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_10", "imc-bdm-file")),
    LUBRICANT_OIL_MANUFACTURERS("12", new MultiLangEnumBridge("润滑油生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_11", "imc-bdm-file")),
    DIESEL_MANUFACTURERS("13", new MultiLangEnumBridge("柴油生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_12", "imc-bdm-file")),
    AVIATION_KEROSENE_MANUFACTURERS("14", new MultiLangEnumBridge("航空煤油生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_13", "imc-bdm-file")),
    FUEL_OIL_MANUFACTURERS("15", new MultiLangEnumBridge("燃料油生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_14", "imc-bdm-file")),
    BATTERY_MANUFACTURERS("16", new MultiLangEnumBridge("电池生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_15", "imc-bdm-file")),
    PAINT_MANUFACTURERS("17", new MultiLangEnumBridge("涂料生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_16", "imc-bdm-file")),
    HIGH_END_COSMETICS_MANUFACTURERS("18", new MultiLangEnumBridge("高档化妆品生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_17", "imc-bdm-file")),
    GOLD_SILVER_PLATINUM_JEWELRY_DIAMOND_JEWELRY_RETAILERS("19", new MultiLangEnumBridge("金银首饰、铂金首饰和钻石及钻石饰品零售消费税纳税人", "ConsumptionTaxpayerTypeEnum_18", "imc-bdm-file")),
    OTHER_PRECIOUS_JEWELRY_GEMSTONE_MANUFACTURERS("20", new MultiLangEnumBridge("其他贵重首饰和珠宝玉石生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_19", "imc-bdm-file")),
    FIREWORKS_MANUFACTURERS("21", new MultiLangEnumBridge("鞭炮焰火生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_20", "imc-bdm-file")),
    MOTORCYCLE_MANUFACTURERS("22", new MultiLangEnumBridge("摩托车生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_21", "imc-bdm-file")),
    GOLF_BALLS_AND_EQUIPMENT_MANUFACTURERS("23", new MultiLangEnumBridge("高尔夫球及球具生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_22", "imc-bdm-file")),
    LUXURY_WATCH_MANUFACTURERS("24", new MultiLangEnumBridge("高档手表生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_23", "imc-bdm-file")),
    YACHT_MANUFACTURERS("25", new MultiLangEnumBridge("游艇生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_24", "imc-bdm-file")),
    WOODEN_DISPOSABLE_CHOPSTICKS_MANUFACTURERS("26", new MultiLangEnumBridge("木制一次性筷子生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_25", "imc-bdm-file")),
    SOLID_WOOD_FLOORING_MANUFACTURERS("27", new MultiLangEnumBridge("实木地板生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_26", "imc-bdm-file")),
    CIGARS_MANUFACTURERS("28", new MultiLangEnumBridge("雪茄烟生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_27", "imc-bdm-file")),
    TOBACCO_RAW_MATERIALS_MANUFACTURERS("29", new MultiLangEnumBridge("烟丝生产消费税纳税人", "ConsumptionTaxpayerTypeEnum_28", "imc-bdm-file"));

    private final String value;

    /**
     * The bridge is held instead of the text itself, so the message is produced when it is asked
     * for, not when the enum is loaded.
     */
    private final MultiLangEnumBridge bridge;

    ConsumptionTaxpayerTypeEnum(String value, MultiLangEnumBridge bridge) {
        this.value = value;
        this.bridge = bridge;
    }

    /**
     * Calls loadKDString on every call without caching, so the result is whatever the bridge
     * returns at that moment.
     */
    public String getMsg() {
        return bridge.loadKDString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Blank input returns null before the scan. Otherwise it makes a linear pass over values() and
     * stops at the first exact match, so "1" does not find "01".
     */
    public static ConsumptionTaxpayerTypeEnum getConsumptionTaxpayerTypeEnumByValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        for (ConsumptionTaxpayerTypeEnum consumptionTaxpayerTypeEnum : ConsumptionTaxpayerTypeEnum.values()) {
            if (consumptionTaxpayerTypeEnum.value.equals(value)) {
                return consumptionTaxpayerTypeEnum;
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
    public static String getConsumptionTaxpayerTypeMsgByValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        StringBuilder msg = null;
        // split drops trailing empty pieces. An inner empty piece becomes null in the lookup and
        // is skipped. Pieces are not trimmed, so "01, 02" matches only "01".
        String[] valueArr = value.split(",");
        for (String value1 : valueArr) {
            ConsumptionTaxpayerTypeEnum consumptionTaxpayerTypeEnum = getConsumptionTaxpayerTypeEnumByValue(value1);
            if (consumptionTaxpayerTypeEnum != null) {
                // The comma is added only before the second and later found messages: "03,xx,05"
                // gives the LIQUOR_MANUFACTURERS and BEER_MANUFACTURERS messages with a single
                // comma between them.
                if (msg == null) {
                    msg = new StringBuilder();
                } else {
                    msg.append(",");
                }
                msg.append(consumptionTaxpayerTypeEnum.getMsg());
            }
        }
        // Null, not an empty string, when no piece matched.
        return msg == null ? null : msg.toString();
    }
}
