/*
 * Mutable carrier for the layout of one invoice PDF: positions of fixed fields, per-page groups of
 * positions, single positions such as the page number and right-hand line, the QR image with its
 * location, the page count and a test flag. Each List<List<...>> field holds one inner list per
 * page, and currentPageSizeList holds one row count per page in the same order. The class only
 * stores what it is given. Nothing keeps those lists and pageNumber the same length, so the code
 * that fills it must keep them in step.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

import com.lowagie.text.Image;
import java.util.List;
import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.model.pdf.PDFTemplatePosition;

/**
 * 全电发票PDF各部分的版式位置
 */
public class FDEIPositionContent {

    /**
     * 固定字段
     */
    private List<PDFTemplatePosition> basicPositionList;

    /**
     * 每页明细
     */
    private List<List<PDFTemplatePosition>> detailPositionList;

    /**
     * 每页小计
     */
    private List<List<PDFTemplatePosition>> subMoneyPositionList;

    /**
     * 每页行数
     */
    private List<Integer> currentPageSizeList;

    /**
     * 最后一页数据
     */
    private List<PDFTemplatePosition> lastPositionList;

    /**
     * 每页备注
     */
    private List<List<PDFTemplatePosition>> remarkPositionList;

    /**
     * 每页特殊业务数据
     */
    private List<List<PDFTemplatePosition>> specialPositionList;

    /**
     * 开票人（每页）
     */
    private List<PDFTemplatePosition> drawerPositionList;

    /**
     * 监制章
     */
    private List<PDFTemplatePosition> jjzPositionList;

    /**
     * 标题
     */
    private List<PDFTemplatePosition> titlePositionList;

    /**
     * 页码
     */
    private PDFTemplatePosition pageNoPosition;

    /**
     * 右侧竖线
     */
    private RightLinePosition rightLinePosition;

    /**
     * 特定业务类型
     */
    private SpecialTypeEnum specialType;

    /**
     * 二维码图片
     */
    private Image ewmImage;

    /**
     * 二维码位置
     */
    private String ewmLocation;

    /**
     * 明细页数
     */
    private int pageNumber;

    /**
     * 是否测试发票
     */
    private boolean test;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object; the same
     * holds for every list getter here.
     */
    public List<PDFTemplatePosition> getBasicPositionList() {
        return basicPositionList;
    }

    public void setBasicPositionList(List<PDFTemplatePosition> basicPositionList) {
        this.basicPositionList = basicPositionList;
    }

    /**
     * Null until set; when set, entry i of the outer list holds the detail positions of page i.
     */
    public List<List<PDFTemplatePosition>> getDetailPositionList() {
        return detailPositionList;
    }

    public void setDetailPositionList(List<List<PDFTemplatePosition>> detailPositionList) {
        this.detailPositionList = detailPositionList;
    }

    public List<List<PDFTemplatePosition>> getSubMoneyPositionList() {
        return subMoneyPositionList;
    }

    public void setSubMoneyPositionList(List<List<PDFTemplatePosition>> subMoneyPositionList) {
        this.subMoneyPositionList = subMoneyPositionList;
    }

    /**
     * Elements are boxed Integer, so a null entry throws NullPointerException when unboxed to int.
     */
    public List<Integer> getCurrentPageSizeList() {
        return currentPageSizeList;
    }

    public void setCurrentPageSizeList(List<Integer> currentPageSizeList) {
        this.currentPageSizeList = currentPageSizeList;
    }

    public List<PDFTemplatePosition> getLastPositionList() {
        return lastPositionList;
    }

    public void setLastPositionList(List<PDFTemplatePosition> lastPositionList) {
        this.lastPositionList = lastPositionList;
    }

    public List<List<PDFTemplatePosition>> getRemarkPositionList() {
        return remarkPositionList;
    }

    public void setRemarkPositionList(List<List<PDFTemplatePosition>> remarkPositionList) {
        this.remarkPositionList = remarkPositionList;
    }

    public List<List<PDFTemplatePosition>> getSpecialPositionList() {
        return specialPositionList;
    }

    public void setSpecialPositionList(List<List<PDFTemplatePosition>> specialPositionList) {
        this.specialPositionList = specialPositionList;
    }

    /**
     * This is a single flat list, unlike the per-page groups, even though the drawer is shown on
     * each page.
     */
    public List<PDFTemplatePosition> getDrawerPositionList() {
        return drawerPositionList;
    }

    public void setDrawerPositionList(List<PDFTemplatePosition> drawerPositionList) {
        this.drawerPositionList = drawerPositionList;
    }

    public List<PDFTemplatePosition> getJjzPositionList() {
        return jjzPositionList;
    }

    public void setJjzPositionList(List<PDFTemplatePosition> jjzPositionList) {
        this.jjzPositionList = jjzPositionList;
    }

    public List<PDFTemplatePosition> getTitlePositionList() {
        return titlePositionList;
    }

    public void setTitlePositionList(List<PDFTemplatePosition> titlePositionList) {
        this.titlePositionList = titlePositionList;
    }

    /**
     * A single position rather than one per page; null until set.
     */
    public PDFTemplatePosition getPageNoPosition() {
        return pageNoPosition;
    }

    public void setPageNoPosition(PDFTemplatePosition pageNoPosition) {
        this.pageNoPosition = pageNoPosition;
    }

    /**
     * Holds the upper and lower parts together as one RightLinePosition; null until set.
     */
    public RightLinePosition getRightLinePosition() {
        return rightLinePosition;
    }

    public void setRightLinePosition(RightLinePosition rightLinePosition) {
        this.rightLinePosition = rightLinePosition;
    }

    public SpecialTypeEnum getSpecialType() {
        return specialType;
    }

    public void setSpecialType(SpecialTypeEnum specialType) {
        this.specialType = specialType;
    }

    /**
     * A com.lowagie.text.Image kept by reference; null until set.
     */
    public Image getEwmImage() {
        return ewmImage;
    }

    public void setEwmImage(Image ewmImage) {
        this.ewmImage = ewmImage;
    }

    /**
     * Free-form string; this class does not define which values it takes.
     */
    public String getEwmLocation() {
        return ewmLocation;
    }

    public void setEwmLocation(String ewmLocation) {
        this.ewmLocation = ewmLocation;
    }

    /**
     * Plain int, so 0 until set; no check ties it to the size of the per-page lists.
     */
    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Primitive boolean, so false unless set to true.
     */
    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }
}
