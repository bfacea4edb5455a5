/*
 * Collects the layout, font, template path and formatting constants for rendering full digital
 * e-invoices to PDF and OFD. Sizes and coordinates are in millimetres, and many appear twice, once
 * as float and once as BigDecimal. Paired values such as LINE_SPACING and LINE_SPACING_BIG must
 * therefore change together. CAL_COEFFICIENT converts millimetres to points as 72 divided by 25.4,
 * rounded half-up to 8 places, which gives 2.83464567; a 210 mm page width thus becomes about
 * 595.28 pt.
 */
package kd.imc.bdm.file.fpy.constants;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FullDigitalEInvoiceConstant {

    public static final Color TEMPLATE_COLOR = new Color(0x80, 0x00, 0x00);// 偏暗的红色

    public static final float TEMPLATE_FONT_SIZE = 9f; // 模板字号

    public static final String FONT_RES_SONG = "fonts/simsun.ttc,0";// 宋体
    public static final String FONT_RES_KAI = "fonts/simkai.ttf"; // 楷体
    public static final String FONT_RES_COUR = "fonts/cour.ttf";// 等宽字体

    /**
     * The default page is 210 by 140 mm, matched by DEFAULT_WIDTH_DECIMAL and
     * DEFAULT_HEIGHT_DECIMAL further down.
     */
    public static final float DEFAULT_WIDTH = 210f;
    public static final float DEFAULT_HEIGHT = 140f;
    public static final float TRANSPORT_INVOICE_OFFSET = 125F;

    /**
     * First-page item limits: 20 lines for general items and 21 for the special-item layout.
     */
    public static final int ITEMS_FIRST_PAGE_SIZE = 20;
    public static final int SPECIAL_FIRST_PAGE_SIZE = 21;
    public static final float LINE_SPACING = 4.5f;
    public static final float SUB_MONEY_SPACING = 5f;

    public static final int PAGE_SIZE = 47;

    // PDF业务数据字段
    public static final String COMMON = "common";
    public static final String SPECIAL_ITEM = "specialItem";
    public static final String SPECIAL_ITEM_UPPER = "SPECIALITEM";
    public static final String MAX_LENGTH = "maxLength";
    public static final String MAX_NUM = "maxNum";

    // 静态文件地址
    public static final String TEMP_TEMPLATE_JSON_PATH = "template/full-digital-invoice-pdf_20240614.json";
    /**
     * Resource paths are relative to the classpath, so renaming a template file requires changing
     * the matching string here.
     */
    public static final String OFD_TEMPLATE_XML_PATH = "template/full-digital-invoice-ofd_20250605.xml";
    public static final String PDF_TEMPLATE_PDF_USER_CAR_PATH = "template/full-digital-user-car-ele.pdf";
    public static final String PDF_TEMPLATE_PDF_CAR_VEHICLE_PATH = "template/full-digital-car-vehicle-ele.pdf";

    public static final BigDecimal DEFAULT_WIDTH_DECIMAL = new BigDecimal("210");
    public static final BigDecimal DEFAULT_HEIGHT_DECIMAL = new BigDecimal("140");

    /**
     * The car-invoice page is 241 by 177.8 mm, wider and taller than the default 210 by 140.
     */
    public static final BigDecimal CAR_WIDTH_DECIMAL = new BigDecimal("241");
    public static final BigDecimal CAR_HEIGHT_DECIMAL = new BigDecimal("177.8");

    /**
     * LINE_SPACING_BIG times DEFAULT_LINE_NUM gives DEFAULT_DETAIL_HEIGHT: 4.5 times 8 is 36.0,
     * the height of an eight-line detail area.
     */
    public static final BigDecimal LINE_SPACING_BIG = new BigDecimal("4.5");
    public static final BigDecimal SUB_MONEY_SPACING_BIG = new BigDecimal("5");
    public static final BigDecimal AMOUNT_REMARK_SPACING_BIG = new BigDecimal("28");
    public static final BigDecimal DEFAULT_LINE_NUM = new BigDecimal("8");
    /**
     * Integer twin of DEFAULT_LINE_NUM; keep both at 8.
     */
    public static final int DEFAULT_LINE_NUM_INT = 8;

    public static final int DEFAULT_REMARK_LINE_NUM_INT = 18;

    public static final int FIRST_REMARK_LINE_NUM_INT = 6;

    public static final int MORE_REMARK_LINE_NUM_INT = 66;

    public static final BigDecimal MORE_REMARK_LINE_DIFF = new BigDecimal("57.2");

    // 非首页，起始Y坐标
    public static final BigDecimal MORE_REMARK_LINE_Y = new BigDecimal("51.8");

    // 备注每行之间的间距
    public static final BigDecimal FIRST_REMARK_LINE_SPACING_BIG = new BigDecimal("3");
    public static final BigDecimal MORE_REMARK_LINE_SPACING_BIG = new BigDecimal("3.5");

    /**
     * Negated at initialization, so the constant holds -23.5.
     */
    public static final BigDecimal MORE_REMARK_LINE_UP_BIG = new BigDecimal("23.5").negate();

    /**
     * Float twins of the two remark spacing BigDecimals, 3 and 3.5.
     */
    public static final float FIRST_REMARK_LINE_SPACING_FLOAT = 3f;
    public static final float MORE_REMARK_LINE_SPACING_FLOAT = 3.5f;

    // 默认明细区域高度
    public static final BigDecimal DEFAULT_DETAIL_HEIGHT =
            LINE_SPACING_BIG.multiply(DEFAULT_LINE_NUM);

    // 交通运输发票二次处理类别
    public static final String CARGO_TRANSPORT = "cargo_transport";// 货运
    /**
     * Comma-separated field names; splitting on COMMA yields five cargo fields here and seven
     * passenger fields below.
     */
    public static final String CARGO_TRANSPORT_FIELD =
            "transportType,licensePlate,startPlace,endPlace,transportGoods";

    public static final String PASSENGER_TRANSPORT = "passenger_transport";// 客运
    public static final String PASSENGER_TRANSPORT_FIELD =
            "traveler,cardNo,travelDate,startPlace,endPlace,seatClass,transportType";

    public static final String separator = "/";

    /**
     * Each bound is four comma-separated numbers in one string, so readers must split it and trim
     * the spaces after each comma.
     */
    public static final String QR_CODE_BOUND = "8, 6, 20, 20";
    public static final String CAR_QR_CODE_BOUND = "23, 10, 20, 20";

    public static final String FONT_ALIGN_MIDDLE = "middle";
    public static final String FONT_ALIGN_RIGHT = "right";

    public static final String FILE_TYPE_PDF = "pdf";
    public static final String FILE_TYPE_OFD = "ofd";

    public static final String FILE_TYPE_XML = "xml";

    public static final String FILE_TYPE_ZIP_SUFFIX = ".zip";

    public static final String FILE_TYPE_XML_SUFFIX = ".xml";

    public static final String COMMA = ",";

    public static final char SPACE = ' ';

    // 制表符，这里用四个空格。
    public static final String TAB = "    ";


    // 计算从mm换算成pt, 约定 1inch = 25.4mm, 1inch = 72pt
    public static final BigDecimal CAL_COEFFICIENT = new BigDecimal("72").divide(new BigDecimal("25.4"),
            8, RoundingMode.HALF_UP);

    public static final BigDecimal RIGHT_LINE_X = new BigDecimal("205.75");
    public static final BigDecimal RIGHT_LINE_START_Y = new BigDecimal("15.875");
    public static final BigDecimal RIGHT_LINE_HIGH_HALF = new BigDecimal("47.125");

    /**
     * Format pattern with four %s slots filled in order as start x, start y, end x and end y, for
     * example M 10 20 L 30 40.
     */
    public static final String PATH_POSITION_COMMON = "M %s %s L %s %s";

    public static final String STR_TOP = "TOP";
    public static final String STR_BOTTOM = "BOTTOM";

    // watermark
    public static final float WATER_START_X = 21f;
    /**
     * Tiled watermark settings: start at 21, 15, step 35, 30% opacity, size 15, text rotated 45
     * degrees.
     */
    public static final float WATER_START_Y = 15f;
    public static final float WATER_DIFF = 35f;
    public static final float WATER_FILL_OPACITY = 0.30f;
    public static final float WATER_FONT_SIZE = 15f;
    public static final float WATER_ROTATION = 45f;

    // left watermark
    public static final float WATER_LEFT_START_X = 41f;
    /**
     * Second watermark variant: fully opaque, size 17, no rotation, x fixed at 41.
     */
    public static final float WATER_LEFT_START_DIFF_Y = 26f;
    public static final float WATER_LEFT_FILL_OPACITY = 1f;
    public static final float WATER_LEFT_FONT_SIZE = 17f;
    public static final float WATER_LEFT_ROTATION = 0f;

    // 车辆类发票类型
    public static final String INVOICE_TYPE_USER_CAR = "userCarEle";
    /**
     * Type identifiers for the two car invoice kinds, matching the user-car and car-vehicle PDF
     * templates named above.
     */
    public static final String INVOICE_TYPE_CAR_VEHICLE = "carVehicleEle";

    public static final BigDecimal OFD_LINE_BREAK_HEIGHT = new BigDecimal("-1.3");


}
