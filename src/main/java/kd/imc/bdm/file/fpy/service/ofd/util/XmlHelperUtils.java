/*
 * Builds and serializes dom4j XML documents for OFD files. It parses text into a Document and
 * creates documents whose root declares the ofd namespace. It appends plain, named, label and
 * object-reference child elements. It writes a document out as pretty-printed bytes, and reads
 * integer attributes with a fallback value. The node helpers differ in how they treat empty text:
 * some skip the element, some keep an element with no text.
 */
package kd.imc.bdm.file.fpy.service.ofd.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.file.util.ErrorType;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class XmlHelperUtils {

    private static Log log = LogFactory.getLog(XmlHelperUtils.class);

    /**
     * 装载模版文件
     */
    public static Document loadXML(String xml) {
        // Any parse error becomes a KDBizException with the USER_ERROR_A0420 code and a localized
        // message, so callers never handle DocumentException.
        try {
            return DocumentHelper.parseText(xml);
        } catch (DocumentException e) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0420.errcode, ResManager.loadKDString("模版解析出现错误!",
                    "XmlHelperUtils_0", "imc-bdm-file", new Object[]{})));
        }
    }

    /**
     * 创建xml文件，并添加根节点
     */
    public static Document createDocument(String rootName) {
        Element root = DocumentHelper.createElement(rootName);
        // The prefix is declared on the root so that prefixed child names added below, such as
        // ofd:ObjectRef in addRefNode, can bind to this namespace.
        root.addNamespace("ofd", "http://www.ofdspec.org/2016");
        return DocumentHelper.createDocument(root);
    }

    /**
     * 添加一个子节点
     *
     * @param parentNode 当前的父节点
     * @param nodeName   要添加的新节点名称
     * @param nodeText   要添加的新节点文本
     */
    public static Element addNode(Element parentNode, String nodeName, String nodeText) {
        Element element = parentNode.addElement(nodeName);
        // A null or empty text still creates the element, just without text, unlike
        // addNotEmptyNode, which then adds nothing.
        if (StringUtils.isNotEmpty(nodeText)) {
            element.setText(nodeText);
        }
        return element;
    }

    /**
     * <pre>
     * 只有值不为空的情况才创建节点
     * @param parentNode 当前的父节点
     * @param nodeName   要添加的新节点名称
     * @param nodeText   要添加的新节点文本
     */
    public static void addNotEmptyNode(Element parentNode, String nodeName, String nodeText) {
        if (StringUtils.isNotEmpty(nodeText)) {
            Element element = parentNode.addElement(nodeName);
            element.setText(nodeText);
        }
    }

    public static void addLabel(Element parentNode, String labelType, String labelCode, String labelName) {
        addLabelByKey(parentNode, "Label", labelType, labelCode, labelName);
    }

    public static void addLabelByKey(Element parentNode, String key, String labelType, String labelCode, String labelName) {
        // The wrapper element is always added, so when all three values are empty the result is an
        // empty element, e.g. a bare Label.
        Element labelElement = parentNode.addElement(key);
        addNotEmptyNode(labelElement, "LabelType", labelType);
        addNotEmptyNode(labelElement, "LabelCode", labelCode);
        addNotEmptyNode(labelElement, "LabelName", labelName);
    }

    /**
     *		<pre>
     *   	 &lt;Custom>
     * 				&lt;Item Name="XXX">QRCode&lt;/Item>
     * 			&lt;/Custom>
     *   </pre>
     */
    public static Element addNode(Element parentNode, String nodeName, String attributeName, String nodeText) {
        Element element = parentNode.addElement(nodeName);
        // Only null is skipped here, so an empty string still sets empty text; the attribute is
        // always called Name.
        if (nodeText != null) {
            element.setText(nodeText);
        }
        if (attributeName != null) {
            element.addAttribute("Name", attributeName);
        }
        return element;
    }

    /**
     * <pre>
     * @param parentNode 要添加的引用类型的父节点
     * @param nodeName   节点名称
     * @param nodeText   路径
     */
    public static void addRefNode(Element parentNode, String nodeName, String nodeText, String pageId) {
        // A null path adds nothing, not even the outer node.
        if (nodeText == null) {
            return;
        }
        Element nodeElement = parentNode.addElement(nodeName);
        Element refElement = addNode(nodeElement, "ofd:ObjectRef", nodeText);
        refElement.addAttribute("PageRef", pageId);

    }

    /**
     * 将文档对象转为字节数组
     */
    public static byte[] toByteArray(Document document) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        OutputFormat format = OutputFormat.createPrettyPrint();
        // Pretty printing trims text by default; turning that off keeps leading and trailing
        // spaces inside element text.
        format.setTrimText(false);
        XMLWriter xmlWriter = new XMLWriter(bos, format);
        xmlWriter.write(document);
        // Closing flushes the writer into bos; reading the bytes before this could return
        // truncated XML.
        xmlWriter.close();
        byte[] bts = bos.toByteArray();
        bos.close();
        return bts;
    }

    public static byte[] toStandaloneByteArray(Document document) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        OutputFormat format = OutputFormat.createPrettyPrint();
        // Keeps the XML declaration and the root element on the same line instead of breaking
        // after the declaration.
        format.setNewLineAfterDeclaration(false);
        format.setTrimText(false);
        XMLWriter xmlWriter = new StandaloneWriter(bos, format);
        xmlWriter.write(document);
        xmlWriter.close();
        byte[] bts = bos.toByteArray();
        bos.close();
        return bts;
    }

    /**
     * 获取属性值,读取失败时直接返回默认值
     */
    public static int getAttributeValue(Element element, String key, int defaultValue) {
        // For example, "12" returns 12, and "abc" is logged and returns defaultValue. A null
        // element or missing attribute returns defaultValue without logging.
        try {
            if (element == null) {
                return defaultValue;
            } else {
                String attributeValue = element.attributeValue(key);
                if (attributeValue == null) {
                    return defaultValue;
                } else {
                    return Integer.parseInt(attributeValue);
                }// end of if
            } // end of if
        } catch (Exception e) {
            log.error("获取属性值{}出错", key, e);
        }
        return defaultValue;
    }
}
