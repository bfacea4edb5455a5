/*
 * Builds the XML form of an electronic invoice from a FullDigitalEInvoiceXml model and returns it
 * as bytes. createXml is the only public entry point. It first rejects unknown invoice types and
 * chooses which tax number drives the area code. It then appends Header, EInvoiceData,
 * SellerAuthentication, TaxSupervisionInfo and an optional ptbh element under an EInvoice root, in
 * that order. Every private add method appends children to the element it is handed, so the
 * growing dom4j tree is the shared state and the call order fixes the element order. The one area
 * code feeds both the header tag and the tax bureau lookup, and special business sections are
 * picked by special type first and invoice type second.
 */
package kd.imc.bdm.file.fpy.service.xml;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.imc.bdm.common.dto.allelespecial.BillCoBuyerItemVo;
import kd.imc.bdm.file.fpy.enums.BusinessSectorTypeEnum;
import kd.imc.bdm.file.fpy.enums.ConsumptionTaxpayerTypeEnum;
import kd.imc.bdm.file.fpy.enums.DifferenceTaxTypeEnum;
import kd.imc.bdm.file.fpy.enums.ExportEnterpriseClassificationEnum;
import kd.imc.bdm.file.fpy.enums.InvoiceIssuanceMethodEnum;
import kd.imc.bdm.file.fpy.enums.InvoiceTypeEnum;
import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.enums.SpecificTaxationMethodEnum;
import kd.imc.bdm.file.fpy.enums.TaxpayerCreditGradeEnum;
import kd.imc.bdm.file.fpy.enums.TaxpayerTypeEnum;
import kd.imc.bdm.file.fpy.model.pdf.fedi.CargoTransportItem;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoiceItem;
import kd.imc.bdm.file.fpy.model.pdf.fedi.PassengerTransportItem;
import kd.imc.bdm.file.fpy.model.pdf.fedi.UserCarInfo;
import kd.imc.bdm.file.fpy.model.pdf.fedi.VehicleCarInfo;
import kd.imc.bdm.file.fpy.model.xml.ConstructionServicesItem;
import kd.imc.bdm.file.fpy.model.xml.EtaxInvoiceExtraInfo;
import kd.imc.bdm.file.fpy.model.xml.FullDigitalEInvoiceXml;
import kd.imc.bdm.file.fpy.model.xml.RealEstateLeaseItem;
import kd.imc.bdm.file.fpy.model.xml.RealEstateSalesItem;
import kd.imc.bdm.file.fpy.model.xml.TaxationOfVehicleAndVesselUseTax;
import kd.imc.bdm.file.fpy.model.xml.TractorandHarvesterItem;
import kd.imc.bdm.file.fpy.service.ofd.util.XmlHelperUtils;
import kd.imc.bdm.file.fpy.util.AreaUtil;
import kd.imc.bdm.file.fpy.util.EInvoicePdfUtils;
import kd.imc.bdm.file.fpy.util.MoneyUtil;
import kd.imc.bdm.file.util.DateUtils;
import kd.imc.bdm.file.util.ErrorType;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @Description 数电发票XML服务类
 */
public class FullDigitalEInvoiceXmlService {

    /**
     * Static logger shared by all instances; it is used only to report how long createXml took.
     */
    private static Log log = LogFactory.getLog(FullDigitalEInvoiceXmlService.class);

    /**
     * @Description 生成XML文件
     */
    public byte[] createXml(FullDigitalEInvoiceXml fullDigitalEInvoiceXml) {
        // Taken before validation so the logged duration covers the type check, building the tree
        // and serialization.
        Date startDate = new Date();
        // The raw invoice type string is mapped to an enum; a null result means the type is not
        // supported, and the method throws a KDBizException with a user error code before any XML
        // is built.
        InvoiceTypeEnum invoiceType = InvoiceTypeEnum.getInvoiceTypeByValue(fullDigitalEInvoiceXml.getInvoiceType());
        if (invoiceType == null) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0420.errcode,
                ResManager.loadKDString("当前发票种类不支持生成XML!", "FullDigitalEInvoiceXmlService_0",
                    "imc-bdm-file", new Object[0])));
        }

        // The seller tax number is the default source for the area code, but for the two
        // agricultural-product purchase special types the buyer tax number is used instead, so the
        // EInvoiceTag and the tax bureau lookup then follow the buyer while SellerInformation
        // still carries the seller number.
        String taxNo = fullDigitalEInvoiceXml.getSalerTaxNo();
        SpecialTypeEnum specialType =
            SpecialTypeEnum.getSpecialTypeByValue(fullDigitalEInvoiceXml.getSpecialType());
        if (SpecialTypeEnum.PURCHASE_OF_AGRICULTURAL_PRODUCTS == specialType || SpecialTypeEnum.PURCHASE_OF_AGRICULTURAL_PRODUCTS_02 == specialType) {
            taxNo = fullDigitalEInvoiceXml.getBuyerTaxNo();
        }

        // 区域取值
        String areaCode = EInvoicePdfUtils.getFullTaxCodeByNsrsbh(taxNo, fullDigitalEInvoiceXml.getTaxBureauCode());
        // 创建根元素
        Element eInvoiceElement = DocumentHelper.createElement("EInvoice");
        // The Document wraps the root only for serialization; all the add methods below work on
        // eInvoiceElement, and their call order is the order of the root's children.
        Document document = DocumentHelper.createDocument(eInvoiceElement);

        // 添加Header标签
        addHeader(fullDigitalEInvoiceXml, eInvoiceElement, areaCode);

        // 添加EInvoiceData标签
        addEInvoiceData(fullDigitalEInvoiceXml, eInvoiceElement);

        // 添加SellerAuthentication标签
        addSellerAuthentication(eInvoiceElement);

        // 添加TaxSupervisionInfo标签
        addTaxSupervisionInfo(fullDigitalEInvoiceXml, eInvoiceElement, areaCode);

        // 添加ptbh标签
        addPtbh(fullDigitalEInvoiceXml.getPtbh(), eInvoiceElement);

        // Stays null only if serialization throws, and in that case the catch block throws, so a
        // null array is never returned.
        byte[] bytes = null;
        try {
            // Serializes the finished tree; an IOException here is turned into a KDBizException
            // with a system error code and a localized message.
            bytes = XmlHelperUtils.toStandaloneByteArray(document);
        } catch (IOException e) {
            // The thrown exception carries only the error code and the localized text.
            throw new KDBizException(new ErrorCode(ErrorType.SYSTEM_ERROR_B0001.errcode,
                ResManager.loadKDString("生成XML出错!", "FullDigitalEInvoiceXmlService_1", "imc-bdm-file", new Object[0])));
        }
        // The end time is taken after serialization, so the logged time includes writing the
        // bytes.
        Date endTime = new Date();
        // Logs elapsed milliseconds, for example a start of 1000 and an end of 1250 logs 250.
        log.info("XML生成耗时{}", (endTime.getTime() - startDate.getTime()));
        return bytes;
    }

    /**
     * @Description 添加Header标签
     */
    private void addHeader(FullDigitalEInvoiceXml fullDigitalEInvoiceXml, Element eInvoiceElement, String areaCode) {
        // 添加Header标签
        Element headerElement = eInvoiceElement.addElement("Header");

        // 发票号码
        XmlHelperUtils.addNotEmptyNode(headerElement, "EIid", fullDigitalEInvoiceXml.getInvoiceNo());
        // The tag value is a fixed literal prefix followed by the area code computed in createXml,
        // so it changes when the agricultural purchase rule switches to the buyer tax number.
        XmlHelperUtils.addNotEmptyNode(headerElement, "EInvoiceTag", "SWEI" + areaCode);
        // A fixed literal that does not depend on the input model.
        XmlHelperUtils.addNotEmptyNode(headerElement, "Version", "0.3");

        // 添加InherentLabel标签
        addHeaderInHerentLabel(fullDigitalEInvoiceXml, headerElement);
        // 添加UndefinedLabel标签
        addHeaderUndefinedLabel(fullDigitalEInvoiceXml, headerElement);
    }

    /**
     * @Description 添加InherentLabel标签
     */
    private void addHeaderInHerentLabel(FullDigitalEInvoiceXml fullDigitalEInvoiceXml, Element headerElement) {
        // Looked up again from the raw value; createXml has already rejected values with no
        // matching enum, so this result is a known type.
        InvoiceTypeEnum invoiceTypeEnum =
            InvoiceTypeEnum.getInvoiceTypeByValue(fullDigitalEInvoiceXml.getInvoiceType());
        // 内在标签
        Element inherentLabelElement = headerElement.addElement("InherentLabel");
        // InIssuType Y是 N否
        String inIssueType = fullDigitalEInvoiceXml.getTotalAmount().compareTo(BigDecimal.ZERO) >= 0 ? "Y" : "N";
        // The flag comes from the sign of the total amount: zero or more gives Y and a negative
        // total gives N, so 0.00 gives Y and -113.00 gives N. The total must be non-null or
        // compareTo throws a NullPointerException, and addSpecialRedEInvoice uses the same sign
        // test.
        XmlHelperUtils.addLabelByKey(inherentLabelElement, "InIssuType", null, inIssueType, "是否蓝字发票标志");

        // The special type is checked together with the invoice type below, so either one alone
        // can switch the header to a vehicle invoice.
        SpecialTypeEnum specialType =
            SpecialTypeEnum.getSpecialTypeByValue(fullDigitalEInvoiceXml.getSpecialType());
        // Default pair of invoice type and bill type, kept when neither vehicle branch nor the
        // ordinary-invoice branch matches.
        String invoiceType = "01";
        String invoiceName = "电子发票";
        String billType = "01";
        String billName = "增值税专用发票";
        // Branch order decides ties: the motor vehicle test runs first, the used car test second,
        // and the ordinary-invoice test last. For example, an ordinary invoice whose special type
        // is USED_CAR gets the used-car pair, because that branch is reached first.
        if (SpecialTypeEnum.MOTOR_VEHICLE == specialType || InvoiceTypeEnum.CAR_VEHICLE_INVOICE == invoiceTypeEnum) {
            invoiceType = "02";
            invoiceName = "机动车销售电子统一发票";
            billType = "03";
            billName = "机动车统一销售发票";
        } else if (SpecialTypeEnum.USED_CAR == specialType || InvoiceTypeEnum.USED_CAR_INVOICE == invoiceTypeEnum) {
            invoiceType = "03";
            invoiceName = "二手车销售电子统一发票";
            billType = "04";
            billName = "二手车统一销售发票";
        } else if (InvoiceTypeEnum.ORDINARY_INVOICE == invoiceTypeEnum) {
            billType = "02";
            billName = "普通发票";
        }
        // Both labels are always written, with the code and display name chosen above.
        XmlHelperUtils.addLabelByKey(inherentLabelElement, "EInvoiceType", null, invoiceType, invoiceName);
        // The bill type code and name come from the same branch as the invoice type above, so the
        // two labels always change together.
        XmlHelperUtils.addLabelByKey(inherentLabelElement, "GeneralOrSpecialVAT", null, billType, billName);

        // A value with no matching enum gives null, and the TaxpayerType label is then left out.
        TaxpayerTypeEnum taxpayerType =
            TaxpayerTypeEnum.getTaxpayerTypeEnumByValue(fullDigitalEInvoiceXml.getTaxpayerType());
        // The label uses the enum's own value and message, not the raw input string.
        if (taxpayerType != null) {
            XmlHelperUtils.addLabelByKey(inherentLabelElement, "TaxpayerType", null, taxpayerType.getValue(),
                taxpayerType.getMsg());
        }
    }

    /**
     * @Description 添加UndefinedLabel标签
     */
    private void addHeaderUndefinedLabel(FullDigitalEInvoiceXml fullDigitalEInvoiceXml, Element headerElement) {
        // Always added, even when none of the optional labels below apply, in which case the
        // element has no children.
        Element undefinedLabelElement = headerElement.addElement("UndefinedLabel");

        // 企业行业性质类型
        String businessSectorTypeValue = fullDigitalEInvoiceXml.getBusinessSectorType();
        // This lookup returns only a message; the label is written when the message is non-empty,
        // and the raw input value becomes the label value.
        String businessSectorTypeMsg =
            BusinessSectorTypeEnum.getBusinessSectorTypeMsgByValue(businessSectorTypeValue);
        // An unknown or empty sector value gives an empty message, so no label is written.
        if (StringUtils.isNotEmpty(businessSectorTypeMsg)) {
            XmlHelperUtils.addLabel(undefinedLabelElement, "企业行业性质类标签", businessSectorTypeValue,
                businessSectorTypeMsg);
        }

        // 发票开具方式
        InvoiceIssuanceMethodEnum invoiceIssuanceMethodEnum = InvoiceIssuanceMethodEnum
            .getinvoiceIssuanceMethodEnum(fullDigitalEInvoiceXml.getInvoiceIssuanceMethod());
        // Here the enum itself is returned, so the label value comes from the enum rather than
        // from the raw input.
        if (invoiceIssuanceMethodEnum != null) {
            XmlHelperUtils.addLabel(undefinedLabelElement, "发票开具方式标签", invoiceIssuanceMethodEnum.getValue(),
                invoiceIssuanceMethodEnum.getMsg());
        }

        // 消费税纳税人类型
        String consumptionTaxpayerType = fullDigitalEInvoiceXml.getConsumptionTaxpayerType();
        // Same message-based test as the sector label: the raw consumption taxpayer value is
        // written only when it maps to a non-empty message.
        String consumptionTaxpayerTypeMsg =
            ConsumptionTaxpayerTypeEnum.getConsumptionTaxpayerTypeMsgByValue(consumptionTaxpayerType);
        if (StringUtils.isNotEmpty(consumptionTaxpayerTypeMsg)) {
            XmlHelperUtils.addLabel(undefinedLabelElement, "消费税纳税人标签", consumptionTaxpayerType,
                consumptionTaxpayerTypeMsg);
        }

        // 出口企业分类管理
        ExportEnterpriseClassificationEnum exportEnterpriseClassification = ExportEnterpriseClassificationEnum
            .getExportEnterpriseClassificationEnum(fullDigitalEInvoiceXml.getExportEnterpriseClassification());
        // Written only when the classification value maps to an enum constant.
        if (exportEnterpriseClassification != null) {
            XmlHelperUtils.addLabel(undefinedLabelElement, "出口企业分类管理标签",
                exportEnterpriseClassification.getValue(), exportEnterpriseClassification.getMsg());
        }

        // 特定征税方式
        String specificTaxationMethod = fullDigitalEInvoiceXml.getSpecificTaxationMethod();
        // Message-based lookup again; the raw method value is used as the label value when the
        // message is non-empty.
        String specificTaxationMethodMsg =
            SpecificTaxationMethodEnum.getSpecificTaxationMethodMsgByValue(specificTaxationMethod);
        if (StringUtils.isNotEmpty(specificTaxationMethodMsg)) {
            XmlHelperUtils.addLabel(undefinedLabelElement, "特定征税方式标签", specificTaxationMethod,
                specificTaxationMethodMsg);
        }

        // 差额征税类型
        DifferenceTaxTypeEnum differenceTaxType =
            DifferenceTaxTypeEnum.getDifferenceTaxTypeByValue(fullDigitalEInvoiceXml.getDifferenceTaxType());
        // The same difference tax type also gates the DifferentialTaxation block built in
        // addSpecialDifferentialTaxation.
        if (differenceTaxType != null) {
            XmlHelperUtils.addLabel(undefinedLabelElement, "差额征税标签", differenceTaxType.getValue(),
                differenceTaxType.getMsg());
        }

        // 纳税人信用等级
        TaxpayerCreditGradeEnum taxpayerCreditGrade =
            TaxpayerCreditGradeEnum.getTaxpayerCreditGradeEnumByValue(fullDigitalEInvoiceXml.getTaxpayerCreditGrade());
        // Written only when the credit grade value maps to an enum constant.
        if (taxpayerCreditGrade != null) {
            XmlHelperUtils.addLabel(undefinedLabelElement, "纳税人信用等级标签", taxpayerCreditGrade.getValue(),
                taxpayerCreditGrade.getMsg());
        }
    }

    /**
     * @Description 添加EInvoiceData标签
     */
    private void addEInvoiceData(FullDigitalEInvoiceXml fullDigitalEInvoiceXml, Element eInvoiceElement) {
        // 添加EInvoiceData标签
        Element eInvoiceDataElement = eInvoiceElement.addElement("EInvoiceData");
        // 添加销售方信息SellerInformation标签
        addSellerInfo(fullDigitalEInvoiceXml, eInvoiceDataElement);
        // 添加购买方信息BuyerInformation标签
        addBuyerInfo(fullDigitalEInvoiceXml, eInvoiceDataElement);
        // 添加基础信息BasicInformation标签
        addBasicInformation(fullDigitalEInvoiceXml, eInvoiceDataElement);
        // 添加发票行信息IssuItemInformation标签
        addIssuItemInformation(fullDigitalEInvoiceXml, eInvoiceDataElement);
        // 添加特定业务类型标签SpecificInformation
        addSpecificInformation(fullDigitalEInvoiceXml, eInvoiceDataElement);
        // 添加其他需补充信息标签AdditionalInformation
        addAdditionalInformation(fullDigitalEInvoiceXml, eInvoiceDataElement);
    }

    /**
     * @Description 添加销售方信息SellerInformation标签
     */
    private void addSellerInfo(FullDigitalEInvoiceXml fullDigitalEInvoiceXml, Element eInvoiceDataElement) {
        // Always added; its fields come only from the seller getters, even when the area code was
        // derived from the buyer tax number.
        Element sellerInformationElement = eInvoiceDataElement.addElement("SellerInformation");
        // 卖方识别号码
        XmlHelperUtils.addNotEmptyNode(sellerInformationElement, "SellerIdNum", fullDigitalEInvoiceXml.getSalerTaxNo());
        // 卖方名称
        XmlHelperUtils.addNotEmptyNode(sellerInformationElement, "SellerName", fullDigitalEInvoiceXml.getSalerName());
        // 卖方地址
        XmlHelperUtils.addNotEmptyNode(sellerInformationElement, "SellerAddr", fullDigitalEInvoiceXml.getSalerAddr());
        // 卖方电话号码
        XmlHelperUtils.addNotEmptyNode(sellerInformationElement, "SellerTelNum", fullDigitalEInvoiceXml.getSalerTelNum());
        // 开户银行名称
        XmlHelperUtils.addNotEmptyNode(sellerInformationElement, "SellerBankName",
            fullDigitalEInvoiceXml.getSalerBankName());
        // 卖方银行账号
        XmlHelperUtils.addNotEmptyNode(sellerInformationElement, "SellerBankAccNum",
            fullDigitalEInvoiceXml.getSalerBankAccNum());
    }

    /**
     * @Description 添加购买方信息BuyerInformation标签
     */
    private void addBuyerInfo(FullDigitalEInvoiceXml fullDigitalEInvoiceXml, Element eInvoiceDataElement) {
        // Always added; the buyer tax number here is the same value that createXml may use for the
        // area code.
        Element buyerInformationElement = eInvoiceDataElement.addElement("BuyerInformation");
        // 买方识别号码
        XmlHelperUtils.addNotEmptyNode(buyerInformationElement, "BuyerIdNum", fullDigitalEInvoiceXml.getBuyerTaxNo());
        // 买方名称
        XmlHelperUtils.addNotEmptyNode(buyerInformationElement, "BuyerName", fullDigitalEInvoiceXml.getBuyerName());
        // 买方地址
        XmlHelperUtils.addNotEmptyNode(buyerInformationElement, "BuyerAddr", fullDigitalEInvoiceXml.getBuyerAddr());
        // 买方电话号码
        XmlHelperUtils.addNotEmptyNode(buyerInformationElement, "BuyerTelNum", fullDigitalEInvoiceXml.getBuyerTelNum());
        // 开户银行名称
        XmlHelperUtils.addNotEmptyNode(buyerInformationElement, "BuyerBankName",
            fullDigitalEInvoiceXml.getBuyerBankName());
        // 买方银行账号
        XmlHelperUtils.addNotEmptyNode(buyerInformationElement, "BuyerBankAccNum",
            fullDigitalEInvoiceXml.getBuyerBankAccNum());
        // 买方经办人名称
        XmlHelperUtils.addNotEmptyNode(buyerInformationElement, "BuyerHandlingName",
            fullDigitalEInvoiceXml.getBuyerHandlingName());
    }

    /**
     * @Description 添加基础信息BasicInformation标签
     */
    private void addBasicInformation(FullDigitalEInvoiceXml fullDigitalEInvoiceXml, Element eInvoiceDataElement) {
        // Always added. The three totals are formatted through getPriceWithScale, and the amount
        // in Chinese words is derived from the same formatted total, so the two forms agree.
        Element basicInformationElement = eInvoiceDataElement.addElement("BasicInformation");

        // 合计金额（未税）
        XmlHelperUtils.addNotEmptyNode(basicInformationElement, "TotalAmWithoutTax",
            EInvoicePdfUtils.getPriceWithScale(fullDigitalEInvoiceXml.getInvoiceAmount()));
        // 合计税额
        XmlHelperUtils.addNotEmptyNode(basicInformationElement, "TotalTaxAm",
            EInvoicePdfUtils.getPriceWithScale(fullDigitalEInvoiceXml.getTotalTaxAmount()));
        // 价税合计金额
        XmlHelperUtils.addNotEmptyNode(basicInformationElement, "TotalTax-includedAmount",
            EInvoicePdfUtils.getPriceWithScale(fullDigitalEInvoiceXml.getTotalAmount()));
        // 价税合计中文大写
        XmlHelperUtils.addNotEmptyNode(basicInformationElement, "TotalTax-includedAmountInChinese",
            MoneyUtil.moneyCapital(EInvoicePdfUtils.getPriceWithScale(fullDigitalEInvoiceXml.getTotalAmount())));
        // 开票人
        XmlHelperUtils.addNotEmptyNode(basicInformationElement, "Drawer", fullDigitalEInvoiceXml.getDrawer());
        // 请求时间
        XmlHelperUtils.addNotEmptyNode(basicInformationElement, "RequestTime",
            DateUtils.format(fullDigitalEInvoiceXml.getIssueTime(), DateUtils.NORM_DATETIME_PATTERN));
    }

    /**
     * @Description 添加发票行信息IssuItemInformation标签
     */
    private void addIssuItemInformation(FullDigitalEInvoiceXml fullDigitalEInvoiceXml,
        Element eInvoiceDataElement) {
        // Item lines go directly under EInvoiceData, one IssuItemInformation per item, and they
        // come before any SpecificInformation block.
        List<FullDigitalEInvoiceItem> itemList = fullDigitalEInvoiceXml.getItemList();
        // A null or empty list adds no item elements at all.
        if (itemList != null && !itemList.isEmpty()) {
            // Items are written in list order. The line total is computed here as detail amount
            // plus tax amount, for example 100.00 plus 13.00 gives 113.00, so both values must be
            // non-null for every item.
            for (FullDigitalEInvoiceItem item : itemList) {
                // A fresh element per item; the fields are formatted with getBigDecimalStr rather
                // than the scaled price format used for the invoice totals.
                Element itemInformation = eInvoiceDataElement.addElement("IssuItemInformation");
                // 货物（劳务、服务、不动产及无形资产）名称
                XmlHelperUtils.addNotEmptyNode(itemInformation, "ItemName", item.getGoodsName());
                // 规格型号
                XmlHelperUtils.addNotEmptyNode(itemInformation, "SpecMod", item.getSpecModel());
                // 计量单位
                XmlHelperUtils.addNotEmptyNode(itemInformation, "MeaUnits", item.getUnit());
                // 数量
                XmlHelperUtils.addNotEmptyNode(itemInformation, "Quantity",
                    EInvoicePdfUtils.getBigDecimalStr(item.getNum()));
                // 单价
                XmlHelperUtils.addNotEmptyNode(itemInformation, "UnPrice",
                    EInvoicePdfUtils.getBigDecimalStr(item.getUnitPrice()));
                // 金额（未税）
                XmlHelperUtils.addNotEmptyNode(itemInformation, "Amount",
                    EInvoicePdfUtils.getBigDecimalStr(item.getDetailAmount()));
                // 税率
                XmlHelperUtils.addNotEmptyNode(itemInformation, "TaxRate",
                    EInvoicePdfUtils.getBigDecimalStr(item.getTaxRate()));
                // 税额
                XmlHelperUtils.addNotEmptyNode(itemInformation, "ComTaxAm",
                    EInvoicePdfUtils.getBigDecimalStr(item.getTaxAmount()));
                // 价税合计（单行）
                XmlHelperUtils.addNotEmptyNode(itemInformation, "TotaltaxIncludedAmount",
                    EInvoicePdfUtils.getBigDecimalStr(item.getDetailAmount().add(item.getTaxAmount())));
                // 商品和服务税收分类合并编码
                XmlHelperUtils.addNotEmptyNode(itemInformation, "TaxClassificationCode",
                    item.getClassificationCode());
            }
        }
    }

    /**
     * @Description 添加特定业务类型标签SpecificInformation
     */
    private void addSpecificInformation(FullDigitalEInvoiceXml fullDigitalEInvoiceXml,
        Element eInvoiceDataElement) {
        // The raw string is kept because the vehicle fallbacks compare it with enum values
        // directly instead of through the enum lookup.
        String invoiceType = fullDigitalEInvoiceXml.getInvoiceType();
        // A missing or unknown special type leaves this null, so only the invoice type fallbacks
        // can match.
        SpecialTypeEnum specialType =
            SpecialTypeEnum.getSpecialTypeByValue(fullDigitalEInvoiceXml.getSpecialType());

        // At most one section from this chain is added, and special types are tested before
        // invoice types. A motor vehicle invoice whose special type is construction service
        // therefore gets ConstructionServices and no MotorVehicleSales.
        if (SpecialTypeEnum.CONSTRUCTION_SERVICE == specialType) {// 建筑服务
            addConstructionServices(fullDigitalEInvoiceXml.getConstructionServicesItem(), eInvoiceDataElement);
        } else if (SpecialTypeEnum.CARGO_TRANSPORT_SERVICE == specialType) {// 货运服务
            addFreightService(fullDigitalEInvoiceXml.getCargoTransportList(), eInvoiceDataElement);
        } else if (SpecialTypeEnum.PASSENGER_TRANSPORT == specialType) {// 客运服务
            addPassengerTransportation(fullDigitalEInvoiceXml.getTravelerList(), eInvoiceDataElement);
        } else if (SpecialTypeEnum.SALE_OF_REAL_ESTATE == specialType) {// 不动产销售
            // The co-buyer list is passed only on this branch, so CoBuyerInformation can appear
            // only for real estate sales.
            addSaleOfRealEstate(fullDigitalEInvoiceXml.getRealEstateSalesItems(), eInvoiceDataElement, fullDigitalEInvoiceXml.getCoBuyerItems());
        } else if (SpecialTypeEnum.REAL_ESTATE_OPERATING_LEASE == specialType) {// 不动产经营租赁
            addRealEstateOperatingLease(fullDigitalEInvoiceXml.getRealEstateLeasesItems(), eInvoiceDataElement);
        } else if (SpecialTypeEnum.COLLECT_VEHICLE_AND_SHIP_TAXES == specialType) { //代收车船使用税
            addTaxationOfVehicleAndVesselUseTax(fullDigitalEInvoiceXml.getTaxationOfVehicleAndVesselUseTax(), eInvoiceDataElement);
        } else if (SpecialTypeEnum.TRACTORS_AND_COMBINE_HARVESTERS == specialType) { //拖拉机和联合收割机
            addTractorandHarvesterItem(fullDigitalEInvoiceXml.getTractorandHarvesterItem(), eInvoiceDataElement);
        } else if (InvoiceTypeEnum.CAR_VEHICLE_INVOICE.getValue().equals(invoiceType)) {// 机动车销售电子统一发票
            addCarVehicleEle(fullDigitalEInvoiceXml.getVehicleCar(), eInvoiceDataElement);
        } else if (InvoiceTypeEnum.USED_CAR_INVOICE.getValue().equals(invoiceType)) {// 二手车统一销售发票
            addUserCarEle(fullDigitalEInvoiceXml.getUserCar(), eInvoiceDataElement);
        }

        // 添加差额征税标签DifferentialTaxation
        addSpecialDifferentialTaxation(fullDigitalEInvoiceXml, eInvoiceDataElement);

        // 添加红票标签RedEInvoice
        addSpecialRedEInvoice(fullDigitalEInvoiceXml, eInvoiceDataElement);
    }

    /**
     * @Description 添加差额征税标签DifferentialTaxation
     */
    private void addSpecialDifferentialTaxation(FullDigitalEInvoiceXml fullDigitalEInvoiceXml,
        Element eInvoiceDataElement) {
        // DifferentialTaxation is added after the business section chosen above and is independent
        // of which branch ran.
        DifferenceTaxTypeEnum differenceTaxType = DifferenceTaxTypeEnum
            .getDifferenceTaxTypeByValue(fullDigitalEInvoiceXml.getDifferenceTaxType());
        // Needs a recognized difference tax type and at least one non-empty value out of deduction
        // and tax-inclusive sales, so a recognized type with both values empty adds nothing.
        if (differenceTaxType != null && (StringUtils.isNotEmpty(fullDigitalEInvoiceXml.getDeduction())
            || StringUtils.isNotEmpty(fullDigitalEInvoiceXml.getSalesIncludingTax()))) {
            // dom4j element() returns the first child with this name, so the block joins the
            // section added above. When the freight or passenger branch added several wrappers, it
            // goes into the first one.
            Element specificInformation = eInvoiceDataElement.element("SpecificInformation");
            // No business section was added, so a new SpecificInformation is created to hold this
            // block.
            if (specificInformation == null) {
                specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
            }
            // Appended after any section content that already exists inside the reused
            // SpecificInformation.
            Element differentialTaxation = specificInformation.addElement("DifferentialTaxation");
            // 扣除额
            XmlHelperUtils.addNotEmptyNode(differentialTaxation, "Deduction", fullDigitalEInvoiceXml.getDeduction());
            // 含税销售额
            XmlHelperUtils.addNotEmptyNode(differentialTaxation, "SalesIncludingTax",
                fullDigitalEInvoiceXml.getSalesIncludingTax());
        }
    }

    /**
     * @Description 添加红票标签RedEInvoice
     */
    private void addSpecialRedEInvoice(FullDigitalEInvoiceXml fullDigitalEInvoiceXml,
        Element eInvoiceDataElement) {
        // 总金额是否小于0
        boolean redInvoice = fullDigitalEInvoiceXml.getTotalAmount().compareTo(BigDecimal.ZERO) < 0;
        // A red invoice block needs a negative total plus an original invoice code or a credit
        // note number. For example, -113.00 with an original code adds RedEInvoice, -113.00 with
        // both empty adds nothing, and 0.00 is never treated as red.
        if (redInvoice && (StringUtils.isNotEmpty(fullDigitalEInvoiceXml.getOriginalInvoiceCode()) || StringUtils
                .isNotEmpty(fullDigitalEInvoiceXml.getCreditNoteNumber()))) {
            // Same reuse rule as the differential block, so both blocks can end up in the same
            // SpecificInformation, with DifferentialTaxation first.
            Element specificInformation = eInvoiceDataElement.element("SpecificInformation");
            if (specificInformation == null) {
                specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
            }
            // Added after DifferentialTaxation when both apply, because addSpecificInformation
            // calls the differential method first.
            Element redEInvoice = specificInformation.addElement("RedEInvoice");
            // 蓝票发票号码
            XmlHelperUtils.addNotEmptyNode(redEInvoice, "OriginalInvoiceCode",
                fullDigitalEInvoiceXml.getOriginalInvoiceCode());
            // 信息表编号
            XmlHelperUtils.addNotEmptyNode(redEInvoice, "CreditNoteNumber",
                fullDigitalEInvoiceXml.getCreditNoteNumber());
        }
    }

    /**
     * @Description 添加建筑服务标签ConstructionServices
     */
    private void addConstructionServices(ConstructionServicesItem constructionServicesItem,
        Element eInvoiceDataElement) {
        // A null item adds nothing; otherwise one SpecificInformation with a single
        // ConstructionServices child is created.
        if (constructionServicesItem != null) {
            Element specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
            Element constructionServices = specificInformation.addElement("ConstructionServices");
            XmlHelperUtils.addNotEmptyNode(constructionServices, "OccurredSite",
                constructionServicesItem.getOccurredSite());
            XmlHelperUtils.addNotEmptyNode(constructionServices, "ItemName",
                constructionServicesItem.getItemName());
            XmlHelperUtils.addNotEmptyNode(constructionServices, "LandValueAddedTaxProjectNumber",
                constructionServicesItem.getLandValueAddedTaxProjectNumber());
            XmlHelperUtils.addNotEmptyNode(constructionServices, "CrossRegionIdentifier",
                constructionServicesItem.getCrossRegionIdentifier());
        }
    }

    /**
     * @Description 添加货运服务标签FreightService
     */
    private void addFreightService(List<CargoTransportItem> cargoTransportList, Element eInvoiceDataElement) {
        // Unlike real estate sales, each freight item gets its own SpecificInformation wrapper, so
        // three items give three wrappers with one FreightService each.
        if (cargoTransportList != null && !cargoTransportList.isEmpty()) {
            for (CargoTransportItem item : cargoTransportList) {
                Element specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
                Element freightService = specificInformation.addElement("FreightService");
                // The start place goes into a child that has the same name as its parent, and the
                // end place goes into Destination.
                XmlHelperUtils.addNotEmptyNode(freightService, "FreightService", item.getStartPlace());
                XmlHelperUtils.addNotEmptyNode(freightService, "Destination", item.getEndPlace());
                XmlHelperUtils.addNotEmptyNode(freightService, "TypeOfTransportationMeans",
                    item.getTransportType());
                // The license plate is written as the transportation means number.
                XmlHelperUtils.addNotEmptyNode(freightService, "TransportationMeansNo", item.getLicensePlate());
                XmlHelperUtils.addNotEmptyNode(freightService, "NameOfGoodsTransported",
                    item.getTransportGoods());
            }
        }
    }

    /**
     * @Description 添加客运服务标签PassengerTransportation
     */
    private void addPassengerTransportation(List<PassengerTransportItem> travelerList, Element eInvoiceDataElement) {
        // Each traveler gets a separate SpecificInformation wrapper, as in the freight branch.
        if (travelerList != null && !travelerList.isEmpty()) {
            for (PassengerTransportItem item : travelerList) {
                Element specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
                Element passengerTransportation = specificInformation.addElement("PassengerTransportation");

                // The travel date is passed through as the item provides it; this method does no
                // date formatting.
                XmlHelperUtils.addNotEmptyNode(passengerTransportation, "Traveler", item.getTraveler());
                XmlHelperUtils.addNotEmptyNode(passengerTransportation, "TravelDate", item.getTravelDate());
                XmlHelperUtils.addNotEmptyNode(passengerTransportation, "Departure", item.getStartPlace());
                XmlHelperUtils.addNotEmptyNode(passengerTransportation, "Destination", item.getEndPlace());
                XmlHelperUtils.addNotEmptyNode(passengerTransportation, "Grade", item.getSeatClass());
                // The transport type is written under Vehicletype, and the card type and card
                // number go into the document-type and ID fields.
                XmlHelperUtils.addNotEmptyNode(passengerTransportation, "Vehicletype", item.getTransportType());
                XmlHelperUtils.addNotEmptyNode(passengerTransportation, "TypeOfPassengerDocument", item.getCardType());
                XmlHelperUtils.addNotEmptyNode(passengerTransportation, "ValidIDNumber", item.getCardNo());

            }
        }
    }

    /**
     * 添加不动产销售标签及共同购买方信息
     */
    private void addSaleOfRealEstate(List<RealEstateSalesItem> realEstateSalesItems, Element eInvoiceDataElement, List<BillCoBuyerItemVo> coBuyerItems) {
        // Only a non-empty list creates the wrapper. All sales items share one SpecificInformation
        // and appear as RealEstateSales children in list order.
        if (!CollectionUtils.isEmpty(realEstateSalesItems)) {
            Element specificInformation = eInvoiceDataElement.addElement("SpecificInformation");

            for (RealEstateSalesItem realEstateSalesItem : realEstateSalesItems) {
                // One RealEstateSales per item; every field is copied straight from the item
                // getters with no formatting.
                Element realEstateSales = specificInformation.addElement("RealEstateSales");

                XmlHelperUtils.addNotEmptyNode(realEstateSales, "HouseTitleCertificateNumber", realEstateSalesItem.getHouseTitleCertificateNumber());
                XmlHelperUtils.addNotEmptyNode(realEstateSales, "RealEstateAddress", realEstateSalesItem.getRealEstateAddress());
                XmlHelperUtils.addNotEmptyNode(realEstateSales, "RealEstateUnitNumber", realEstateSalesItem.getRealEstateUnitNumber());
                XmlHelperUtils.addNotEmptyNode(realEstateSales, "RealOnlineContracteNo", realEstateSalesItem.getRealOnlineContracteNo());
                XmlHelperUtils.addNotEmptyNode(realEstateSales, "ActualTransactionAmountIncludingTax", realEstateSalesItem.getActualTransactionAmountIncludingTax());
                XmlHelperUtils.addNotEmptyNode(realEstateSales, "LandValueAddedTaxProjectNumber", realEstateSalesItem.getLandValueAddedTaxProjectNumber());
                XmlHelperUtils.addNotEmptyNode(realEstateSales, "CrossRegionIdentifier", realEstateSalesItem.getCrossRegionIdentifier());
                XmlHelperUtils.addNotEmptyNode(realEstateSales, "ApprovedTaxPrice", realEstateSalesItem.getApprovedTaxPrice());

            }
        }

        // The co-buyer list is handled separately from the sales list: a non-empty co-buyer list
        // adds CoBuyerInformation directly under EInvoiceData, even when the sales list is empty.
        if(!CollectionUtils.isEmpty(coBuyerItems)) {
            // A single CoBuyerInformation element holds one CoBuyers child per co-buyer, in list
            // order.
            Element coBuyers = eInvoiceDataElement.addElement("CoBuyerInformation");
            for(BillCoBuyerItemVo coBuyerItem :coBuyerItems){
                Element realCoBuyer = coBuyers.addElement("CoBuyers");

                XmlHelperUtils.addNotEmptyNode(realCoBuyer, "CoBuyer", coBuyerItem.getCoBuyer());
                XmlHelperUtils.addNotEmptyNode(realCoBuyer, "CardType", coBuyerItem.getCardType());
                XmlHelperUtils.addNotEmptyNode(realCoBuyer, "CardNo", coBuyerItem.getCardNo());


            }
        }
    }

    /**
     * 添加不动产经营租赁标签
     */
    private void addRealEstateOperatingLease(List<RealEstateLeaseItem> realEstateLeaseItems, Element eInvoiceDataElement) {
        // Only a non-empty list creates the wrapper, and all leases share one SpecificInformation,
        // following the sales pattern rather than the freight one.
        if (!CollectionUtils.isEmpty(realEstateLeaseItems)) {
            Element specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
            for (RealEstateLeaseItem realEstateLeaseItem : realEstateLeaseItems) {
                Element realEstateLease = specificInformation.addElement("RealEstateLease");

                // The warrant number field is filled from the house title certificate number
                // getter.
                XmlHelperUtils.addNotEmptyNode(realEstateLease, "RealEstateWarrantNumber", realEstateLeaseItem.getHouseTitleCertificateNumber());
                XmlHelperUtils.addNotEmptyNode(realEstateLease, "RealEstateAddress", realEstateLeaseItem.getRealEstateAddress());
                XmlHelperUtils.addNotEmptyNode(realEstateLease, "TheLeaseTermBeginsAndEnds", realEstateLeaseItem.getTheLeaseTermBeginsAndEnds());
                XmlHelperUtils.addNotEmptyNode(realEstateLease, "CrossRegionIdentifier", realEstateLeaseItem.getCrossRegionIdentifier());
                // PlateNumber is filled from the car brand number getter.
                XmlHelperUtils.addNotEmptyNode(realEstateLease, "PlateNumber", realEstateLeaseItem.getCarBrandNo());

            }
        }

    }


    /**
     * 代收车船使用税
     */
    private void addTaxationOfVehicleAndVesselUseTax(TaxationOfVehicleAndVesselUseTax vehicleAndShipTaxesItem, Element eInvoiceDataElement) {
        // A null object adds nothing; otherwise exactly one wrapper with one
        // TaxationOfVehicleAndVesselUseTax child is created.
        if (vehicleAndShipTaxesItem != null) {
            Element specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
            Element taxationOfVehicleAndVesselUseTax = specificInformation.addElement("TaxationOfVehicleAndVesselUseTax");

            XmlHelperUtils.addNotEmptyNode(taxationOfVehicleAndVesselUseTax, "PolicyNo", vehicleAndShipTaxesItem.getPolicyNo());
            // The class number goes under ClassNO with that capitalization, so readers that match
            // names exactly must use it as written.
            XmlHelperUtils.addNotEmptyNode(taxationOfVehicleAndVesselUseTax, "ClassNO", vehicleAndShipTaxesItem.getClassNo());
            XmlHelperUtils.addNotEmptyNode(taxationOfVehicleAndVesselUseTax, "TaxPeriod", vehicleAndShipTaxesItem.getTaxPeriod());
            // The amount, the late fee and the total are copied as the item provides them; this
            // method does no sum or formatting.
            XmlHelperUtils.addNotEmptyNode(taxationOfVehicleAndVesselUseTax, "Amount", vehicleAndShipTaxesItem.getAmount());
            XmlHelperUtils.addNotEmptyNode(taxationOfVehicleAndVesselUseTax, "LateFeeAmount", vehicleAndShipTaxesItem.getLateFeeAmount());
            XmlHelperUtils.addNotEmptyNode(taxationOfVehicleAndVesselUseTax, "TotalAmount", vehicleAndShipTaxesItem.getTotalAmount());
            XmlHelperUtils.addNotEmptyNode(taxationOfVehicleAndVesselUseTax, "TheFrameNumber", vehicleAndShipTaxesItem.getTheFrameNumber());
        }
    }
    /**
     * 拖拉机和联合收割机
     */
    private void addTractorandHarvesterItem(TractorandHarvesterItem tractorandHarvesterItem, Element eInvoiceDataElement) {
        // A null object adds nothing; otherwise one wrapper holds the engine code and chassis
        // code.
        if (tractorandHarvesterItem != null) {
            Element specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
            Element tractorandHarvester = specificInformation.addElement("TractorandHarvester");
            XmlHelperUtils.addNotEmptyNode(tractorandHarvester, "EngineCode", tractorandHarvesterItem.getEngineCode());
            XmlHelperUtils.addNotEmptyNode(tractorandHarvester, "ChassisCode", tractorandHarvesterItem.getChassisCode());
        }
    }

    /**
     * @Description 添加机动车销售标签MotorVehicleSales
     */
    private void addCarVehicleEle(VehicleCarInfo vehicleCar, Element eInvoiceDataElement) {
        // Reached only through the invoice type fallback. A null vehicle object adds nothing, and
        // otherwise one wrapper with one MotorVehicleSales child is created.
        if (vehicleCar != null) {
            Element specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
            Element motorVehicleSales = specificInformation.addElement("MotorVehicleSales");

            // The vehicle type getter fills VehicleModel, and the brand model fills MakeAndType.
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "VehicleModel", vehicleCar.getVehicleType());
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "MakeAndType", vehicleCar.getBrandModel());
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "PlaceOfOrigin", vehicleCar.getProducingArea());
            // The certificate number is written as QualifiedNumber, and the import certificate and
            // inspection number follow.
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "QualifiedNumber", vehicleCar.getCertificateNum());
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "ImportCertificateIsBN",
                vehicleCar.getImportCertificate());
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "CommodityInspectionSlipNumber",
                vehicleCar.getCommodityInspectionNum());
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "EngineNo", vehicleCar.getEngineNum());
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "VehicleIdentificationNumberFrameNumber",
                vehicleCar.getVehicleIdentificationCode());
            // The tax payment voucher number comes from the overTaxCode getter.
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "NumberOfTaxPaymentVoucher",
                vehicleCar.getOverTaxCode());
            // Tonnage and passenger capacity are copied as given, with no number formatting.
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "Ton", vehicleCar.getTotalTon());
            XmlHelperUtils.addNotEmptyNode(motorVehicleSales, "MaximumCapacity", vehicleCar.getLimitePeople());
        }
    }

    /**
     * @Description 添加二手车统一销售发票标签UsedCarSales
     */
    private void addUserCarEle(UserCarInfo userCar, Element eInvoiceDataElement) {
        // Reached only through the used-car invoice type fallback. A null object adds nothing, and
        // otherwise one wrapper with one UsedCarSales child is created.
        if (userCar != null) {
            Element specificInformation = eInvoiceDataElement.addElement("SpecificInformation");
            Element usedCarSales = specificInformation.addElement("UsedCarSales");

            // 号牌号码
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "LicensePlateNo", userCar.getLicensePlateNumber());
            // The registration number, vehicle type and identification number follow the plate
            // number in this fixed order.
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "RegistrationNo", userCar.getRegistrationNumber());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "VehicleType", userCar.getVehicleType());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "VehicleIdentificationNumberFrameNumber",
                userCar.getVehicleIdentificationNo());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "MakeAndType", userCar.getBrandModel());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "NameOfTheLocalVehicleManagementOffice",
                userCar.getVehicleManagementName());
            // The auction unit's name, address, taxpayer id, bank details and phone are written as
            // a group.
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "BusinessAuctionUnit", userCar.getAuctionName());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "AddressOfBusinessAuctionUnit",
                userCar.getAuctionAddress());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "BusinessAuctionUnitNum",
                userCar.getAuctionTaxpayerId());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "BusinessAuctionUnitBankName",
                userCar.getAuctionBankName());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "BusinessAuctionUnitBankAccNum",
                userCar.getAuctionBankAccNum());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "BusinessAuctionUnitTel",
                userCar.getAuctionPhoneNumber());
            // The market's name, taxpayer id, address, bank details and phone follow as a second
            // group.
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "UsedCarMarket", userCar.getMarketName());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "UsedCarMarketNum", userCar.getMarketTaxpayerId());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "UsedCarMarketAddr", userCar.getMarketAddress());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "UsedCarMarketBankName",
                userCar.getMarketBankName());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "UsedCarMarketBankAccNum",
                userCar.getMarketBankAccNum());
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "UsedCarMarketTel", userCar.getMarketPhoneNumber());

            // The plate number written first under LicensePlateNo is written again here under
            // LicensePlateNumber, as the last child.
            XmlHelperUtils.addNotEmptyNode(usedCarSales, "LicensePlateNumber",
                userCar.getLicensePlateNumber());
        }
    }

    /**
     * @Description 添加其他需补充信息标签AdditionalInformation
     */
    private void addAdditionalInformation(FullDigitalEInvoiceXml fullDigitalEInvoiceXml,
        Element eInvoiceDataElement) {
        // Always added, even with no remark and no extra info. The remark is written first, then
        // one Additional element per extra info entry.
        Element additionalInformation = eInvoiceDataElement.addElement("AdditionalInformation");
        String remarks = fullDigitalEInvoiceXml.getRemark();
        XmlHelperUtils.addNotEmptyNode(additionalInformation, "Remark", remarks);

        // A null or empty list leaves only the remark node.
        List<EtaxInvoiceExtraInfo> etaxInvoiceExtraInfos = fullDigitalEInvoiceXml.getEtaxInvoiceExtraInfos();

        if (etaxInvoiceExtraInfos != null && !etaxInvoiceExtraInfos.isEmpty()) {
            // Entries are written in list order; each one becomes its own Additional element.
            for (EtaxInvoiceExtraInfo etaxInvoiceExtraInfo : etaxInvoiceExtraInfos) {
                Element additional = additionalInformation.addElement("Additional");
                // The extra type goes to InformationType and the extra value to InformationValue,
                // while the extra name is written under Information.
                XmlHelperUtils.addNotEmptyNode(additional, "InformationType", etaxInvoiceExtraInfo.getExtraType());
                XmlHelperUtils.addNotEmptyNode(additional, "InformationValue", etaxInvoiceExtraInfo.getExtraValue());
                XmlHelperUtils.addNotEmptyNode(additional, "Information", etaxInvoiceExtraInfo.getExtraName());
            }
        }
    }

    /**
     * 添加销售方认证标签SellerAuthentication
     */
    private void addSellerAuthentication(Element eInvoiceElement) {
        // Has no input: the authentication method is the same literal code for every invoice.
        Element sellerAuthentication = eInvoiceElement.addElement("SellerAuthentication");
        XmlHelperUtils.addNotEmptyNode(sellerAuthentication, "AuthenticationMethods", "01");
    }

    /**
     * 添加电子发票税务监控信息TaxSupervisionInfo
     */
    private void addTaxSupervisionInfo(FullDigitalEInvoiceXml fullDigitalEInvoiceXml, Element eInvoiceElement,
        String areaCode) {
        // The map value for the area code is split on a hyphen into bureau code and bureau name,
        // for example A-B gives code A and name B. A missing entry, or a value that splits into
        // any count other than two, leaves both null.
        String taxBureau = AreaUtil.getTaxBureauMap().get(areaCode);
        String taxBureauCode = null;
        String taxBureauName = null;
        if (StringUtils.isNotEmpty(taxBureau)) {
            String[] taxBureauArr = taxBureau.split("-");
            // Only an exact two-part split is used; a value like A-B-C gives three parts, and both
            // fields stay null.
            if (taxBureauArr.length == 2) {
                taxBureauCode = taxBureauArr[0];
                taxBureauName = taxBureauArr[1];
            }
        }
        // Always added, even when the bureau code and name are null.
        Element taxSupervisionInfo = eInvoiceElement.addElement("TaxSupervisionInfo");
        XmlHelperUtils.addNotEmptyNode(taxSupervisionInfo, "InvoiceNumber", fullDigitalEInvoiceXml.getInvoiceNo());
        // Uses the date-only pattern, while RequestTime in BasicInformation formats the same issue
        // time with the date-time pattern.
        XmlHelperUtils.addNotEmptyNode(taxSupervisionInfo, "IssueTime",
            DateUtils.format(fullDigitalEInvoiceXml.getIssueTime(), DateUtils.NORM_DATE_PATTERN));
        XmlHelperUtils.addNotEmptyNode(taxSupervisionInfo, "TaxBureauCode", taxBureauCode);
        XmlHelperUtils.addNotEmptyNode(taxSupervisionInfo, "TaxBureauName", taxBureauName);
    }

    /**
     * 添加ptbh
     */
    private void addPtbh(String ptbh, Element eInvoiceElement) {
        // The ptbh value is the last child of the root, after TaxSupervisionInfo; an empty or null
        // value adds nothing.
        if (StringUtils.isNotEmpty(ptbh)) {
            XmlHelperUtils.addNotEmptyNode(eInvoiceElement, "ptbh", ptbh);
        }
    }
}
