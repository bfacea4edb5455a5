/*
 * Builds the OFD bytes for a motor-vehicle invoice from an XML layout template. createCarOfd turns
 * the invoice into a JSON map, resolves its type and loads the template. It renders the QR code,
 * then has getDataElementList derive display fields and place each value at the position given by
 * the template's PARAM section. getTemplate assembles the fixed page background from the type's
 * body, a side strip chosen by area code, and the title. A single page is then filled with the
 * text elements, the QR image and custom tags before the document is flushed and returned. Text
 * placement and the watermark are delegated to a shared FullDigitalEInvoiceOfdService instance.
 */
package kd.imc.bdm.file.fpy.service.ofd.fdei;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.enums.InvoiceTypeEnum;
import kd.imc.bdm.file.fpy.model.ofd.OFDBound;
import kd.imc.bdm.file.fpy.model.ofd.OFDDocument;
import kd.imc.bdm.file.fpy.model.ofd.OFDInvoice;
import kd.imc.bdm.file.fpy.model.ofd.OFDPage;
import kd.imc.bdm.file.fpy.model.ofd.OFDSize;
import kd.imc.bdm.file.fpy.model.ofd.OFDTemplate;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.service.ofd.util.XmlHelperUtils;
import kd.imc.bdm.file.fpy.util.EInvoicePdfUtils;
import kd.imc.bdm.file.fpy.util.MoneyUtil;
import kd.imc.bdm.file.fpy.util.PDFXmlUtils;
import kd.imc.bdm.file.fpy.util.QRCodeUtil;
import kd.imc.bdm.file.util.DateUtils;
import kd.imc.bdm.file.util.ErrorType;
import kd.imc.bdm.file.util.Handle;
import kd.imc.bdm.file.util.pdf.PdfUtils;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 全电发票OFD，专用于生成机动车发票
 */
public class FullDigitalEInvoiceCarOfdService {

    private static Log log = LogFactory.getLog(FullDigitalEInvoiceCarOfdService.class);

    /**
     * Supplies addTextEleArrayWithKey and setWaterMark, which this class uses for every text
     * element and for the test watermark.
     */
    FullDigitalEInvoiceOfdService fullDigitalEInvoiceOfdService = new FullDigitalEInvoiceOfdService();

    public byte[] createCarOfd(FullDigitalEInvoice fullDigitalEInvoice) {
        // Start time for the elapsed-milliseconds log written just before returning.
        Date startDate = new Date();
        //获取到dataJson
        JSONObject dataJson = PdfUtils.getCarDataJson(fullDigitalEInvoice);
        //从dataJson中获取到发票类型特殊发票类型
        InvoiceTypeEnum invoiceType = InvoiceTypeEnum.getInvoiceTypeByValue(dataJson.getString("invoiceType"));
        // An unrecognised invoiceType value stops generation with error A0420 before the template
        // is read.
        if (invoiceType == null) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0420.errcode,
                    ResManager.loadKDString("当前发票种类不支持生成OFD!", "FullDigitalEInvoiceOfdService_0", "imc-bdm-file", new Object[0])));
        }
        //读取模板template/full-digital-invoice-ofd_20250605.xml
        String templateXml = null;
        // A template read failure is logged and rethrown as a business exception with error A0160.
        try {
            templateXml = PDFXmlUtils.readTempFileStr(FullDigitalEInvoiceConstant.OFD_TEMPLATE_XML_PATH);
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0160.errcode,
                    ResManager.loadKDString("OFD生成失败，模板不存在!", "FullDigitalEInvoiceOfdService_1", "imc-bdm-file", new Object[0])));
        }
        Document templateDocument = XmlHelperUtils.loadXML(templateXml);
        Element templateRootElement = templateDocument.getRootElement();

        //获取PARAM节点下对应发票种类的节点。
        Element paramElement = templateRootElement.element("PARAM").element(invoiceType.getSpecialInvoiceType());

        //用于往OFD中添加节点的对象
        OFDInvoice ofdInvoice = new OFDInvoice(dataJson);
        //生成的OFD对象
        OFDDocument doc = ofdInvoice.ofdFile.getDocument();
        //二维码取开票日期，须在开票日期从dataJson移除前生成
        byte[] imageBytes = QRCodeUtil.encoderQRCodeByte(dataJson);
        //获取发票详情的节点
        JSONObject detailElementJson = getDataElementList(dataJson,paramElement,doc);
        JSONArray everyPageEleArray = detailElementJson.getJSONArray("everyPageEleArray");
        JSONObject idJson = detailElementJson.getJSONObject("idJson");

        //生成自定义标签文档
        Document tagDocument = XmlHelperUtils.createDocument("ofd:eInvoice");
        Element tagRoot = tagDocument.getRootElement();
        tagRoot.addAttribute("version", "1.0");

        //创建文档模板
        OFDSize ofdSize = new OFDSize(FullDigitalEInvoiceConstant.CAR_WIDTH_DECIMAL,FullDigitalEInvoiceConstant.CAR_HEIGHT_DECIMAL);
        //文档模板
        OFDTemplate template = getTemplate(templateRootElement, dataJson, invoiceType, doc, ofdSize);

        //创建页面
        OFDPage page = doc.addPage(template);
        // 生成的模板添加到页面里面
        page.addElementArray(everyPageEleArray);
        page.addImage(new OFDBound(FullDigitalEInvoiceConstant.CAR_QR_CODE_BOUND), "png", imageBytes);
        //添加标签
        page.setCarTagElement(tagRoot,idJson);
        //添加标签到文档中
        doc.addCustomTag(tagDocument);
        //刷新
        ofdInvoice.flush();
        Date endTime = new Date();
        log.info("OFD生成耗时{}", endTime.getTime() - startDate.getTime());
        return ofdInvoice.getData();
    }

    /**
     * 获取到OFD页面详细数据，主要是存放每个节点的值
     * @param dataJson 发票json
     * @param paramElement 存放发票数据的节点
     * @param doc ofd文档对象
     * @return 页面详细数据
     */
    private JSONObject getDataElementList(JSONObject dataJson,Element paramElement,OFDDocument doc) {
        // Issue time and watermark are placed with no vertical offset.
        BigDecimal diffY =  BigDecimal.ZERO;
        JSONObject detailElementJson = new JSONObject();
        JSONObject idJson = new JSONObject();
        //页面信息
        JSONArray everyPageEleArray = new JSONArray();
        //增加开票时间
        String issueTimeCn = DateUtils.format(dataJson.getDate("issueTime"), DateUtils.CHINESE_DATE_PATTERN);
        //把开票时间加入到每一页中去。
        fullDigitalEInvoiceOfdService.addTextEleArrayWithKey(everyPageEleArray, "issueTime", issueTimeCn, paramElement, diffY, false, idJson, doc);
        // Removed after it is placed so the key loop in setDataElementList does not add the raw
        // date a second time.
        dataJson.remove("issueTime");
        // Adds the amount written in Chinese capital characters, derived from totalAmount, as its
        // own field.
        dataJson.put("totalAmountDX", MoneyUtil.moneyCapital(dataJson.getString("totalAmount")));

        //增加主管税务机关名称和代码
        String taxAuthorityName = dataJson.getString("taxAuthorityName");
        String taxAuthorityCode = dataJson.getString("taxAuthorityCode");
        // The combined field is added only if the name or the code is non-empty; both parts are
        // joined with no separator, name first.
        if(StringUtils.isNotEmpty(taxAuthorityName) || StringUtils.isNotEmpty(taxAuthorityCode)) {
            String taxAuthorityNameAndCode = Handle.nullToEmpty(taxAuthorityName) + Handle.nullToEmpty(taxAuthorityCode);
            dataJson.put("taxAuthorityNameAndCode", taxAuthorityNameAndCode);
        }
        //增加拍卖单位开户银行和账号
        String auctionBankName = dataJson.getString("auctionBankName");
        String auctionBankAccNum = dataJson.getString("auctionBankAccNum");
        if(StringUtils.isNotEmpty(auctionBankName) || StringUtils.isNotEmpty(auctionBankAccNum)) {
            String auctionBankAccount = Handle.nullToEmpty(auctionBankName) + Handle.nullToEmpty(auctionBankAccNum);
            dataJson.put("auctionBankAccount", auctionBankAccount);
        }
        //增加二手车交易市场开户银行和账号
        String marketBankName = dataJson.getString("marketBankName");
        String marketBankAccNum = dataJson.getString("marketBankAccNum");
        if(StringUtils.isNotEmpty(marketBankName) || StringUtils.isNotEmpty(marketBankAccNum)) {
            String marketBankAccount = Handle.nullToEmpty(marketBankName) + Handle.nullToEmpty(marketBankAccNum);
            dataJson.put("marketBankAccount", marketBankAccount);
        }
        //增加税率带百分号
        String taxRateStr = dataJson.getString("taxRate");
        // Rates without a percent sign are scaled to a percentage, e.g. "0.13" gives 13.00,
        // stripped to "13%", and "0.065" gives "6.5%"; a non-numeric rate throws
        // NumberFormatException.
        if(StringUtils.isNotEmpty(taxRateStr) && ! taxRateStr.contains("%")){
            dataJson.put("taxRate", new BigDecimal(taxRateStr).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString() + "%");
        }
        // Runs after the derived fields are put into dataJson so that they are laid out too.
        setDataElementList(dataJson,paramElement,doc,everyPageEleArray,idJson);
        //是否添加测试水印
        if (dataJson.getBooleanValue("test")) {
            fullDigitalEInvoiceOfdService.setWaterMark(everyPageEleArray,paramElement,diffY,doc);
        }
        //是否添加反向开票标记
        if (dataJson.getBooleanValue("reverseIssuance")) {
            // The reverse-issuance mark is a fixed TextObject taken straight from the template
            // rather than a data value.
            everyPageEleArray.add(paramElement.element("reverseIssuanceFlag").element("TextObject"));
        }
        detailElementJson.put("idJson",idJson);
        detailElementJson.put("everyPageEleArray", everyPageEleArray);
        return detailElementJson;
    }

    /**
     * Places every non-empty value in dataJson as text under its matching PARAM child, splitting
     * values whose element declares maxLength into several lines.
     */
    private void setDataElementList(JSONObject dataJson, Element paramElement, OFDDocument doc, JSONArray everyPageEleArray,JSONObject idJson) {
        for (String key : dataJson.keySet()) {
            String dataValue = dataJson.getString(key);
            if (StringUtils.isEmpty(dataValue)) {
                continue;
            }
            Element currentElement = paramElement.element(key);
            // A missing maxLength attribute gives -1, meaning the value goes on one line at its
            // template position.
            int maxLength = XmlHelperUtils.getAttributeValue(currentElement, "maxLength", -1);
            if (maxLength == -1) {
                fullDigitalEInvoiceOfdService.addTextEleArrayWithKey(everyPageEleArray, key, dataValue, paramElement, BigDecimal.ZERO, false, idJson, doc);
            } else {
                //按最大长度拆分成多行
                List<String> dataList = EInvoicePdfUtils.subStringByChineseLength(dataValue, maxLength, true);
                if (!dataList.isEmpty()) {
                    BigDecimal diffYCurrent =  BigDecimal.ZERO;
                    // Multi-line fields other than remark start offset by OFD_LINE_BREAK_HEIGHT
                    // times (lines - 1), e.g. 3 lines start at twice the break height; remark
                    // starts at zero.
                    if(!key.equals("remark")){
                        diffYCurrent = FullDigitalEInvoiceConstant.OFD_LINE_BREAK_HEIGHT.multiply(new BigDecimal(dataList.size() - 1));
                    }
                    for (String currentDataValue : dataList) {
                        fullDigitalEInvoiceOfdService.addTextEleArrayWithKey(everyPageEleArray, key,
                                currentDataValue, paramElement, diffYCurrent, true, idJson,doc);
                        // Each following line is offset by a further
                        // FIRST_REMARK_LINE_SPACING_BIG.
                        diffYCurrent = diffYCurrent.add(FullDigitalEInvoiceConstant.FIRST_REMARK_LINE_SPACING_BIG);
                    }
                }
            }
        }
    }

    //获取文档模板
    private OFDTemplate getTemplate(Element templateRootElement, JSONObject dataJson, InvoiceTypeEnum invoiceType, OFDDocument doc, OFDSize ofdSize) {
        List<Element> templateElement;
        //获取标题节点
        List<Element> titleElement = templateRootElement.element("TITLE").element(invoiceType.name()).elements();

        // The area code from the seller tax number and tax bureau code chooses which CARJJZ child
        // supplies the region-specific side strip.
        String areaCodeStr = EInvoicePdfUtils.getAreaCodeByNsrsbh(dataJson.getString("salerTaxNo"),dataJson.getString("taxBureauCode"));

        //获取右侧竖条节点
        Element bodyElement = templateRootElement.element("SPECIALBODY");
        Element carJjzElement = bodyElement.element("CARJJZ");
        List<Element> jjzCommonElementList = carJjzElement.element("COMMON").elements();
        List<Element> jjzDetailElementList = carJjzElement.element(areaCodeStr).elements();

        //文档模板
        templateElement = bodyElement.element(invoiceType.getSpecialInvoiceType()).elements();
        //创建文档
        OFDTemplate template = doc.addTemplate(null, 0, ofdSize);
        // Elements are appended in this order: type body, common side strip, region side strip,
        // then title.
        template.addElementList(templateElement);
        //添加右侧竖条
        template.addElementList(jjzCommonElementList);
        template.addElementList(jjzDetailElementList);
        //添加模板页面信息
        template.addElementList(titleElement);
        return template;
    }
}
