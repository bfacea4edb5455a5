/*
 * Turns a full digital e-invoice into OFD document bytes. createOfd checks the invoice type and
 * hands vehicle and used-car invoices to a separate service. For other types it loads an XML
 * template whose sections (PARAM, ITEM, BOTTOM, REMARK, SPECIAL_ITEM, TITLE, JJZ, BODY) describe
 * field positions and frame lines. getDataElementList wraps item, special-business and remark text
 * into per-page arrays of positioned TextObject copies. Alongside them it builds index-aligned
 * arrays of vertical offsets and element-ID maps. createOfd then makes one stretched page template
 * per entry, adds the shifted frame lines, the shared QR image and the custom tags, and flushes.
 * All element IDs come from the single OFDDocument, so layout and page assembly share one ID
 * sequence.
 */
package kd.imc.bdm.file.fpy.service.ofd.fdei;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.enums.DifferenceTaxTypeEnum;
import kd.imc.bdm.file.fpy.enums.InvoiceTypeEnum;
import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.enums.ZeroTaxRateFlagEnum;
import kd.imc.bdm.file.fpy.model.ofd.OFDBound;
import kd.imc.bdm.file.fpy.model.ofd.OFDDocument;
import kd.imc.bdm.file.fpy.model.ofd.OFDInvoice;
import kd.imc.bdm.file.fpy.model.ofd.OFDPage;
import kd.imc.bdm.file.fpy.model.ofd.OFDSize;
import kd.imc.bdm.file.fpy.model.ofd.OFDTemplate;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoiceItem;
import kd.imc.bdm.file.fpy.service.ofd.util.XmlHelperUtils;
import kd.imc.bdm.file.fpy.util.EInvoicePdfUtils;
import kd.imc.bdm.file.fpy.util.MoneyUtil;
import kd.imc.bdm.file.fpy.util.PDFXmlUtils;
import kd.imc.bdm.file.fpy.util.QRCodeUtil;
import kd.imc.bdm.file.util.DateUtils;
import kd.imc.bdm.file.util.ErrorType;
import kd.imc.bdm.file.util.Handle;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Keeps no per-call state in fields besides the static logger. Each createOfd call builds its own
 * OFDInvoice and document, and layout state moves only through parameters and the JSON returned by
 * getDataElementList.
 */
public class FullDigitalEInvoiceOfdService {
    private static Log log = LogFactory.getLog(FullDigitalEInvoiceOfdService.class);

    /**
     * 生成OFD字节数组（流）<br>
     *
     * @param fullDigitalEInvoice
     * @return
     */
    public byte[] createOfd(FullDigitalEInvoice fullDigitalEInvoice) {
        // Start time for the elapsed-milliseconds log written just before the bytes are returned.
        Date startDate = new Date();
        //校验发票种类
        InvoiceTypeEnum invoiceType = InvoiceTypeEnum.getInvoiceTypeByValue(fullDigitalEInvoice.getInvoiceType());
        // An unrecognised invoice-type value maps to null and stops generation with user error
        // A0420, before any template is read.
        if (invoiceType == null){
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0420.errcode, ResManager.loadKDString("当前发票种类不支持生成OFD!", "FullDigitalEInvoiceOfdService_0", "imc-bdm-file", new Object[0])));
        }
        // 机动车、二手车发票
        if (InvoiceTypeEnum.CAR_VEHICLE_INVOICE == invoiceType || InvoiceTypeEnum.USED_CAR_INVOICE == invoiceType) {
            // 机动车、二手车发票使用不同的模板和渲染逻辑
            FullDigitalEInvoiceCarOfdService ofdService = new FullDigitalEInvoiceCarOfdService();
            // Vehicle and used-car invoices return here, so none of the template, paging or remark
            // logic below applies to them.
            return ofdService.createCarOfd(fullDigitalEInvoice);
        }//一般发票
        //校验特殊业务标识
        String specialTypeStr = fullDigitalEInvoice.getSpecialType();
        // Never null: an ordinary invoice gets OTHER, whose identification is the common layout.
        SpecialTypeEnum specialType = SpecialTypeEnum.getSpecialTypeByValue(specialTypeStr);
        //读取模板字符串
        String templateXml = null;
        try {
            // A missing or unreadable template becomes a KDBizException with code A0160; the
            // IOException is logged first so its cause is kept.
            templateXml = PDFXmlUtils.readTempFileStr(FullDigitalEInvoiceConstant.OFD_TEMPLATE_XML_PATH);
        } catch (IOException e) {
            log.error(e.getMessage(),e);
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0160.errcode, ResManager.loadKDString("OFD生成失败，模板不存在!", "FullDigitalEInvoiceOfdService_1", "imc-bdm-file", new Object[0])));
        }
        //构建模板document
        Document templateDocument = XmlHelperUtils.loadXML(templateXml);
        Element templateRootElement = templateDocument.getRootElement();
        // The BOTTOM and REMARK children are read once and reused for every page; the helpers that
        // shift them work on createCopy copies, so the template elements keep their original
        // coordinates across pages.
        List<Element> bottomElement = templateRootElement.element(FullDigitalEInvoiceConstant.STR_BOTTOM).elements();
        List<Element> remarkElement = templateRootElement.element("REMARK").elements();
        //通用参数元素集合
        Element paramElement = templateRootElement.element("PARAM");
        //构建ofdInvoice
        OFDInvoice ofdInvoice = new OFDInvoice(fullDigitalEInvoice);
        // The same document is passed into layout, so every text element gets its ID from
        // doc.getNewID before any page exists, and IDs stay unique across pages.
        OFDDocument doc = ofdInvoice.ofdFile.getDocument();
        //构建ofd页面元素集合
        JSONObject detailElementJson = getDataElementList(fullDigitalEInvoice, paramElement, doc,specialType);
        int contentPageNo = detailElementJson.getIntValue("contentPageNo");
        JSONArray diffYArray = detailElementJson.getJSONArray("diffYArray");
        JSONArray itemArray = detailElementJson.getJSONArray("itemArray");
        JSONArray idArray = detailElementJson.getJSONArray("idArray");

        JSONArray specialDiffYArray = detailElementJson.getJSONArray("specialDiffYArray");
        JSONArray remarkDiffYArray = detailElementJson.getJSONArray("remarkDiffYArray");
        //获取唯一标识元素，创建CustomTags
        Document tagDocument = XmlHelperUtils.createDocument("ofd:eInvoice");
        Element tagRoot = tagDocument.getRootElement();
        tagRoot.addAttribute("version", "1.0");
        // 是否为多页pdf
        boolean multiPage = detailElementJson.getBoolean("multiPage");
        //构建页面
        boolean multiFlag = itemArray.size() > 1;
        Element qrCodeElement = null;
        int remarkIndex = 0;
        for (int i = 0; i < itemArray.size(); i++) {
            BigDecimal currentSpecialHeight = specialDiffYArray.getBigDecimal(i);
            BigDecimal diffY = diffYArray.getBigDecimal(i);
            // Marks the last item or special-business page, which carries the grand totals and
            // first remark group; extra remark pages after it are not "last".
            boolean lastFlag = i == contentPageNo - 1;
            // normalFlag decides whether the item table header and the SUBTOTAL/TOTAL frame are
            // drawn. Special-only pages from getDataElementList have a negative diffY and a
            // positive special height, so they get false; ordinary item pages have zero special
            // height or diffY ≥ 0.
            boolean normalFlag = currentSpecialHeight.compareTo(BigDecimal.ZERO) == 0 ||
                    diffY.compareTo(BigDecimal.ZERO) >= 0;
            boolean moreRemark = false;
            //是否为特殊备注
            if (i > contentPageNo -1 && !remarkDiffYArray.isEmpty()) {
                normalFlag = false;
                moreRemark = true;
                currentSpecialHeight = remarkDiffYArray.getBigDecimal(remarkIndex);
                specialType = null;
                remarkIndex ++;
            }
            // Non-last pages carry no grand total, so the page is made shorter by
            // AMOUNT_REMARK_SPACING_BIG. setEveryPageData and getBottomEleList move the drawer up
            // by the same amount on those pages.
            if (multiFlag && !lastFlag) {
                diffY = diffY.subtract(FullDigitalEInvoiceConstant.AMOUNT_REMARK_SPACING_BIG);
            }
            // Page height is the default height plus the table growth (diffY, possibly reduced
            // above) plus any special-row or remark height.
            OFDSize ofdSize = new OFDSize(FullDigitalEInvoiceConstant.DEFAULT_WIDTH_DECIMAL,FullDigitalEInvoiceConstant.DEFAULT_HEIGHT_DECIMAL.add(diffY).add(currentSpecialHeight));
            //页面模板
            OFDTemplate template = getTemplate(templateRootElement, fullDigitalEInvoice, normalFlag, invoiceType, specialType,doc,ofdSize,i);
            // The frame elements are shifted by the unreduced offset; only the page size uses the
            // reduced diffY.
            BigDecimal diffYCurrent = diffYArray.getBigDecimal(i);
            // The special frame is drawn only for cargo or passenger transport pages that actually
            // laid out special rows.
            if (specialType != null && currentSpecialHeight.compareTo(BigDecimal.ZERO) > 0) {
                if (SpecialTypeEnum.CARGO_TRANSPORT_SERVICE == specialType || SpecialTypeEnum.PASSENGER_TRANSPORT == specialType) {
                    //货物运输特殊框
                    template.addElementList(getSpecialItemTemplate(templateRootElement, specialType, diffYCurrent));
                }
            }
            // The remark frame appears on the last content page, which holds the first remark
            // group, and on every extra remark page.
            if(i >= contentPageNo -1){
                template.addElementList(getRemarkTemplate(remarkElement, diffYCurrent,currentSpecialHeight,moreRemark));
            }
            template.addElementList(getBottomEleList(bottomElement, diffYCurrent,currentSpecialHeight, multiPage, normalFlag,lastFlag));
            OFDPage page = doc.addPage(template);
            JSONArray itemEleArray = itemArray.getJSONArray(i);
            // Adds text such as "共3页 第1页" (total 3 pages, page 1); the total counts every page in
            // itemArray, remark pages included.
            if (multiFlag) {
                // 设置页码
                setPageNo(itemEleArray, i + 1, itemArray.size(), paramElement,doc);
            }
            // Same array as itemEleArray, so the page-number element added just above is included.
            page.addElementArray(itemArray.getJSONArray(i));
            // The QR image is encoded and added only for the first page; later pages add the
            // element returned then instead of encoding the image again.
            if (qrCodeElement == null) {
                //生成二维码
                byte[] imageBytes = QRCodeUtil.encoderQRCodeByte(fullDigitalEInvoice);
                qrCodeElement = page.addImage(new OFDBound(FullDigitalEInvoiceConstant.QR_CODE_BOUND), "png", imageBytes);
            } else {
                page.addElement(qrCodeElement);
            }
            // Links this page's field-name-to-ID map (idArray entry i) into the custom tag tree.
            page.setTagElement(tagRoot, idArray.getJSONObject(i));
        }
        //设置CustomTags
        doc.addCustomTag(tagDocument);
        // flush must run after every page and the custom tag are added, because getData returns
        // the flushed result.
        ofdInvoice.flush();
        Date endTime = new Date();
        log.info("OFD生成耗时{}", endTime.getTime() - startDate.getTime());
        return ofdInvoice.getData();
    }

    /**
     * Looks up the SPECIAL_ITEM_UPPER child named after the upper-cased identification and returns
     * null when the template has none. Its children are copied down by diffY; setBottomEle keeps
     * only PathObject and TextObject children.
     */
    private List<Element> getSpecialItemTemplate(Element templateRootElement, SpecialTypeEnum specialType, BigDecimal diffY){
        Element specialItemElement = templateRootElement.element(FullDigitalEInvoiceConstant.SPECIAL_ITEM_UPPER);
        String specialTypeStr = specialType.getIdentification().toUpperCase();
        Element specialElement = specialItemElement.element(specialTypeStr);
        if(specialElement == null){
            return null;
        }
        List<Element> list = new ArrayList<>(8);
        List<Element> specialElementList = specialElement.elements();
        for (Element element : specialElementList) {
            setBottomEle(element,diffY,list);
        }
        return list;
    }

    /**
     * 备注模板。<br>
     *
     * @param remarkElement
     * @param diffYCurrent
     * @param currentSpecialHeight
     * @return
     */
    public List<Element> getRemarkTemplate(List<Element> remarkElement, BigDecimal diffYCurrent,
                                           BigDecimal currentSpecialHeight,boolean moreRemark) {
        // Two modes. Normal remark frames are shifted down by the page's table growth plus special
        // height. On extra remark pages, lines are pinned at MORE_REMARK_LINE_Y and lengthened.
        // Every other child is moved up by MORE_REMARK_LINE_DIFF and back down by half the extra
        // height, which keeps it centred beside the taller box.
        List<Element> list = new ArrayList<>(8);
        for (Element element: remarkElement) {
            String name = element.getName();
            if(moreRemark){
                if("PathObject".equals(name)){
                    Element newBottomEle = element.createCopy();
                    String boundary = newBottomEle.attributeValue("Boundary");
                    OFDBound ofdBoundary = new OFDBound(boundary);
                    ofdBoundary.setY(FullDigitalEInvoiceConstant.MORE_REMARK_LINE_Y);
                    // Example: a template line of height 30 on a page with 20 extra remark height
                    // becomes 30 + 20 + 0.5 = 50.5.
                    BigDecimal height = ofdBoundary.getHeight().add(currentSpecialHeight).add(new BigDecimal("0.5"));
                    ofdBoundary.setHeight(height);
                    newBottomEle.addAttribute("Boundary",ofdBoundary.toString());
                    Element abbreviatedDataEle = newBottomEle.element("AbbreviatedData");
                    if(abbreviatedDataEle != null){
                        //绘制路径:moveTo（移动到），lineTo（划线）
                        String lineStr = String.format("M 0.2 0 L 0.2 %s" , height);
                        abbreviatedDataEle.setText(lineStr);
                    }
                    list.add(newBottomEle);
                }else{
                    Element newBottomEle = element.createCopy();
                    String boundary = newBottomEle.attributeValue("Boundary");
                    OFDBound ofdBoundary = new OFDBound(boundary);
                    // Half of the extra height, kept to three decimals; for example an extra
                    // height of 7 gives 3.500.
                    BigDecimal textDiff = currentSpecialHeight.divide(new BigDecimal("2"), 3, RoundingMode.HALF_UP);
                    ofdBoundary.setY(ofdBoundary.getY().subtract(FullDigitalEInvoiceConstant.MORE_REMARK_LINE_DIFF).add(textDiff));
                    newBottomEle.addAttribute("Boundary",ofdBoundary.toString());
                    list.add(newBottomEle);
                }
            }else{
                // In normal mode remark frame pieces move by the table growth plus the special
                // height; setBottomEle drops children that are not PathObject or TextObject.
                BigDecimal diffY = currentSpecialHeight.add(diffYCurrent);
                setBottomEle(element,diffY,list);
            }
        }
        return list;
    }

    /**
     * 获取业务数据，并构建可以渲染的元素数据<br>
     *
     * @param fullDigitalEInvoice
     * @param paramElement
     * @param doc
     * @return
     */
    private JSONObject getDataElementList(FullDigitalEInvoice fullDigitalEInvoice, Element paramElement, OFDDocument doc,SpecialTypeEnum specialType) {
        // Works as a single pass. Item columns are wrapped into lines, and lines fill pages until
        // the page capacity is reached. Each closed page gets its header, totals and special rows
        // via setEveryPageData, and its extra height is pushed to diffYArray. After the items come
        // special-only pages for the remaining special-row chunks, then one page per remark group
        // after the first. The counters lineNum, subAmount and subTaxAmount, and the
        // idJson/idItemArray containers, restart at each page break.
        JSONObject itemJson = new JSONObject();
        int totalPageNo = 1;
        int lineNum = 0;
        boolean multiPage = false;
        BigDecimal diffY = BigDecimal.ZERO;
        BigDecimal subAmount = BigDecimal.ZERO;
        BigDecimal subTaxAmount = BigDecimal.ZERO;
        JSONArray diffYArray = new JSONArray();
        JSONArray dataElementArray = new JSONArray();
        JSONArray everyPageEleArray = new JSONArray();
        JSONArray idArray = new JSONArray();
        JSONObject idJson = new JSONObject();
        JSONArray idItemArray = new JSONArray();

        JSONArray specialDiffYArray = new JSONArray();
        JSONArray remarkDiffYArray = new JSONArray();
        //备注
        Element remarkElement = paramElement.element("remark");
        // The remark is cut into groups. Group 0 is printed on the last content page; groups 1
        // onward each get their own page at the end.
        List<List<String>> remarkDetailList = getRemarkDetailList(remarkElement, fullDigitalEInvoice.getRemark());
        List<String> firstRemarkList = null;
        if(!remarkDetailList.isEmpty()){
            firstRemarkList = remarkDetailList.get(0);
        }
        //明细
        List<FullDigitalEInvoiceItem> itemList = fullDigitalEInvoice.getItemList();
        Element detailElement = paramElement.element("item");
        // Selects the item column layout (goodsName, specModel, unit, amounts) for this special
        // type under PARAM/item.
        String detailType = specialType.getIdentification();
        Element detailParamElement = detailElement.element(detailType);
        Element goodsNameEle = detailParamElement.element("goodsName");
        Element specModelEle = detailParamElement.element("specModel");
        Element unitEle = detailParamElement.element("unit");
        boolean differenceTaxFlag = false;

        //差额征收标识
        String differenceTaxType = fullDigitalEInvoice.getDifferenceTaxType();
        // Under partial difference taxation the tax-rate column keeps "***" or stays blank instead
        // of showing a rate.
        if(DifferenceTaxTypeEnum.PART_DIFF == DifferenceTaxTypeEnum.getDifferenceTaxTypeByValue(differenceTaxType)){
            //部分差额
            differenceTaxFlag = true;
        }
        // 特殊业务展开列表
        List<Map<String, List<String>>> specialDataMapList = getSpecialDataMapList(fullDigitalEInvoice, paramElement, specialType);
        for (FullDigitalEInvoiceItem item : itemList) {
            // 索引数据
            JSONObject idItemJson = new JSONObject(true);
            String goodsName = EInvoicePdfUtils.replaceBreakLine(item.getGoodsName());
            int goodsNameMaxLength = XmlHelperUtils.getAttributeValue(goodsNameEle, FullDigitalEInvoiceConstant.MAX_LENGTH,11);
            List<String> goodsNameList = EInvoicePdfUtils.subStringByChineseLength(goodsName,goodsNameMaxLength,true);

            String specModel = EInvoicePdfUtils.replaceBreakLine(item.getSpecModel());
            int specModelMaxLength = XmlHelperUtils.getAttributeValue(specModelEle, FullDigitalEInvoiceConstant.MAX_LENGTH,7);
            List<String> specModelList = EInvoicePdfUtils.subStringByChineseLength(specModel,specModelMaxLength,true);

            String unit = EInvoicePdfUtils.replaceBreakLine(item.getUnit());
            int unitMaxLength = XmlHelperUtils.getAttributeValue(unitEle, FullDigitalEInvoiceConstant.MAX_LENGTH,4);
            List<String> unitList = EInvoicePdfUtils.subStringByChineseLength(unit,unitMaxLength,true);

            // An item takes as many lines as its longest wrapped text column. For example, a name
            // wrapped to 3 lines with a one-line spec and unit uses 3 lines, and num, price and
            // amounts appear only on the first.
            int maxNum = Math.max(Math.max(goodsNameList.size(), specModelList.size()), unitList.size());
            for (int j = 0; j < maxNum; j++) {
                // When special rows share the first page, that page holds ITEMS_FIRST_PAGE_SIZE
                // lines; all other pages hold PAGE_SIZE.
                int everyMaxNum = specialDataMapList.isEmpty() || totalPageNo != 1 ? FullDigitalEInvoiceConstant.PAGE_SIZE : FullDigitalEInvoiceConstant.ITEMS_FIRST_PAGE_SIZE;
                // The page is full. diffY still holds the last written line's offset,
                // (lineNum−1)×LINE_SPACING. The two updates below turn it into
                // lineNum×LINE_SPACING − DEFAULT_DETAIL_HEIGHT + SUB_MONEY_SPACING: the growth
                // beyond the template's default detail area plus the subtotal row.
                if (lineNum >= everyMaxNum) {
                    multiPage = true;
                    diffY = diffY.add(FullDigitalEInvoiceConstant.SUB_MONEY_SPACING_BIG);
                    diffY = diffY.subtract(FullDigitalEInvoiceConstant.DEFAULT_DETAIL_HEIGHT).add(FullDigitalEInvoiceConstant.LINE_SPACING_BIG);
                    //设置当前页数据
                    setEveryPageData(everyPageEleArray, specialDiffYArray, fullDigitalEInvoice, paramElement, subAmount, subTaxAmount, diffY,
                            firstRemarkList, true, specialDataMapList, totalPageNo, specialType, false,
                            multiPage, idJson, doc);
                    // Closes the page: its elements, offset and ID map are stored at the same
                    // index. Then the line counter, subtotals and ID containers restart for the
                    // next page.
                    dataElementArray.add(everyPageEleArray);
                    diffYArray.add(diffY);
                    idJson.put("item",idItemArray);
                    idArray.add(idJson);
                    everyPageEleArray = new JSONArray();
                    totalPageNo++;
                    lineNum = 0;
                    subAmount = BigDecimal.ZERO;
                    subTaxAmount = BigDecimal.ZERO;
                    idJson = new JSONObject();
                    idItemArray = new JSONArray();
                }
                //diffY 偏移
                diffY = new BigDecimal(lineNum).multiply(FullDigitalEInvoiceConstant.LINE_SPACING_BIG);
                if (j < goodsNameList.size()) {
                    if (!Handle.isEmpty(goodsNameList.get(j))) {
                        String currentGoodsName = goodsNameList.get(j);
                        addTextEleArrayWithKey(everyPageEleArray, "goodsName", currentGoodsName, detailParamElement, diffY, true, idItemJson, doc);
                    }
                }
                if (j < specModelList.size()) {
                    if (!Handle.isEmpty(specModelList.get(j))) {
                        String currentSpecModel = specModelList.get(j);
                        addTextEleArrayWithKey(everyPageEleArray, "specModel", currentSpecModel, detailParamElement, diffY, true, idItemJson, doc);
                    }
                }
                if (j < unitList.size()) {
                    if (!Handle.isEmpty(unitList.get(j))) {
                        String currentUnit = unitList.get(j);
                        addTextEleArrayWithKey(everyPageEleArray, "unit", currentUnit, detailParamElement, diffY, true, idItemJson, doc);
                    }
                }
                // Numeric columns, tax rate and tax amount are written only on an item's first
                // line; continuation lines carry wrapped text only.
                if (j == 0) {
                    addTextEleArrayWithKey(everyPageEleArray, "num", EInvoicePdfUtils.getBigDecimalStr(item.getNum()), detailParamElement, diffY, true, idItemJson, doc);
                    addTextEleArrayWithKey(everyPageEleArray, "unitPrice", EInvoicePdfUtils.getBigDecimalStr(item.getUnitPrice()), detailParamElement, diffY, true, idItemJson, doc);
                    addTextEleArrayWithKey(everyPageEleArray, "detailAmount", EInvoicePdfUtils.getBigDecimalStr(item.getDetailAmount()), detailParamElement, diffY, true, idItemJson, doc);
                    //taxRate 值处理
                    String taxAmountStr = null;
                    // No tax-rate text is added when the rate is null, but the tax amount below is
                    // still written.
                    if (item.getTaxRate() != null) {
                        BigDecimal taxRate = item.getTaxRate();
                        // 税率
                        String taxRateStr = "***";
                        String zeroTaxRateFlagStr = item.getZeroTaxRateFlag();
                        boolean zeroTaxFlag = false;
                        // A recognised zero-rate flag supplies both the rate label (unless
                        // difference taxation is on) and the tax amount text, which replaces the
                        // numeric tax amount.
                        if (!Handle.isEmpty(zeroTaxRateFlagStr)) {
                            ZeroTaxRateFlagEnum zeroTaxRateFlag = ZeroTaxRateFlagEnum.getZeroTaxRateFlagByValue(zeroTaxRateFlagStr);
                            if (zeroTaxRateFlag != null) {
                                if (!differenceTaxFlag) {
                                    taxRateStr = zeroTaxRateFlag.getMsg();
                                }
                                //设置税额字段
                                taxAmountStr = zeroTaxRateFlag.getTaxAmount();
                                zeroTaxFlag = true;
                            }
                        }

                        if (!zeroTaxFlag && !differenceTaxFlag) {
                            // Rates up to 1 are treated as fractions and others as percentages
                            // already: 0.13 → 13.00 → "13%", and 13 → "13%". Trailing zeros are
                            // stripped in both cases.
                            if (taxRate.compareTo(new BigDecimal("1")) <= 0) {
                                taxRateStr = item.getTaxRate().multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString() + "%";
                            } else {
                                taxRateStr = taxRate.stripTrailingZeros().toPlainString() + "%";
                            }
                        }
                        addTextEleArrayWithKey(everyPageEleArray, "taxRate", taxRateStr, detailParamElement, diffY, true, idItemJson, doc);
                    }
                    //taxAmount 值处理
                    if (taxAmountStr == null) {
                        taxAmountStr = EInvoicePdfUtils.getBigDecimalStr(item.getTaxAmount());
                    }
                    addTextEleArrayWithKey(everyPageEleArray, "taxAmount", taxAmountStr, detailParamElement, diffY, true, idItemJson, doc);
                    // Per-page subtotals, printed by setSubAmount on multi-page invoices and reset
                    // at each page break.
                    subAmount = subAmount.add(item.getDetailAmount());
                    subTaxAmount = subTaxAmount.add(item.getTaxAmount());
                    // The item's ID map is recorded once, on its first line. Text from its
                    // continuation lines is added to the same map as comma-joined IDs.
                    idItemArray.add(idItemJson);
                }
                lineNum++;
            }
        }

        // Closes the last item page. It is skipped when no item line was written.
        if (!everyPageEleArray.isEmpty()) {
            // With more than 8 lines the same growth formula as at a page break applies (e.g. 10
            // lines give 10×LINE_SPACING − DEFAULT_DETAIL_HEIGHT); with 8 or fewer the template's
            // default area is enough and the growth is zero.
            if(lineNum > 8){
                diffY = diffY.subtract(FullDigitalEInvoiceConstant.DEFAULT_DETAIL_HEIGHT).add(FullDigitalEInvoiceConstant.LINE_SPACING_BIG);
            }else{
                diffY = BigDecimal.ZERO;
            }
            if (multiPage) {
                diffY = diffY.add(FullDigitalEInvoiceConstant.SUB_MONEY_SPACING_BIG);
            }
            // If a second special-row chunk exists, special-only pages follow, so the grand total
            // moves to the last of them.
            boolean lastPageFlag = specialDataMapList.size() < 2;
            setEveryPageData(everyPageEleArray, specialDiffYArray,fullDigitalEInvoice, paramElement, subAmount, subTaxAmount, diffY,
                    firstRemarkList, true, specialDataMapList, totalPageNo, specialType, lastPageFlag,
                    multiPage, idJson, doc);
            dataElementArray.add(everyPageEleArray);
            diffYArray.add(diffY);
            idJson.put("item",idItemArray);
            idArray.add(idJson);
            totalPageNo++;
        }
        //特殊业务存在多个
        for (int i = 1; i < specialDataMapList.size(); i++) {
            idJson = new JSONObject();
            everyPageEleArray = new JSONArray();
            diffY = FullDigitalEInvoiceConstant.LINE_SPACING_BIG.multiply(FullDigitalEInvoiceConstant.DEFAULT_LINE_NUM)
                    .add(FullDigitalEInvoiceConstant.DEFAULT_LINE_NUM).negate();
            boolean lastPageFlag = i == specialDataMapList.size() - 1;
            setEveryPageData(everyPageEleArray, specialDiffYArray,fullDigitalEInvoice, paramElement, BigDecimal.ZERO, BigDecimal.ZERO, diffY,
                    firstRemarkList, true, specialDataMapList, i, specialType, lastPageFlag,
                    multiPage, idJson, doc);
            dataElementArray.add(everyPageEleArray);
            diffYArray.add(diffY);
            idJson.put("item",new JSONArray());
            idArray.add(idJson);
            totalPageNo++;
        }
        // totalPageNo runs one ahead of the pages built, so this is the number of item and
        // special-only pages; createOfd uses it to tell them apart from the remark pages added
        // next.
        itemJson.put("contentPageNo",totalPageNo -1);
        //备注明细,多张备注。
        for (int i = 1; i < remarkDetailList.size(); i++) {
            idJson = new JSONObject();
            everyPageEleArray = new JSONArray();
            List<String> moreRemarkDetailList = remarkDetailList.get(i);
            diffY = FullDigitalEInvoiceConstant.MORE_REMARK_LINE_UP_BIG;
            setEveryPageData(everyPageEleArray, remarkDiffYArray,fullDigitalEInvoice, paramElement, BigDecimal.ZERO, BigDecimal.ZERO, diffY,
                    moreRemarkDetailList, false, null, i, specialType, false,
                    multiPage, idJson, doc);
            // setEveryPageData adds nothing to specialDiffYArray for remark pages, so a zero keeps
            // that array index-aligned with itemArray.
            specialDiffYArray.add(BigDecimal.ZERO);
            dataElementArray.add(everyPageEleArray);
            diffYArray.add(diffY);
            idJson.put("item",new JSONArray());
            idArray.add(idJson);
            totalPageNo++;
        }
        itemJson.put("multiPage",multiPage);
        itemJson.put("specialDiffYArray",specialDiffYArray);
        itemJson.put("remarkDiffYArray",remarkDiffYArray);
        itemJson.put("itemArray",dataElementArray);
        itemJson.put("totalPageNo",totalPageNo);
        itemJson.put("diffYArray",diffYArray);
        itemJson.put("idArray",idArray);
        return itemJson;
    }

    /**
     * 设置每页数据集合.<br>
     *  @param everyPageEleArray
     * @param specialDiffYArray
     * @param fullDigitalEInvoice
     * @param paramElement
     * @param subAmount
     * @param subTaxAmount
     * @param diffY
     * @param remarkList
     * @param firstRemark */
    private void setEveryPageData(JSONArray everyPageEleArray, JSONArray specialDiffYArray,
                                            FullDigitalEInvoice fullDigitalEInvoice,
                                            Element paramElement,
                                            BigDecimal subAmount, BigDecimal subTaxAmount,
                                            BigDecimal diffY, List<String> remarkList,boolean firstRemark, List<Map<String, List<String>>> specialDataMapList,
                                            int specialIndex, SpecialTypeEnum specialType,
                                            boolean lastPage, boolean multiPage, JSONObject idJson, OFDDocument doc) {
        // A non-empty array means an item page. Page 1 (index 1) maps to special chunk 0, and
        // later item pages map to −1 (no special rows). Special-only and remark pages arrive with
        // an empty array and keep their index.
        if (!everyPageEleArray.isEmpty()) {
            specialIndex = specialIndex == 1 ? 0 : -1;
        }
        setBaseDataArray(everyPageEleArray, fullDigitalEInvoice, paramElement, diffY, idJson, doc);
        // Invoice amount and total tax, plus subtotals when multi-page, appear on every item page
        // (index 0 or −1), but not on special-only or remark pages.
        if (specialIndex == -1 || specialIndex == 0) {
            addTextEleArrayWithKey(everyPageEleArray, "invoiceAmount",EInvoicePdfUtils.getPriceWithSymbol(fullDigitalEInvoice.getInvoiceAmount()),paramElement,diffY,false, idJson, doc);
            addTextEleArrayWithKey(everyPageEleArray, "totalTaxAmount",EInvoicePdfUtils.getPriceWithSymbol(fullDigitalEInvoice.getTotalTaxAmount()),paramElement,diffY,false, idJson, doc);
            if (multiPage) {
                setSubAmount(everyPageEleArray, subAmount, subTaxAmount, paramElement, diffY, idJson, doc);
            }
        }
        // Returns the height the special rows add, or zero when the type, list or index gives
        // none.
        BigDecimal specialDiffY = setSpecialItemList(everyPageEleArray, specialDataMapList, specialIndex, paramElement, specialType, diffY, idJson, doc);

        // For content pages the special height is recorded per page; remark pages record their
        // height in the array passed as specialDiffYArray, which is remarkDiffYArray.
        if(firstRemark){
            specialDiffYArray.add(specialDiffY);
        }
        BigDecimal drawerDiffY = diffY.add(specialDiffY);
        // The grand total and its amount in Chinese capitals appear only on the last content page.
        // Other pages move the drawer up by AMOUNT_REMARK_SPACING_BIG, matching the shorter page
        // set in createOfd.
        if(lastPage){
            addTextEleArrayWithKey(everyPageEleArray, "totalAmount",EInvoicePdfUtils.getPriceWithSymbol(fullDigitalEInvoice.getTotalAmount()),paramElement,drawerDiffY,false, idJson, doc);
            addTextEleArrayWithKey(everyPageEleArray, "bigTotalAmount", MoneyUtil.moneyCapital(EInvoicePdfUtils.getPriceWithScale(fullDigitalEInvoice.getTotalAmount())),paramElement,drawerDiffY,false, idJson, doc);
        }else{
            drawerDiffY = drawerDiffY.subtract(FullDigitalEInvoiceConstant.AMOUNT_REMARK_SPACING_BIG);
        }
        // The first remark group is printed only on the last content page, while remark pages
        // (firstRemark false) always print their group.
        if (remarkList != null && !remarkList.isEmpty() && (lastPage || !firstRemark)) {
            // 首段备注只在最后一页展示，其余备注在单独的备注页展示
            Element remarkElement = paramElement.element("remark");
            setRemark(everyPageEleArray,remarkElement,remarkList,drawerDiffY, idJson,doc,firstRemark);
            if(!firstRemark){
                // A remark page grows by one MORE_REMARK_LINE_SPACING_BIG for each line above 5,
                // counting at least DEFAULT_REMARK_LINE_NUM_INT lines. For example, 66 lines add
                // 61 × spacing, provided the default is not larger. The growth moves the drawer
                // and becomes the page's remarkDiffYArray entry.
                int size = Math.max(remarkList.size(), FullDigitalEInvoiceConstant.DEFAULT_REMARK_LINE_NUM_INT);
                BigDecimal remarkY = FullDigitalEInvoiceConstant.MORE_REMARK_LINE_SPACING_BIG.multiply(new BigDecimal(size - 5));
                drawerDiffY = drawerDiffY.add(remarkY);
                specialDiffYArray.add(remarkY);
            }
        }
        // The drawer's name is placed last, at the offset that includes special rows, the
        // non-last-page shift and any remark growth.
        addTextEleArrayWithKey(everyPageEleArray, "drawer",fullDigitalEInvoice.getDrawer(),paramElement,drawerDiffY,false, idJson, doc);
    }

    /**
     * 设置水印
     *
     * @param everyPageEleArray
     * @param element
     */
    public void setWaterMark(JSONArray everyPageEleArray, Element element, BigDecimal diffY, OFDDocument doc) {
        // Draws nothing unless PARAM has a waterMark element with exactly two children. The first
        // (red) child is copied once without moving. The second (gray) is tiled on a 35-unit grid
        // with floor(width/35) columns and floor((default height + diffY)/35) rows; a width of
        // 210, for example, gives 6 columns.
        Element waterMarkParamEle = element.element("waterMark");
        if (waterMarkParamEle != null) {
            BigDecimal height = FullDigitalEInvoiceConstant.DEFAULT_HEIGHT_DECIMAL.add(diffY);
            //水印元素
            List<Element> elements = waterMarkParamEle.elements();
            if (elements == null || elements.size() != 2) {
                return;
            }
            Element waterMarkRedEle = elements.get(0);
            //红字模板
            everyPageEleArray.add(getOneEle(waterMarkRedEle, 0, 0, null, doc));
            Element waterMarkGrayEle = elements.get(1);
            BigDecimal diff = new BigDecimal("35");
            int xTimes = FullDigitalEInvoiceConstant.DEFAULT_WIDTH_DECIMAL.divide(diff,0, RoundingMode.DOWN).intValue();
            int yTimes = height.divide(diff,0, RoundingMode.DOWN).intValue();
            for (int i = 0; i < xTimes; i++) {
                for (int j = 0; j < yTimes; j++) {
                    everyPageEleArray.add(getOneEle(waterMarkGrayEle, i, j, diff, doc));
                }
            }
        }
    }

    //复制元素并按网格偏移，同时分配新的ID
    private Element getOneEle(Element paramEle, int i, int j, BigDecimal diff, OFDDocument doc) {
        // Moves the copy by i×diff horizontally and j×diff vertically. Boundary is rewritten only
        // when it moved, so the (0,0) copy, called with a null diff, never multiplies. Every copy
        // gets a fresh document ID.
        Element currentEle = paramEle.createCopy();
        String boundary = currentEle.attributeValue("Boundary");
        OFDBound ofdBoundary = new OFDBound(boundary);
        boolean isChange = false;
        if (i != 0) {
            isChange = true;
            ofdBoundary.setX(ofdBoundary.getX().add(new BigDecimal(i).multiply(diff)));
        }
        if (j != 0) {
            isChange = true;
            ofdBoundary.setY(ofdBoundary.getY().add(new BigDecimal(j).multiply(diff)));
        }
        if(isChange){
            currentEle.addAttribute("Boundary",ofdBoundary.toString());
        }
        currentEle.addAttribute("ID",doc.getNewID());
        return currentEle;
    }

    /**
     * 特殊业务模板处理，返回diffY<br>
     *
     * @param everyPageEleArray
     * @param specialDataMapList
     * @param paramElement
     * @param specialType
     * @param diffY
     * @param idJson
     * @param doc
     * @return
     */
    private BigDecimal setSpecialItemList(JSONArray everyPageEleArray, List<Map<String, List<String>>> specialDataMapList, int specialIndex,
                                          Element paramElement, SpecialTypeEnum specialType, BigDecimal diffY, JSONObject idJson, OFDDocument doc) {
        // For each column, rows are stacked from diffY one LINE_SPACING_BIG apart. The result is
        // the largest of zero and every column's end offset, minus diffY, raised to at least
        // DEFAULT_DETAIL_HEIGHT, plus SUB_MONEY_SPACING_BIG. For example, with diffY 0 and a
        // longest column of 3 rows, the result is max(3×spacing, default height) + spacing.
        if (SpecialTypeEnum.CARGO_TRANSPORT_SERVICE != specialType && SpecialTypeEnum.PASSENGER_TRANSPORT != specialType) {
            return BigDecimal.ZERO;
        }
        if (specialDataMapList == null || specialDataMapList.isEmpty()) {
            return BigDecimal.ZERO;
        }
        if (specialIndex < 0) {
            return BigDecimal.ZERO;
        }
        Element specialItemElement = paramElement.element(FullDigitalEInvoiceConstant.SPECIAL_ITEM).element(specialType.getIdentification());
        Map<String, List<String>> dataMap = specialDataMapList.get(specialIndex);
        Set<Map.Entry<String, List<String>>> dataEntrySet = dataMap.entrySet();
        BigDecimal specialDiffY = BigDecimal.ZERO;
        for (Map.Entry<String, List<String>> dataEntry : dataEntrySet) {
            String key = dataEntry.getKey();
            List<String> dataList = dataEntry.getValue();
            // Each column restarts at the page's diffY, so columns sit side by side and only the
            // tallest affects the returned height.
            BigDecimal currentDiffY = diffY;
            for (String dataStr : dataList) {
                addTextEleArrayWithKey(everyPageEleArray, key, dataStr, specialItemElement, currentDiffY, true, idJson, doc);
                currentDiffY = currentDiffY.add(FullDigitalEInvoiceConstant.LINE_SPACING_BIG);
            }
            if(specialDiffY.compareTo(currentDiffY) < 0){
                specialDiffY = currentDiffY;
            }
        }
        specialDiffY = specialDiffY.subtract(diffY);
        if (specialDiffY.compareTo(FullDigitalEInvoiceConstant.DEFAULT_DETAIL_HEIGHT) < 0) {
            specialDiffY = FullDigitalEInvoiceConstant.DEFAULT_DETAIL_HEIGHT;
        }
        return specialDiffY.add(FullDigitalEInvoiceConstant.SUB_MONEY_SPACING_BIG);
    }

    /**
     * 设置页码<br>
     *
     * @param everyPageEleArray
     * @param pageNo
     * @param totalPageNo
     * @param paramElement
     */
    private void setPageNo(JSONArray everyPageEleArray, int pageNo, int totalPageNo, Element paramElement, OFDDocument doc) {
        // The pageNo template element is not shifted (offset zero, not an item); its ID is drawn
        // directly and not recorded in any ID map.
        String info = String.format("共%s页 第%s页", totalPageNo, pageNo);
        Element element = paramElement.element("pageNo");
        addTextEleArray(everyPageEleArray, element, info, false, BigDecimal.ZERO, doc.getNewID());
    }

    /**
     * diffY不需要移动
     * 
     * @param everyPageEleArray
     * @param subAmount
     * @param subTaxAmount
     * @param paramElement
     * @param diffY
     * @param idJson
     * @param doc
     */
    private void setSubAmount(JSONArray everyPageEleArray, BigDecimal subAmount, BigDecimal subTaxAmount, Element paramElement,BigDecimal diffY, JSONObject idJson, OFDDocument doc) {
        // Subtotal fields are drawn only on multi-page invoices (see setEveryPageData); they move
        // with diffY only if their PARAM element has bottom="true".
        addTextEleArrayWithKey(everyPageEleArray, "subAmount", EInvoicePdfUtils.getPriceWithSymbol(subAmount), paramElement, diffY, false, idJson, doc);
        addTextEleArrayWithKey(everyPageEleArray, "subTaxAmount", EInvoicePdfUtils.getPriceWithSymbol(subTaxAmount), paramElement, diffY, false, idJson, doc);
    }

    /**
     * 构造基础数据集合
     * 
     * @param everyPageEleArray
     * @param fullDigitalEInvoice
     * @param paramElement
     */
    private void setBaseDataArray(JSONArray everyPageEleArray, FullDigitalEInvoice fullDigitalEInvoice,Element paramElement,BigDecimal diffY, JSONObject idJson, OFDDocument doc) {
        // Header fields printed on every page. Each value is placed through its PARAM template,
        // and its ID is recorded under the field name in the page's idJson.
        addTextEleArrayWithKey(everyPageEleArray, "invoiceNo",fullDigitalEInvoice.getInvoiceNo(),paramElement,diffY,false, idJson, doc);
        String issueTimeCn = DateUtils.format(fullDigitalEInvoice.getIssueTime(),DateUtils.CHINESE_DATE_PATTERN);
        addTextEleArrayWithKey(everyPageEleArray, "issueTime",issueTimeCn,paramElement,diffY,false, idJson, doc);
        addTextEleArrayWithKey(everyPageEleArray, "buyerName",fullDigitalEInvoice.getBuyerName(),paramElement,diffY,false, idJson, doc);
        addTextEleArrayWithKey(everyPageEleArray, "buyerTaxNo",fullDigitalEInvoice.getBuyerTaxNo(),paramElement,diffY,false, idJson, doc);
        addTextEleArrayWithKey(everyPageEleArray, "salerName",fullDigitalEInvoice.getSalerName(),paramElement,diffY,false, idJson, doc);
        addTextEleArrayWithKey(everyPageEleArray, "salerTaxNo",fullDigitalEInvoice.getSalerTaxNo(),paramElement,diffY,false, idJson, doc);
        // 特殊业务类型
        String specialType = fullDigitalEInvoice.getSpecialType();
        // The special-type label is parsed again from the raw string here, so remark pages, whose
        // specialType argument may be null in createOfd, still show it.
        SpecialTypeEnum specialTypeEnum = SpecialTypeEnum.getSpecialTypeByValue(specialType);
        if(specialTypeEnum != null){
            addTextEleArrayWithKey(everyPageEleArray, "specialType",specialTypeEnum.getMsg(),paramElement,diffY,false, idJson, doc);
        }
        DifferenceTaxTypeEnum differenceTaxType = DifferenceTaxTypeEnum.getDifferenceTaxTypeByValue(fullDigitalEInvoice.getDifferenceTaxType());
        if(differenceTaxType != null){
            addTextEleArrayWithKey(everyPageEleArray, "differenceTaxType",differenceTaxType.getMsg(),paramElement,diffY,false, idJson, doc);
        }
        if(fullDigitalEInvoice.isInput()){
            addTextEleArrayWithKey(everyPageEleArray, "inputFlag","底账数据",paramElement,diffY,false, idJson, doc);
        }
        // Only test invoices get the tiled watermark, sized to this page's height through diffY.
        if(fullDigitalEInvoice.isTest()){
            setWaterMark(everyPageEleArray,paramElement,diffY, doc);
        }
    }

    /**
     * 生成业务展开列表
     * @param fullDigitalEInvoice
     * @param paramElement
     * @param specialType
     * @return
     */
    private List<Map<String, List<String>>> getSpecialDataMapList(FullDigitalEInvoice fullDigitalEInvoice, Element paramElement, SpecialTypeEnum specialType) {
        // Splits each special-business column into page chunks: SPECIAL_FIRST_PAGE_SIZE rows for
        // the first chunk, PAGE_SIZE for later ones. Chunk k of every column goes into map k,
        // whose LinkedHashMap keeps the column order. For example, with sizes 5 and 10, a 25-row
        // column gives chunks of 5, 10 and 10.
        List<Map<String, List<String>>> list = new ArrayList<>(8);
        if (SpecialTypeEnum.PASSENGER_TRANSPORT != specialType && SpecialTypeEnum.CARGO_TRANSPORT_SERVICE != specialType) {
            return list;
        }
        Element specialItemElement = paramElement.element(FullDigitalEInvoiceConstant.SPECIAL_ITEM).element(specialType.getIdentification());
        JSONObject elementMaxLengthJson = EInvoicePdfUtils.getElementMaxLengthJson(specialItemElement);
        Map<String, List<String>> specialDataMap = EInvoicePdfUtils.getSpecialDataMap(fullDigitalEInvoice, elementMaxLengthJson, specialType);
        if (specialDataMap.isEmpty()) {
            return list;
        }
        // The MAX_NUM entry is removed so that only real columns are chunked and drawn.
        specialDataMap.remove(FullDigitalEInvoiceConstant.MAX_NUM);
        for (Map.Entry<String, List<String>> entry : specialDataMap.entrySet()) {
            int pageNo = 0;
            String key = entry.getKey();
            List<String> valueList = entry.getValue();
            List<String> newValueList = null;
            for (int i = 0; i < valueList.size(); i++) {
                String value = valueList.get(i);
                int maxNum = pageNo == 0 ? FullDigitalEInvoiceConstant.SPECIAL_FIRST_PAGE_SIZE : FullDigitalEInvoiceConstant.PAGE_SIZE;
                if (newValueList == null) {
                    newValueList = new ArrayList<>(8);
                }
                newValueList.add(value);
                // A chunk closes when it reaches its page size or at the column's last row, so
                // short columns leave no trailing empty list.
                if (newValueList.size() == maxNum || i == valueList.size() - 1) {
                    Map<String, List<String>> map ;
                    // A new page map is created only when this column has more chunks than every
                    // earlier column; otherwise the chunk joins the existing map for that page.
                    boolean newFlag = pageNo >= list.size();
                    if (newFlag) {
                        map = new LinkedHashMap<>();
                    } else {
                        map = list.get(pageNo);
                    }
                    map.put(key, newValueList);
                    if (newFlag) {
                        list.add(map);
                    }
                    newValueList = null;
                    pageNo++;
                }
            }
        }

        return list;
    }

    /**
     * A key with no matching PARAM child draws nothing and records no ID, although an ID is still
     * taken from doc.
     */
    public void addTextEleArrayWithKey(JSONArray everyPageEleArray, String key, String value, Element paramElement, BigDecimal diffY, boolean itemFlag, JSONObject idJson, OFDDocument doc) {
        Element element = paramElement.element(key);
        addTextEleArrayWithEle(everyPageEleArray,key,value,element,diffY,itemFlag, idJson, doc);
    }

    private void addTextEleArrayWithEle(JSONArray everyPageEleArray, String key, String value, Element element, BigDecimal diffY, boolean itemFlag, JSONObject idJson, OFDDocument doc) {
        String id = doc.getNewID();
        if(element != null){
            // Repeated keys on one page or item collect comma-joined IDs, e.g. "12,15", so the tag
            // map can point to every line of a wrapped field.
            String hisId = idJson.getString(key);
            if(!Handle.isEmpty(hisId)){
                idJson.put(key,hisId +","+ id);
            }else{
                idJson.put(key,id);
            }
            addTextEleArray(everyPageEleArray, element, value, itemFlag, diffY, id);
        }
    }

    private void setRemark(JSONArray everyPageEleArray, Element remarkElement, List<String> remarkStrList, BigDecimal diffY, JSONObject idJson, OFDDocument doc,boolean firstPage) {
        BigDecimal remarkDiffY = diffY;
        // First-group lines use FIRST_REMARK_LINE_SPACING_BIG, and lines on extra remark pages use
        // MORE_REMARK_LINE_SPACING_BIG; each line sits one spacing below the previous.
        BigDecimal currentLineHigh = firstPage ? FullDigitalEInvoiceConstant.FIRST_REMARK_LINE_SPACING_BIG : FullDigitalEInvoiceConstant.MORE_REMARK_LINE_SPACING_BIG;
        if (!remarkStrList.isEmpty()) {
            for (String s : remarkStrList) {
                String id = doc.getNewID();
                addTextEleArray(everyPageEleArray,remarkElement, s, false, remarkDiffY,id);
                remarkDiffY = remarkDiffY.add(currentLineHigh);
            }
        }
    }

    private List<List<String>> getRemarkDetailList(Element remarkElement, String remark) {
        List<List<String>> remarkStrList = new ArrayList<>(8);
        List<String> everyPageRemarkList = new ArrayList<>(8);
        // The remark is wrapped at the template's MAX_LENGTH, with 61 passed as the fallback.
        // Lines are then grouped, so 80 wrapped lines give groups of 6, 66 and 8.
        int maxLength = XmlHelperUtils.getAttributeValue(remarkElement,FullDigitalEInvoiceConstant.MAX_LENGTH,61);
        List<String> remarkDetailList = EInvoicePdfUtils.subStringByChineseLength(remark, maxLength,true);
        // 备注第一页展示行数
        boolean firstPage = true;
        int pageSize = 0;
        for (String lineRemarkStr : remarkDetailList) {
            everyPageRemarkList.add(lineRemarkStr);
            pageSize++;
            // firstPage is cleared when the first group closes, so the 6-line limit applies once.
            // The counter restarts with each group, so every later group closes at 66.
            if((pageSize == FullDigitalEInvoiceConstant.FIRST_REMARK_LINE_NUM_INT && firstPage) || pageSize == FullDigitalEInvoiceConstant.MORE_REMARK_LINE_NUM_INT){
                remarkStrList.add(everyPageRemarkList);
                pageSize = 0;
                everyPageRemarkList = new ArrayList<>(8);
                firstPage = false;
            }
        }
        // Keeps the partial last group; a fully used group was already added, so no empty group is
        // stored.
        if (!everyPageRemarkList.isEmpty()) {
            remarkStrList.add(everyPageRemarkList);
        }
        return remarkStrList;
    }

    private void addTextEleArray(JSONArray everyPageEleArray, Element paramEle, Object textObj, boolean item, BigDecimal diffY, String id) {
        // Null values and fields with no template element are skipped. BigDecimals lose trailing
        // zeros (12.50 → "12.5"), and empty text is dropped after conversion.
        if (textObj == null || paramEle == null) {
            return;
        }
        String text;
        if(textObj instanceof BigDecimal){
            text = ((BigDecimal)textObj).stripTrailingZeros().toPlainString();
        }else{
            text = textObj.toString();
        }
        if(Handle.isEmpty(text)){
            return;
        }
        // The copied TextObject takes the ID already recorded in the page or item ID map.
        Element paramItextEle = getParamItextEle(paramEle, text, item, diffY);
        paramItextEle.addAttribute("ID", id);
        everyPageEleArray.add(paramItextEle);
    }

    /**
     * 获取页面模板<br>
     *
     * @param templateRootElement
     * @param fullDigitalEInvoice
     * @param normalFlag
     * @param invoiceType
     * @param specialType
     * @param doc
     * @param ofdSize
     * @param index
     * @return
     */
    private OFDTemplate getTemplate(Element templateRootElement, FullDigitalEInvoice fullDigitalEInvoice,
                                    boolean normalFlag, InvoiceTypeEnum invoiceType, SpecialTypeEnum specialType,
                                    OFDDocument doc, OFDSize ofdSize, int index) {
        // The seller's tax number picks the regional JJZ block, except for agricultural purchase
        // invoices, which use the buyer's.
        String taxNo = fullDigitalEInvoice.getSalerTaxNo();
        if (SpecialTypeEnum.PURCHASE_OF_AGRICULTURAL_PRODUCTS == specialType || SpecialTypeEnum.PURCHASE_OF_AGRICULTURAL_PRODUCTS_02 == specialType) {
            taxNo = fullDigitalEInvoice.getBuyerTaxNo();
        }
        String areaCodeStr = EInvoicePdfUtils.getAreaCodeByNsrsbh(taxNo, fullDigitalEInvoice.getTaxBureauCode());
        List<Element> jjzElement = templateRootElement.element("JJZ").element(areaCodeStr).elements();
        // The TITLE block is chosen by the invoice type's enum name, and BODY is the base layer of
        // every page template.
        List<Element> titleElement = templateRootElement.element("TITLE").element(invoiceType.name()).elements();
        List<Element> bodyElement = templateRootElement.element("BODY").elements();
        OFDTemplate template = doc.addTemplate(bodyElement, index,ofdSize);
        // The item table header is added only on normal pages. Its section is the upper-cased
        // special identification, or COMMON when specialType is null.
        if(normalFlag){
            Element itemElement = templateRootElement.element("ITEM");
            String itemTypeFlag = FullDigitalEInvoiceConstant.COMMON;
            if(specialType!= null){
                itemTypeFlag = specialType.getIdentification();
            }
            List<Element> itemElements = itemElement.element(itemTypeFlag.toUpperCase()).elements();
            template.addElementList(itemElements);
        }
        template.addElementList(jjzElement);
        template.addElementList(titleElement);
        return template;
    }

    private Element getParamItextEle(Element paramEle, String text, boolean item, BigDecimal diffY) {
        // The format attribute applies only to all-digit text, since StringUtils.isNumeric rejects
        // "." and "-". So "1234" with "#,##0" becomes "1,234", while "12.5" is left as is.
        String format = paramEle.attributeValue("format");
        Element textObjectEle = paramEle.element("TextObject").createCopy();
        if (Handle.isNotEmpty(format) && Handle.isNotEmpty(text) && StringUtils.isNumeric(text)) {
            DecimalFormat df = new DecimalFormat(format);
            text = df.format(new BigDecimal(text));
        }
        String bottom = paramEle.attributeValue("bottom");
        String boundary = textObjectEle.attributeValue("Boundary");
        OFDBound ofdBoundary = new OFDBound(boundary);
        // Item rows always move with their line offset; other fields move only when their template
        // says bottom="true" and otherwise keep their fixed position.
        if (item || "true".equals(bottom)) {
            ofdBoundary.setY(ofdBoundary.getY().add(diffY));
        }
        textObjectEle.addAttribute("Boundary", ofdBoundary.toString());
        String spaceStr = paramEle.attributeValue("space");
        // The space attribute is a per-character advance in multiples of the font size; when
        // absent, advances come from character width instead.
        BigDecimal space = Handle.isEmpty(spaceStr)?BigDecimal.ZERO:new BigDecimal(spaceStr);
        String align = paramEle.attributeValue("align");
        setText(textObjectEle,ofdBoundary, text, space, align);
        return textObjectEle;
    }

    private void setText(Element textObjectEle, OFDBound ofdBoundary, String text, BigDecimal space, String fontAlign) {
        // Fits the text to the Boundary width by shrinking the font, builds the DeltaX advances
        // and sets the X start from the alignment. Y is 1.2 × the new size plus the amount shrunk,
        // so shrunk text keeps its baseline lower.
        String fontSizeStr = textObjectEle.attributeValue("Size");
        BigDecimal fontSize = new BigDecimal(fontSizeStr);
        // 设置字号
        BigDecimal currentFontSize = getFontSize(fontSize,ofdBoundary.getWidth(),text);
        textObjectEle.addAttribute("Size",currentFontSize.stripTrailingZeros().toPlainString());
        //字号变化后，y坐标需要进行调整
        BigDecimal diffY = fontSize.subtract(currentFontSize);

        //考虑对齐问题，x坐标位置
        BigDecimal textLength = new BigDecimal("0");
        StringBuilder strDeltaX = new StringBuilder();
        int num = 0;
        BigDecimal spaceX = BigDecimal.ZERO;
        // Without a space attribute, full-width characters advance one font size and others half a
        // size. Runs of equal advances are written as "g n v". For example, "AB中" at size 3 gives
        // "g 2 1.5 3 " and a text length of 6.
        if(BigDecimal.ZERO.compareTo(space) == 0){
            for (int i = 0; i < text.length(); i++) {
                BigDecimal spaceBig = currentFontSize;
                char ch = text.charAt(i);
                if(!isChineseChar(ch)){
                    spaceBig = spaceBig.multiply(new BigDecimal("0.5"));
                }
                // 字号不为0，并且前后不相同
                if(spaceX.compareTo(BigDecimal.ZERO) != 0 && spaceX.compareTo(spaceBig) != 0){
                    if(num != 1){
                        strDeltaX.append("g ").append(num).append(' ');
                    }
                    strDeltaX.append(spaceX.stripTrailingZeros().toPlainString()).append(' ');
                    num = 0;
                }
                spaceX = spaceBig;
                num ++;
                textLength = textLength.add(spaceBig);
            }
            if(num != 1){
                strDeltaX.append("g ").append(num).append(' ');
            }
            strDeltaX.append(spaceX.stripTrailingZeros().toPlainString()).append(' ');
        }else{
            // The uniform advance is font size × space, kept to 4 decimals; size 3 and space 1.2
            // give 3.6, so 5 characters give "g 5 3.6" and a length of 18.
            space = currentFontSize.multiply(space).setScale(4, RoundingMode.HALF_UP);
            int length = text.length();
            //间距绘制 g 后字的数量
            strDeltaX.append("g ").append(length).append(' ').append(space.stripTrailingZeros().toPlainString());
            textLength = textLength.add(space.multiply(new BigDecimal(length)));
        }
        //按对齐方式计算x坐标
        BigDecimal width = ofdBoundary.getWidth();
        String xIndex;
        // Middle alignment centres with (width − length)/2 to 2 decimals. abs() keeps X
        // non-negative when the text is wider than the box.
        if(FullDigitalEInvoiceConstant.FONT_ALIGN_MIDDLE.equals(fontAlign)){
            xIndex = width.subtract(textLength).divide(new BigDecimal(2),2, RoundingMode.HALF_UP).abs().stripTrailingZeros().toPlainString();
        }else if(FullDigitalEInvoiceConstant.FONT_ALIGN_RIGHT.equals(fontAlign)){
            // Right alignment starts at width − length and at 0 when the text overflows; any other
            // align value starts at 0.
            if(width.compareTo(textLength) < 0){
                xIndex = "0";
            }else{
                xIndex = width.subtract(textLength).setScale(2, RoundingMode.HALF_UP).abs().stripTrailingZeros().toPlainString();
            }
        }else{
            xIndex = "0";
        }
        Element eleTextCode = textObjectEle.addElement("ofd:TextCode");
        eleTextCode.addAttribute("X",xIndex);
        //DeltaY 默认缺省
        String yStr = currentFontSize.multiply(new BigDecimal("1.2")).add(diffY).stripTrailingZeros().toPlainString();
        eleTextCode.addAttribute("Y",yStr);
        eleTextCode.addAttribute("DeltaX",strDeltaX.toString());
        eleTextCode.setText(text);
    }

    /**
     * drawerDiffY is the page growth plus special height, moved up on non-last pages to match the
     * shorter page. DIFF_HEIGHT lines are stretched by it and RIGHT_LINE is split into two halves.
     * SUBTOTAL (multi-page only) and TOTAL appear only on normal pages and move by diffY alone.
     * DRAWER moves by drawerDiffY, and LAST appears only on the last content page. Any other child
     * moves by diffY plus special height, and setBottomEle drops grouping elements that reach it.
     */
    private List<Element> getBottomEleList(List<Element> bottomEleList, BigDecimal diffY, BigDecimal specialHeight,
                                           boolean multiPage, boolean normalFlag, boolean lastFlag) {
        List<Element> newBottomEleList = new ArrayList<>(8);
        BigDecimal drawerDiffY = diffY.add(specialHeight);
        if(!lastFlag){
            drawerDiffY = drawerDiffY.subtract(FullDigitalEInvoiceConstant.AMOUNT_REMARK_SPACING_BIG);
        }
        for (Element bottomEle : bottomEleList) {
            String name = bottomEle.getName();
            if("DIFF_HEIGHT".equals(name)){
                addVerticalLine(bottomEle,drawerDiffY,newBottomEleList);
            }else if("RIGHT_LINE".equals(name)){
                addRightLine(bottomEle,drawerDiffY,newBottomEleList);
            }else{
                if(normalFlag){
                    if("SUBTOTAL".equals(name) && multiPage){
                        List<Element> elements = bottomEle.elements();
                        setBottomEleList(elements,diffY,newBottomEleList);
                        continue;
                    }else if("TOTAL".equals(name)){
                        List<Element> elements = bottomEle.elements();
                        setBottomEleList(elements,diffY,newBottomEleList);
                        continue;
                    }
                }
                if("DRAWER".equals(name)){
                    List<Element> elements = bottomEle.elements();
                    setBottomEleList(elements,drawerDiffY,newBottomEleList);
                    continue;
                }
                if(lastFlag && "LAST".equals(name)){
                    List<Element> elements = bottomEle.elements();
                    setBottomEleList(elements,drawerDiffY,newBottomEleList);
                    continue;
                }
                setBottomEle(bottomEle,diffY.add(specialHeight),newBottomEleList);
            }
        }
        return newBottomEleList;
    }

    /**
     * Shifts each child of a grouping element by the same offset.
     */
    private void setBottomEleList(List<Element> bottomEleList, BigDecimal diffY, List<Element> newBottomEleList) {
        for (Element bottomEle : bottomEleList) {
            setBottomEle(bottomEle,diffY,newBottomEleList);
        }
    }

    /**
     * Only PathObject and TextObject children are copied and moved down by diffY; any other
     * element name is ignored.
     */
    private void setBottomEle(Element bottomEle, BigDecimal diffY, List<Element> newBottomEleList) {
        String name = bottomEle.getName();
        if("PathObject".equals(name) || "TextObject".equals(name)){
            Element newBottomEle = bottomEle.createCopy();
            String boundary = newBottomEle.attributeValue("Boundary");
            OFDBound ofdBoundary = new OFDBound(boundary);
            ofdBoundary.setY(ofdBoundary.getY().add(diffY));
            newBottomEle.addAttribute("Boundary",ofdBoundary.toString());
            newBottomEleList.add(newBottomEle);
        }
    }

    /**
     * The right border is split into top and bottom segments that each grow by half the extra
     * height. The bottom one also moves down by that half; for example, 10 extra gives a top
     * height of h + 5.000. The bottom segment takes the top's new height.
     */
    private void addRightLine(Element bottomEle, BigDecimal diffY, List<Element> newBottomEleList) {
        Element topElement = bottomEle.element(FullDigitalEInvoiceConstant.STR_TOP).element("PathObject").createCopy();
        BigDecimal diffYHalf = diffY.divide(new BigDecimal("2"), 3, RoundingMode.HALF_UP);
        String topBoundaryStr = topElement.attributeValue("Boundary");
        OFDBound topBoundary = new OFDBound(topBoundaryStr);
        BigDecimal height = topBoundary.getHeight().add(diffYHalf);
        topBoundary.setHeight(height);
        topElement.addAttribute("Boundary",topBoundary.toString());
        //绘制路径:moveTo（移动到），lineTo（划线）
        String abbreviatedData = String.format("M 0.2 0 L 0.2 %s" , height.toPlainString());
        XmlHelperUtils.addNode(topElement,"ofd:AbbreviatedData",abbreviatedData);

        Element bottomElement = bottomEle.element(FullDigitalEInvoiceConstant.STR_BOTTOM).element("PathObject").createCopy();
        String bottomBoundaryStr = bottomElement.attributeValue("Boundary");
        OFDBound bottomBoundary = new OFDBound(bottomBoundaryStr);
        bottomBoundary.setHeight(height);
        bottomBoundary.setY(bottomBoundary.getY().add(diffYHalf));
        bottomElement.addAttribute("Boundary",bottomBoundary.toString());
        XmlHelperUtils.addNode(bottomElement,"ofd:AbbreviatedData",abbreviatedData);
        newBottomEleList.add(topElement);
        newBottomEleList.add(bottomElement);
    }

    /**
     * Each vertical separator in DIFF_HEIGHT is lengthened by the full offset, and its path is set
     * to a stroke of the new height.
     */
    private void addVerticalLine(Element bottomEle, BigDecimal diffY, List<Element> newBottomEleList) {
        List<Element> diffHeightList = bottomEle.elements("PathObject");
        for (Element diffHeightEle : diffHeightList) {
            Element newBottomEle = diffHeightEle.createCopy();
            String boundary = newBottomEle.attributeValue("Boundary");
            OFDBound ofdBoundary = new OFDBound(boundary);
            BigDecimal height = ofdBoundary.getHeight().add(diffY);
            ofdBoundary.setHeight(height);
            newBottomEle.addAttribute("Boundary",ofdBoundary.toString());
            //绘制路径:moveTo（移动到），lineTo（划线）
            String lineStr = String.format("M 0.2 0 L 0.2 %s" , height.toPlainString());
            XmlHelperUtils.addNode(newBottomEle,"ofd:AbbreviatedData",lineStr);
            newBottomEleList.add(newBottomEle);
        }
    }

    /**
     * 获取适合宽度的字号
     *
     * @param fontSize
     * @param bigLen
     * @param text
     * @return
     */
    private BigDecimal getFontSize(BigDecimal fontSize, BigDecimal bigLen, String text) {
        // Measures the text as one unit per full-width character and half a unit for the rest. It
        // then lowers the size by 0.1 until width × size ≤ bigLen: 10 full-width characters at
        // size 3 in a 27-wide box step down 3 → 2.9 → 2.8 → 2.7. Empty text keeps its size.
        BigDecimal currentFontSize = fontSize;
        BigDecimal nTextLen = BigDecimal.ZERO;
        for (int i = 0; i < text.length(); i++) {
            int n = text.charAt(i);
            if (isChineseChar(n)) {
                nTextLen = nTextLen.add(BigDecimal.ONE);
            } else {
                nTextLen = nTextLen.add(new BigDecimal("0.5"));
            }
        }
        BigDecimal currentLen = nTextLen.multiply(currentFontSize).setScale(3, RoundingMode.HALF_UP);
        while (currentLen.compareTo(bigLen) > 0) {
            currentFontSize = currentFontSize.subtract(new BigDecimal("0.1"));
            currentLen = nTextLen.multiply(currentFontSize).setScale(3, RoundingMode.HALF_UP);
        }
        return currentFontSize;
    }

    private boolean isChineseChar(int n) {
        // Any character outside 0–127, except code 165, counts as full width; ASCII and code 165
        // count as half width.
        return (0 > n|| n > 127) && n != 165;
    }
}
