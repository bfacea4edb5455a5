/*
 * Maps special-business codes ("E01" to "E18", plus "02", "00" and "") to a description and an
 * identification group. The group is shared across codes. For example, E05 and E06 both map to
 * "estate", and most codes map to "common". The lookup never returns null, because unmatched input
 * resolves to OTHER.
 */
package kd.imc.bdm.file.fpy.enums;

public enum SpecialTypeEnum {

    /**
     * 成品油
     */
    REFINED_OIL("E01", "成品油","common"),
    /**
     * 稀土
     */
    RARE_EARTH("E02", "稀土","common"),
    /**
     * 建筑服务
     */
    CONSTRUCTION_SERVICE("E03", "建筑服务","construction"),
    /**
     * 货物运输服务
     */
    CARGO_TRANSPORT_SERVICE("E04", "货物运输服务","cargoTransport"),
    /**
     * 不动产销售
     */
    SALE_OF_REAL_ESTATE("E05", "不动产销售","estate"),
    /**
     * 不动产经营租赁服务
     */
    REAL_ESTATE_OPERATING_LEASE("E06", "不动产经营租赁服务","estate"),
    /**
     * 代收车船税
     */
    COLLECT_VEHICLE_AND_SHIP_TAXES("E07", "代收车船税","common"),
    /**
     * 通行费
     */
    TOLL("E08", "通行费","common"),
    /**
     * 旅客运输服务
     */
    PASSENGER_TRANSPORT("E09", "旅客运输服务","passengerTransport"),
    /**
     * 医疗服务（住院）
     */
    MEDICAL_SERVICES_HOSPITAL("E10", "医疗服务（住院）","common"),
    /**
     * 医疗服务（门诊）
     */
    MEDICAL_SERVICES_OUTPATIENT("E11", "医疗服务（门诊）","common"),
    /**
     * 自产农产品销售
     */
    SELF_PRODUCED_AGRICULTURAL_PRODUCTS_FOR_SALE("E12", "自产农产品销售","common"),
    /**
     * 拖拉机和联合收割机
     */
    TRACTORS_AND_COMBINE_HARVESTERS("E13", "拖拉机和联合收割机","common"),
    /**
     * 机动车
     */
    MOTOR_VEHICLE("E14", "机动车","common"),
    /**
     * 二手车
     */
    USED_CAR("E15", "二手车","common"),
    /**
     * 农产品收购
     */
    PURCHASE_OF_AGRICULTURAL_PRODUCTS("E16", "农产品收购","common"),

    /**
     * Second code for the same description as E16, so both "E16" and "02" resolve to a
     * purchase-of-agricultural-products constant with the "common" group.
     */
    PURCHASE_OF_AGRICULTURAL_PRODUCTS_02("02", "农产品收购","common"),
    /**
     * 光伏收购
     */
    PHOTOVOLTAIC_ACQUISITION("E17", "光伏收购","common"),
    /**
     * 卷烟
     */
    CIGARETTE("E18", "卷烟","common"),
    /**
     * 代收车船税
     */
    VESSUESHIP("E07", "代收车船税","vessueShip"),
    /**
     * 不是特定业务
     */
    NOT_SPECIAL("00", "","common"),
    /**
     * 不是特定业务
     */
    OTHER("", "","common");

    private final String value;

    private final String msg;

    /**
     * Group key such as "common", "construction", "cargoTransport", "estate", "passengerTransport"
     * or "vessueShip". Several constants share one key, so it cannot be used to find a single
     * constant.
     */
    private final String identification;

    SpecialTypeEnum(String value, String msg,String identification) {
        this.value = value;
        this.msg = msg;
        this.identification=identification;
    }

    public String getMsg() {
        return msg;
    }

    public String getIdentification(){
      return identification;
    };

    public String getValue() {
        return value;
    }

    /**
     * Scans constants in declaration order and returns the first whose value equals the argument.
     * Because COLLECT_VEHICLE_AND_SHIP_TAXES is declared before VESSUESHIP, "E07" resolves to the
     * former, whose group is "common". "00" gives NOT_SPECIAL. Null or any unknown code falls
     * through to OTHER.
     */
    public static SpecialTypeEnum getSpecialTypeByValue(String value) {
        for (SpecialTypeEnum specialTypeEnum : SpecialTypeEnum.values()) {
            if (specialTypeEnum.value.equals(value)) {
                return specialTypeEnum;
            }
        }
        return OTHER;
    }

}
