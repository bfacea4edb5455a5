/*
 * Draws the fixed frame of an invoice page with OpenPDF tables and writes text values at
 * coordinates taken from comma-separated location strings. drawTable builds several tables: a
 * buyer/seller head, an optional item body with subtotal and total rows, an optional transport
 * block, and an amount-in-words row with a remark box. Each table is written at the left edge of
 * one anchor rectangle. Its vertical offset is the sum, in millimetres, of the heights of the
 * tables placed above it. writePdfData and writePdfDataWithSpace each draw text directly on a
 * content byte layer, inside a saved and restored graphics state.
 */
package kd.imc.bdm.file.fpy.service.pdf.fdei;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.model.CtmBean;
import kd.imc.bdm.file.fpy.model.RgbBean;
import kd.imc.bdm.file.fpy.util.EInvoicePdfUtils;
import kd.imc.bdm.file.util.pdf.PdfUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 全电发票PDF内容绘制
 */
public class FullDigitalEInvoicePdfWriteDataService {


    /**
     * The four side constants iterated by setCellOneBorder and setCellTwoBorder. Every side
     * outside the kept ones gets disabled, so iteration order does not matter.
     */
    private static final Set<Integer> borderSideSet = new HashSet<>(Arrays.asList(Rectangle.LEFT, Rectangle.RIGHT, Rectangle.BOTTOM, Rectangle.TOP));

    //表头
    private static final int TABLE_HEAD_COLUMNS = 4;
    /**
     * Narrow 6 mm label columns alternate with 94.5 mm data columns. The total is 201 mm, which
     * matches the 4.5 to 205.5 mm span of the anchor rectangle in drawTable. Every width array
     * below also sums to 201 mm.
     */
    private static final float[] TABLE_HEAD_WIDTH_ARR = {PdfUtils.getPxByMm(6), PdfUtils.getPxByMm(94.5f), PdfUtils.getPxByMm(6), PdfUtils.getPxByMm(94.5f)};
    /**
     * Heights in this class are in millimetres. They are converted to points only in
     * getListCommonCell and in the offsets of drawTable.
     */
    private static final float HEAD_HEIGHT = 22.0F;

    //表格内容
    private static final float[] CONTENT_WIDTH_ARR = {PdfUtils.getPxByMm(41), PdfUtils.getPxByMm(25), PdfUtils.getPxByMm(10), PdfUtils.getPxByMm(23), PdfUtils.getPxByMm(25), PdfUtils.getPxByMm(25), PdfUtils.getPxByMm(25), PdfUtils.getPxByMm(27)};
    /**
     * Seven transport columns: the common layout without its specification column, with widths
     * redistributed to keep the 201 mm total.
     */
    private static final float[] TRANSPORT_CONTENT_WIDTH_ARR = {PdfUtils.getPxByMm(45), PdfUtils.getPxByMm(20.5f), PdfUtils.getPxByMm(25.5f), PdfUtils.getPxByMm(27), PdfUtils.getPxByMm(29), PdfUtils.getPxByMm(28), PdfUtils.getPxByMm(26)};
    /**
     * Base height of the item body. drawTable adds the caller's tableContentHeight to it.
     */
    private static final float CONTENT_HEIGHT = 39.5F;
    /**
     * Eight real estate columns. Its length must equal CONTENT_WIDTH_ARR's, because
     * getEstateContentTable takes the column count from that array.
     */
    private static final float[] ESTATE_CONTENT_WIDTH_ARR = {PdfUtils.getPxByMm(22), PdfUtils.getPxByMm(45), PdfUtils.getPxByMm(16), PdfUtils.getPxByMm(24), PdfUtils.getPxByMm(23), PdfUtils.getPxByMm(22), PdfUtils.getPxByMm(22), PdfUtils.getPxByMm(27)};
    /**
     * Six construction columns summing to 201 mm.
     */
    private static final float[] CONSTRUCTION_CONTENT_WIDTH_ARR = {PdfUtils.getPxByMm(24), PdfUtils.getPxByMm(36), PdfUtils.getPxByMm(39), PdfUtils.getPxByMm(49), PdfUtils.getPxByMm(22), PdfUtils.getPxByMm(31)};
    /**
     * Five columns for the cargo transport caption row.
     */
    private static final float[] GOODS_TRANSPORT_CONTENT_WIDTH_ARR = {PdfUtils.getPxByMm(40), PdfUtils.getPxByMm(40), PdfUtils.getPxByMm(42), PdfUtils.getPxByMm(42), PdfUtils.getPxByMm(37)};
    /**
     * Seven columns for the passenger transport caption row.
     */
    private static final float[] GOODS_PASSENGER_CONTENT_WIDTH_ARR = {PdfUtils.getPxByMm(20.5f), PdfUtils.getPxByMm(38), PdfUtils.getPxByMm(25), PdfUtils.getPxByMm(37), PdfUtils.getPxByMm(39), PdfUtils.getPxByMm(17), PdfUtils.getPxByMm(24.5f)};

    private static final int CONTENT_HJ_COLUMNS = 3;
    /**
     * Total, subtotal and amount-in-words rows share these widths: 52 + 88 + 61 = 201 mm.
     */
    private static final float[] CONTENT_HJ_WIDTH_ARR = {PdfUtils.getPxByMm(52), PdfUtils.getPxByMm(88), PdfUtils.getPxByMm(61)};

    /**
     * Height of the amount-in-words row. It is also the offset between that row and the remark
     * box.
     */
    private static final float CONTENT_DX_HJ_HEIGHT = 8.0F;
    private static final float CONTENT_BZ_HEIGHT = 20.0F;
    /**
     * Base height of the remark box drawn alone on a remark continuation page. tableContentHeight
     * is added to it.
     */
    private static final float MORE_CONTENT_BZ_HEIGHT = 65.0F;


    /**
     * Writes the frame tables for one page, each anchored at the top-left corner of signRect.
     * diffYMM shifts that anchor; since PDF y grows upward, a larger value moves the tables up. A
     * specialHeight of -1 skips the item body, and 0 skips the transport block. lastFlag adds the
     * amount-in-words row and the remark box. moreRemark replaces everything below the head with
     * an enlarged remark box.
     */
    public void drawTable(PdfContentByte pcb, SpecialTypeEnum specialType, float diffYMM,
                          float tableContentHeight, float specialHeight,
                          boolean lastFlag, boolean multiPage, boolean moreRemark) throws IOException, DocumentException {
        // 表格定位矩形，左上角为表格起点
        Rectangle signRect = new Rectangle(EInvoicePdfUtils.getPxByMm(4.5f), EInvoicePdfUtils.getPxByMm(88.0f + diffYMM), EInvoicePdfUtils.getPxByMm(205.5F), EInvoicePdfUtils.getPxByMm(110f + diffYMM));
        // 设置表格字体
        BaseFont kaiFont = BaseFont.createFont(FullDigitalEInvoiceConstant.FONT_RES_KAI, BaseFont.IDENTITY_H, false);
        // All cells share this font, so size and colour come from the template constants only.
        Font kai = new Font(kaiFont, FullDigitalEInvoiceConstant.TEMPLATE_FONT_SIZE, Font.NORMAL);
        kai.setColor(FullDigitalEInvoiceConstant.TEMPLATE_COLOR);

        //表格头
        PdfPTable tableHead = new PdfPTable(TABLE_HEAD_COLUMNS);
        // setTotalWidth(float[]) sets the absolute column widths. It throws DocumentException when
        // the array length differs from the column count given to the constructor.
        tableHead.setLockedWidth(true);
        tableHead.setTotalWidth(TABLE_HEAD_WIDTH_ARR);
        // The leading applies as 0.3 mm fixed plus one times the font size. It governs line
        // spacing when the label wraps inside its 6 mm column.
        tableHead.addCell(getLeadingCell("购买方信息", kai, HEAD_HEIGHT, 0.3f));
        // An empty bordered cell reserves the buyer data area. The four cells complete exactly one
        // row, so the whole head is written.
        tableHead.addCell(getListCommonCell("", kai, HEAD_HEIGHT, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE));
        tableHead.addCell(getLeadingCell("销售方信息", kai, HEAD_HEIGHT, 0.3f));
        tableHead.addCell(getListCommonCell("", kai, HEAD_HEIGHT, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE));

        // 表格内容
        PdfPTable tableContent = null;
        // 表格合计
        PdfPTable tableContentHj = null;

        // These stay 0 when the body is skipped. Later offsets then collapse, and the following
        // tables start right under the head.
        float contentHeight = 0.0F;
        float contentHjHeight = 0.0F;

        // Tolerance for comparing the float sentinels -1 and 0 instead of using exact equality.
        double epsilon = 0.00001;
        // specialHeight 为 -1 或为备注续页时不绘制主体内容
        if (Math.abs(specialHeight - (-1.0f)) > epsilon && !moreRemark) {
            // Example: tableContentHeight 10 gives a 49.5 mm body row.
            contentHeight = CONTENT_HEIGHT + tableContentHeight;
            // Both real estate types share one layout. Any type not matched here, including null,
            // falls back to the common eight-column body.
            if (SpecialTypeEnum.REAL_ESTATE_OPERATING_LEASE == specialType || SpecialTypeEnum.SALE_OF_REAL_ESTATE == specialType) {
                tableContent = getEstateContentTable(contentHeight, kai);
            } else if (SpecialTypeEnum.CONSTRUCTION_SERVICE == specialType) {
                tableContent = getConstructionContentTable(contentHeight, kai);
            } else if (SpecialTypeEnum.CARGO_TRANSPORT_SERVICE == specialType || SpecialTypeEnum.PASSENGER_TRANSPORT == specialType) {
                tableContent = getTransportContentTable(contentHeight, kai);
            } else {
                tableContent = getCommonContentTable(contentHeight, kai);
            }

            float contentXjHeight = 0.0F;
            // The total row is 4.5 mm. A subtotal row, when present, is 0.5 mm taller.
            contentHjHeight = 4.5F;
            tableContentHj = new PdfPTable(CONTENT_HJ_COLUMNS);
            tableContentHj.setTotalWidth(CONTENT_HJ_WIDTH_ARR);
            if (multiPage) {
                // 跨页才会有小计
                contentXjHeight = contentHjHeight + 0.5f;
                // The subtotal row keeps only its outer left and right edges. It stays open at the
                // top and bottom, so it joins the body above and the total row below.
                tableContentHj.addCell(getListCellWithOneBorder("小       计", kai, contentXjHeight, Element.ALIGN_CENTER, 1, Rectangle.LEFT));
                tableContentHj.addCell(getListCellWithNoBorder(" ", kai, contentXjHeight, Element.ALIGN_CENTER, 1));
                tableContentHj.addCell(getListCellWithOneBorder(" ", kai, contentXjHeight, Element.ALIGN_CENTER, 1, Rectangle.RIGHT));
            }
            // The total row closes the box: left and bottom, then bottom only, then right and
            // bottom.
            tableContentHj.addCell(getListCellWithTwoBorder("合       计", kai, contentHjHeight, Element.ALIGN_CENTER, 1, Rectangle.LEFT, Rectangle.BOTTOM));
            tableContentHj.addCell(getListCellWithOneBorder(" ", kai, contentHjHeight, Element.ALIGN_CENTER, 1, Rectangle.BOTTOM));
            tableContentHj.addCell(getListCellWithTwoBorder(" ", kai, contentHjHeight, Element.ALIGN_CENTER, 1, Rectangle.RIGHT, Rectangle.BOTTOM));

            // contentHjHeight becomes the combined height of both rows, for example 4.5 + 5 = 9.5
            // mm on a multi-page invoice, or 4.5 mm otherwise.
            contentHjHeight += contentXjHeight;
        }

        // 价税合计
        PdfPTable tableContentHjdx = null;
        // 备注
        PdfPTable tableContentRemark = null;
        PdfPTable transportContent = null;
        // 运输信息
        if (!moreRemark && (Math.abs(specialHeight - (0.0f)) > epsilon) && (SpecialTypeEnum.CARGO_TRANSPORT_SERVICE == specialType || SpecialTypeEnum.PASSENGER_TRANSPORT == specialType)) {
            // With no body (specialHeight -1), the transport area takes the caller's
            // tableContentHeight as its data height.
            if (Math.abs(specialHeight - (-1.0f)) < epsilon) {
                specialHeight = tableContentHeight;
            }

            transportContent = drawTransportContent(specialType, specialHeight, kai);
            // Adds the 5 mm caption row, so later offsets clear the whole block. Example:
            // specialHeight 20 gives a 20 mm data cell and a 25 mm offset.
            specialHeight = 5f + specialHeight;
        }

        // Only the last page gets the amount-in-words row and the standard remark box.
        if (lastFlag) {
            tableContentHjdx = new PdfPTable(CONTENT_HJ_COLUMNS);
            tableContentHjdx.setTotalWidth(CONTENT_HJ_WIDTH_ARR);
            // The first cell drops its top edge so it shares the total row's bottom line. The
            // middle cell keeps only its bottom edge.
            tableContentHjdx.addCell(getListCellDisableBorderSide("价税合计（大写）", kai, CONTENT_DX_HJ_HEIGHT, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Rectangle.TOP));
            tableContentHjdx.addCell(getListCellWithOneBorder(" ", kai, CONTENT_DX_HJ_HEIGHT, Element.ALIGN_CENTER, 1, Rectangle.BOTTOM));
            tableContentHjdx.addCell(getListCellWithTwoBorder("（小写）", kai, CONTENT_DX_HJ_HEIGHT, Element.ALIGN_LEFT, Element.ALIGN_MIDDLE, Rectangle.RIGHT, Rectangle.BOTTOM));

            // Remark box at its standard 20 mm height.
            tableContentRemark = drawTableLast(kai, CONTENT_BZ_HEIGHT);
        }

        // 备注（更多）
        PdfPTable tableMoreContentRemark = null;
        if (moreRemark) {
            // Example: tableContentHeight 10 gives a 75 mm remark box.
            tableMoreContentRemark = drawTableLast(kai, MORE_CONTENT_BZ_HEIGHT + tableContentHeight);
        }
        // 设置表格的位置
        tableHead.writeSelectedRows(0, -1, signRect.getLeft(), signRect.getTop(), pcb);
        // writeSelectedRows(0, -1, x, y, canvas) writes every row, with (x, y) as the table's
        // top-left corner. Trace for a single-page common invoice with tableContentHeight 10,
        // specialHeight 0 and lastFlag set: body at 22 mm below the top, totals at 71.5 mm, amount
        // row at 76 mm, remark at 84 mm.
        if (tableContent != null) {
            tableContent.writeSelectedRows(0, -1, signRect.getLeft(), signRect.getTop() - PdfUtils.getPxByMm(HEAD_HEIGHT), pcb);
        }

        if (tableContentHj != null) {
            tableContentHj.writeSelectedRows(0, -1, signRect.getLeft(), signRect.getTop() - PdfUtils.getPxByMm(HEAD_HEIGHT + contentHeight), pcb);
        }
        if (transportContent != null) {
            // The transport block sits under the total rows. specialHeight then holds its full
            // height for the two offsets that follow.
            transportContent.writeSelectedRows(0, -1, signRect.getLeft(), signRect.getTop() - PdfUtils.getPxByMm(HEAD_HEIGHT + contentHeight + contentHjHeight), pcb);
        }
        if (tableContentHjdx != null) {
            tableContentHjdx.writeSelectedRows(0, -1, signRect.getLeft(), signRect.getTop() - PdfUtils.getPxByMm(HEAD_HEIGHT + contentHeight + contentHjHeight + specialHeight), pcb);
        }
        if (tableContentRemark != null) {
            tableContentRemark.writeSelectedRows(0, -1, signRect.getLeft(), signRect.getTop() - PdfUtils.getPxByMm(HEAD_HEIGHT + contentHeight + contentHjHeight + specialHeight + CONTENT_DX_HJ_HEIGHT), pcb);
        }

        // 备注（更多）
        if (tableMoreContentRemark != null) {
            // In remark-continuation mode no body was built. The box therefore goes directly under
            // the head.
            tableMoreContentRemark.writeSelectedRows(0, -1, signRect.getLeft(), signRect.getTop() - PdfUtils.getPxByMm(HEAD_HEIGHT), pcb);
        }
    }

    /**
     * Builds a single row of column captions with the full body height. The first cell keeps only
     * its left edge and the last only its right. Passing -1 matches no side, so the inner cells
     * lose all borders. The body then shows no vertical rules between columns.
     */
    private PdfPTable getCommonContentTable(float contentHeight, Font kai) throws DocumentException {
        PdfPTable tableContent = new PdfPTable(CONTENT_WIDTH_ARR.length);
        tableContent.setTotalWidth(CONTENT_WIDTH_ARR);
        tableContent.addCell(getListCellWithOneBorder("项目名称", kai, contentHeight, Element.ALIGN_CENTER, Rectangle.TOP, Rectangle.LEFT));
        tableContent.addCell(getListCellWithOneBorder("规格型号", kai, contentHeight, Element.ALIGN_LEFT, Rectangle.TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("单 位", kai, contentHeight, Element.ALIGN_CENTER, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("数 量", kai, contentHeight, Element.ALIGN_RIGHT, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("单 价", kai, contentHeight, Element.ALIGN_RIGHT, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("金 额", kai, contentHeight, Element.ALIGN_RIGHT, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("税率/征收率", kai, contentHeight, Element.ALIGN_CENTER, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("税 额", kai, contentHeight, Element.ALIGN_RIGHT, Element.ALIGN_TOP, Rectangle.RIGHT));
        return tableContent;
    }

    /**
     * Same structure as the common body, without the specification column.
     */
    private PdfPTable getTransportContentTable(float contentHeight, Font kai) throws DocumentException {
        PdfPTable tableContent = new PdfPTable(TRANSPORT_CONTENT_WIDTH_ARR.length);
        tableContent.setTotalWidth(TRANSPORT_CONTENT_WIDTH_ARR);
        tableContent.addCell(getListCellWithOneBorder("项目名称", kai, contentHeight, Element.ALIGN_CENTER, Rectangle.TOP, Rectangle.LEFT));
        tableContent.addCell(getListCellWithOneBorder("单 位", kai, contentHeight, Element.ALIGN_CENTER, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("数 量", kai, contentHeight, Element.ALIGN_RIGHT, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("单 价", kai, contentHeight, Element.ALIGN_RIGHT, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("金 额", kai, contentHeight, Element.ALIGN_RIGHT, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("税率/征收率", kai, contentHeight, Element.ALIGN_CENTER, Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("税 额", kai, contentHeight, Element.ALIGN_RIGHT, Element.ALIGN_TOP, Rectangle.RIGHT));
        return tableContent;
    }

    /**
     * Eight columns taken from CONTENT_WIDTH_ARR, with widths from ESTATE_CONTENT_WIDTH_ARR.
     * setTotalWidth accepts this only while both arrays have eight entries.
     */
    private PdfPTable getEstateContentTable(float contentHeight,Font kai) throws DocumentException{
        PdfPTable tableContent = new PdfPTable(CONTENT_WIDTH_ARR.length);
        tableContent.setTotalWidth(ESTATE_CONTENT_WIDTH_ARR);
        tableContent.addCell(getListCellWithOneBorder("项目名称", kai, contentHeight, Element.ALIGN_RIGHT, Rectangle.TOP, Rectangle.LEFT));
        tableContent.addCell(getListCellWithOneBorder("产权证书/不动产权证号", kai, contentHeight, Element.ALIGN_RIGHT, Rectangle.TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("面积单位",kai,contentHeight,Element.ALIGN_RIGHT,Element.ALIGN_TOP,-1));
        tableContent.addCell(getListCellWithOneBorder("数  量",kai,contentHeight,Element.ALIGN_RIGHT,Element.ALIGN_TOP,-1));
        tableContent.addCell(getListCellWithOneBorder("单  价",kai,contentHeight,Element.ALIGN_RIGHT,Element.ALIGN_TOP,-1));
        tableContent.addCell(getListCellWithOneBorder("金  额",kai,contentHeight,Element.ALIGN_RIGHT,Element.ALIGN_TOP,-1));
        tableContent.addCell(getListCellWithOneBorder("税率/征收率",kai,contentHeight,Element.ALIGN_RIGHT,Element.ALIGN_TOP,-1));
        tableContent.addCell(getListCellWithOneBorder("税  额",kai,contentHeight,Element.ALIGN_RIGHT,Element.ALIGN_TOP,Rectangle.RIGHT));
        return tableContent;
    }

    /**
     * Six-column construction body, bordered only on its outer left and right.
     */
    private PdfPTable getConstructionContentTable(float contentHeight,Font kai) throws DocumentException{
        PdfPTable tableContent = new PdfPTable(CONSTRUCTION_CONTENT_WIDTH_ARR.length);
        tableContent.setTotalWidth(CONSTRUCTION_CONTENT_WIDTH_ARR);
        tableContent.addCell(getListCellWithOneBorder("项目名称", kai, contentHeight, Element.ALIGN_RIGHT, Rectangle.TOP, Rectangle.LEFT));
        tableContent.addCell(getListCellWithOneBorder("建筑服务发生地", kai, contentHeight, Element.ALIGN_RIGHT, Rectangle.TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("建筑项目名称", kai, contentHeight, Element.ALIGN_RIGHT,  Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("金  额", kai, contentHeight, Element.ALIGN_RIGHT,  Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("税率/征收率", kai, contentHeight, Element.ALIGN_RIGHT,  Element.ALIGN_TOP, -1));
        tableContent.addCell(getListCellWithOneBorder("税  额", kai, contentHeight, Element.ALIGN_RIGHT,  Element.ALIGN_TOP, Rectangle.RIGHT));
        return tableContent;
    }

    /**
     * @param specialType     行业特殊字段类型
     * @param transportHeight 根据货物数量实际高度
     * @param kai             字体
     * @return 运输信息表格
     */
    private PdfPTable drawTransportContent(SpecialTypeEnum specialType, float transportHeight, Font kai) throws DocumentException {
        // Any type other than cargo gets the passenger layout. drawTable calls this only for the
        // two transport types.
        if (SpecialTypeEnum.CARGO_TRANSPORT_SERVICE == specialType) {
            return drawCargoTransportContent(transportHeight, kai);
        } else {
            return drawPassengerTransportContent(transportHeight, kai);
        }
    }

    /**
     * Builds a 5 mm caption row open at the top and bottom and edged only at the outer sides.
     * Below it sits a fully bordered empty data cell of transportHeight.
     */
    private PdfPTable drawCargoTransportContent(float transportHeight, Font kai) throws DocumentException {
        PdfPTable tableContent = new PdfPTable(GOODS_TRANSPORT_CONTENT_WIDTH_ARR.length);
        tableContent.setTotalWidth(GOODS_TRANSPORT_CONTENT_WIDTH_ARR);
        tableContent.addCell(getListCellWithOneBorder("运输工具种类", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP, Rectangle.LEFT));
        tableContent.addCell(getListCellWithNoBorder("运输工具牌号", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP));
        tableContent.addCell(getListCellWithNoBorder("起运地", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP));
        tableContent.addCell(getListCellWithNoBorder("到达地", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP));
        tableContent.addCell(getListCellWithOneBorder("运输货物名称", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP, Rectangle.RIGHT));

        // 表格内容
        PdfPCell cell = getListCommonCell("", kai, transportHeight, Element.ALIGN_CENTER, Element.ALIGN_TOP);
        // Spanning all five columns completes the second row. A PdfPTable does not write an
        // incomplete last row.
        cell.setColspan(5);
        tableContent.addCell(cell);
        return tableContent;
    }

    // 旅客运输
    private PdfPTable drawPassengerTransportContent(float transportHeight, Font kai) throws DocumentException {
        PdfPTable tableContent = new PdfPTable(GOODS_PASSENGER_CONTENT_WIDTH_ARR.length);
        tableContent.setTotalWidth(GOODS_PASSENGER_CONTENT_WIDTH_ARR);
        tableContent.addCell(getListCellWithOneBorder("出行人", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP, Rectangle.LEFT));
        tableContent.addCell(getListCellWithNoBorder("有效身份证件号", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP));
        tableContent.addCell(getListCellWithNoBorder("出行日期", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP));
        tableContent.addCell(getListCellWithNoBorder("出发地", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP));
        tableContent.addCell(getListCellWithNoBorder("到达地", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP));
        tableContent.addCell(getListCellWithNoBorder("等  级", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP));
        tableContent.addCell(getListCellWithOneBorder("交通工具类型", kai, 5, Element.ALIGN_CENTER, Element.ALIGN_TOP, Rectangle.RIGHT));

        // 表格内容
        PdfPCell cell = getListCommonCell("", kai, transportHeight, Element.ALIGN_CENTER, Element.ALIGN_TOP);
        // Spanning all seven columns completes the data row.
        cell.setColspan(7);
        tableContent.addCell(cell);
        return tableContent;
    }

    /**
     * Builds the remark box: a 6 mm label column and a 195 mm area, 201 mm in total, both of the
     * given height in millimetres.
     */
    private PdfPTable drawTableLast(Font kai, float height) throws DocumentException {
        float[] remarkWidthArr = {PdfUtils.getPxByMm(6), PdfUtils.getPxByMm(195)};
        PdfPTable tableContentRemark = new PdfPTable(2);
        tableContentRemark.setTotalWidth(remarkWidthArr);
        // The newlines stack the two characters vertically. The label cell drops its top edge to
        // share the line of the row above.
        tableContentRemark.addCell(getListCellDisableBorderSide("备\n\n注", kai, height, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Rectangle.TOP));
        // Keeping only the right and bottom edges lets the label cell's right border serve as this
        // cell's left edge.
        tableContentRemark.addCell(getListCellWithTwoBorder(" ", kai, height, Element.ALIGN_CENTER, 1, Rectangle.RIGHT, Rectangle.BOTTOM));
        return tableContentRemark;
    }

    private PdfPCell getLeadingCell(String content, Font fontProve, float height, float leading) {
        PdfPCell cell = getListCommonCell(content, fontProve, height, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE);
        // A leading of zero or below keeps the cell's default line spacing.
        if (leading > 0) {
            cell.setLeading(EInvoicePdfUtils.getPxByMm(leading), 1);
        }
        return cell;
    }

    /**
     * 单边边框
     */
    private PdfPCell getListCellWithOneBorder(String content, Font fontProve, float height, int align, int verticalAlignment, int ableBorderSide) {
        PdfPCell cell = getListCommonCell(content, fontProve, height, align, verticalAlignment);
        // A side value matching none of the four sides, such as -1, leaves the cell with no
        // border.
        setCellOneBorder(cell, ableBorderSide);
        return cell;
    }

    /**
     * 双边边框
     */
    private PdfPCell getListCellWithTwoBorder(String content, Font fontProve, float height, int align, int verticalAlignment, int ableBorderSideOne, int ableBorderSideTwo) {
        PdfPCell cell = getListCommonCell(content, fontProve, height, align, verticalAlignment);
        // Both kept sides remain from the full box that getListCommonCell starts with. The other
        // two are disabled.
        setCellTwoBorder(cell, ableBorderSideOne, ableBorderSideTwo);
        return cell;
    }

    /**
     * 去掉某条边
     */
    private PdfPCell getListCellDisableBorderSide(String content, Font fontProve, float height, int align, int verticalAlignment, int disableBorderSide) {
        PdfPCell cell = getListCommonCell(content, fontProve, height, align, verticalAlignment);
        // The cell starts as a full box, so only the named side disappears.
        cell.disableBorderSide(disableBorderSide);
        return cell;
    }
    
    /**
     * 无边框
     */
    private PdfPCell getListCellWithNoBorder(String content, Font fontProve, float height, int align, int verticalAlignment) {
        // Disabling each of the four sides removes the whole box.
        PdfPCell cell = getListCommonCell(content, fontProve, height, align, verticalAlignment);
        cell.disableBorderSide(Rectangle.LEFT);
        cell.disableBorderSide(Rectangle.TOP);
        cell.disableBorderSide(Rectangle.RIGHT);
        cell.disableBorderSide(Rectangle.BOTTOM);
        return cell;
    }

    /**
     * 只保留某条边
     */
    private void setCellOneBorder(PdfPCell cell, int ableBorderSide) {
        // Disabling a side that is already off has no effect. Calling this on a cell that lost
        // sides earlier still leaves at most the kept side.
        for (int borderSide : borderSideSet) {
            if (ableBorderSide != borderSide) {
                cell.disableBorderSide(borderSide);
            }
        }
    }

    // 只保留两条边
    private void setCellTwoBorder(PdfPCell cell, int ableBorderSideOne, int ableBorderSideTwo) {
        for (int borderSide : borderSideSet) {
            if (ableBorderSideOne != borderSide && ableBorderSideTwo != borderSide) {
                cell.disableBorderSide(borderSide);
            }
        }
    }

    /**
     * Builds the base cell of every table, bordered on all four sides. The paragraph and the cell
     * share the horizontal alignment. The ascender setting positions text from the font's real
     * ascent, and a fixed height stops the content from resizing the row.
     */
    private PdfPCell getListCommonCell(String content, Font fontProve, float height, int align, int verticalAlignment) {
        Paragraph paragraph = new Paragraph(content, fontProve);
        paragraph.setAlignment(align);
        PdfPCell cell = new PdfPCell(paragraph);
        // Border thickness of 0.25 mm after conversion.
        cell.setBorderWidth(PdfUtils.getPxByMm(0.25f));
        cell.setUseAscender(true);
        cell.setVerticalAlignment(verticalAlignment);
        cell.setHorizontalAlignment(align);
        cell.setBorderColor(FullDigitalEInvoiceConstant.TEMPLATE_COLOR);
        cell.setFixedHeight(PdfUtils.getPxByMm(height));
        return cell;
    }

    /**
     * Draws one value at a location string of the form x,y[,x2[,fourth]]. With a CtmBean, the text
     * matrix positions the text. Otherwise the location positions it, moved by diffX and diffY.
     * Center and right alignment read loc[2], so the string then needs at least three parts.
     */
    public void writePdfData(String value, PdfContentByte under, BaseFont
            font, Float fontSize, String locStr, RgbBean colorArr, CtmBean ctmBean
            , float diffX, float diffY, int fontAlign) {
        // A null value is drawn as an empty string rather than failing later.
        if (value == null) {
            value = "";
        }
        String[] loc = StringUtils.split(locStr, ",");
        // Fewer than two coordinates means nothing is drawn. saveState has not been called yet, so
        // returning here leaves the canvas unchanged.
        if (null == loc || loc.length < 2) {
            return;
        }
        // Save and restore keep the colour and font set below from leaking into later drawing on
        // the same layer.
        under.saveState();
        //如果根据宽度定字号，则需要loc[2]
        fontSize = getTextFontSize(loc, font, fontSize, value);
        // Text operators must sit between beginText and endText. The font size has already been
        // shrunk when the location has four parts.
        under.beginText();
        //写入坐标
        float x = Float.parseFloat(loc[0]);
        float y = Float.parseFloat(loc[1]);
        //写入数据
        under.resetRGBColorFill();
        //设置字体颜色
        under.setRGBColorFill(colorArr.getRed(), colorArr.getGreen(), colorArr.getBlue());
        //设置字体字号
        under.setFontAndSize(font, fontSize);
        // 写入字符
        if (ctmBean != null) {
            // The CTM entries a to d give scale and rotation, and e and f the origin. Only the
            // origin gets the diff offsets, and the location coordinates are ignored on this path.
            under.setTextMatrix(ctmBean.getA(), ctmBean.getB(), ctmBean.getC(), ctmBean.getD(), ctmBean.getE() + diffX, ctmBean.getF() + diffY);
            under.showText(value);
        } else {
            switch (fontAlign) {
                case Element.ALIGN_CENTER:
                    // Centred text is anchored at the midpoint of x and x2. For location
                    // 100,50,180 that is x = 140.
                    x = (x + Float.parseFloat(loc[2])) / 2;
                    break;
                case Element.ALIGN_RIGHT:
                    // Right-aligned text ends at x2, which is 180 in the same example.
                    x = Float.parseFloat(loc[2]);
                    break;
                default:
                    break;
            }
            // Rotation 0. The alignment passed decides whether x is the start, centre or end of
            // the text.
            under.showTextAligned(fontAlign, value, x + diffX, y + diffY, 0);
        }
        under.endText();
        under.restoreState();

    }

    /**
     * Returns the starting size unless the location has exactly four parts. In that case the size
     * drops in 0.1 steps until the text fits the x to x2 width. Example: width 80, text 88 wide at
     * size 10. Glyph width scales with size, so 9.1 still gives about 80.08 and the loop stops
     * near 9.0 with about 79.2.
     */
    private float getTextFontSize(String[] loc, BaseFont font, Float fontSize, String text) {
        if (null != loc && loc.length == 4) {
            // Only loc[0] and loc[2] set the available width. loc[3] is not read here.
            float width = Float.parseFloat(loc[2]) - Float.parseFloat(loc[0]);
            // 文字超出宽度时逐步缩小字号
            for (float widthPoint = font.getWidthPoint(text, fontSize); widthPoint > width; widthPoint = font.getWidthPoint(text, fontSize)) {
                fontSize = fontSize - 0.1F;
            }
        }

        return fontSize;
    }

    /**
     * Draws the value one character at a time from x, with no size shrinking. Each later character
     * moves right by space. It moves only half of that when the previous character has no Chinese.
     * Example with space 10 and value A1中: positions x, x+5 and x+10. locStr must hold at least x
     * and y.
     */
    public void writePdfDataWithSpace(String value, PdfContentByte under,
                                      BaseFont font, Float fontSize, String locStr, RgbBean colorArr,
                                      float diffX, float diffY, float space) {
        if (value == null) {
            value = "";
        }
        under.saveState();
        // Every character is left-anchored, so the spacing rule alone sets the layout, regardless
        // of glyph widths.
        int align = Element.ALIGN_LEFT;
        String[] loc = StringUtils.split(locStr, ",");
        under.beginText();
        //写入坐标
        float x = Float.parseFloat(loc[0]);
        float y = Float.parseFloat(loc[1]);
        //写入数据
        under.resetRGBColorFill();
        //设置字体颜色
        under.setRGBColorFill(colorArr.getRed(), colorArr.getGreen(), colorArr.getBlue());
        //设置字体字号
        under.setFontAndSize(font, fontSize);
        String text;
        for (int i = 0; i < value.length(); i++) {
            // Each one-character substring is drawn on its own, so the spacing rule applies per
            // character.
            text = value.substring(i, i + 1);
            if (i > 0) {
                x = x + space;
                //根据字符调整间距，防止间距过大
                if (!EInvoicePdfUtils.isContainChinese(value.substring(i - 1, i))) {
                    // Halving the step after a non-Chinese character keeps narrow glyphs such as
                    // digits from being spread as wide as Chinese characters.
                    x = x - space / 2;
                }
            }
            // 写入字符
            under.showTextAligned(align, text, x + diffX, y + diffY, 0);
        }
        // Ends the text block opened before the loop and restores the colour and font saved at the
        // start.
        under.endText();
        under.restoreState();
    }

}
