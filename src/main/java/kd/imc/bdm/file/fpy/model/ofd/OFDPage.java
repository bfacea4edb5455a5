/*
 * Builds one page of an OFD package as a dom4j XML tree and writes it into the package on flush.
 * The constructor creates the Page root, an optional reference to a background template with a
 * page box copied from that template's size, and one Content layer. Every drawing method
 * afterwards appends to that layer. IDs for the page, the layer, stamped element copies and image
 * resources come from the owning OFDDocument, which also stores images and receives the serialized
 * bytes. The tag methods write invoice fields into a separate tree the caller supplies, passing
 * this page's ID with each entry.
 */
package kd.imc.bdm.file.fpy.model.ofd;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.service.ofd.util.XmlHelperUtils;

import org.dom4j.Document;
import org.dom4j.Element;

public class OFDPage extends OFDObject {
	private final String id;
	private final int pageIndex;
	private final Document pageXmlDoc;
	/**
	 * The single layer that addElement, addElementArray and showResource append to, kept so they
	 * need not search the page tree.
	 */
	private final Element layerInfo;
	private final OFDDocument doc;

	public OFDPage(OFDDocument doc, int pageIndex, OFDTemplate tpl) {
		this.doc = doc;
		this.pageIndex = pageIndex;
		// The page ID is taken before the layer ID, so the page and its layer hold two different
		// IDs from the document.
		this.id = doc.getNewID();

		this.pageXmlDoc = XmlHelperUtils.createDocument("ofd:Page");
		Element root = pageXmlDoc.getRootElement();
		// Without a template the page gets no Area of its own. With one, the template is drawn
		// behind the content and its size is copied into PhysicalBox, such as "0 0 210 297" for a
		// 210 by 297 size.
		if (tpl != null) {
			Element eleTpl = root.addElement("ofd:Template");
			eleTpl.addAttribute("TemplateID", tpl.getID());
			eleTpl.addAttribute("ZOrder", "Background");
			Element elePageArea = XmlHelperUtils.addNode(root, "ofd:Area", null);
			XmlHelperUtils.addNode(elePageArea, "ofd:PhysicalBox", tpl.getOfdSize().toString());
		}
		Element eleContent = XmlHelperUtils.addNode(root, "ofd:Content", null);
		Element eleLayer = XmlHelperUtils.addNode(eleContent, "ofd:Layer", null);

		eleLayer.addAttribute("ID", this.doc.getNewID());
		this.layerInfo = eleLayer;
	}

	public String getID() {
		return id;
	}

	public String getPath() {
		// For pageIndex 3 this gives the document path followed by "Pages", the separator,
		// "Page_3" and a trailing separator, so flush only has to append the file name.
		return this.doc.getPath() + "Pages" + FullDigitalEInvoiceConstant.separator + "Page_" + this.pageIndex + FullDigitalEInvoiceConstant.separator;
	}

	@Override
	public void flush() throws IOException {
		String strPath = this.getPath();
		byte[] bytes = XmlHelperUtils.toByteArray(this.pageXmlDoc);
		this.doc.getOfdFile().p_AddFile(strPath + "Content.xml", bytes);

	}

	/**
	 * Items are cast to dom4j Element, so the array must hold only elements. The copies keep
	 * whatever ID attributes they already carry, whereas addElement stamps a fresh one.
	 */
	public void addElementArray(JSONArray eleArray) {
		if(eleArray!=null && !eleArray.isEmpty()){
			eleArray.forEach(item->{
				Element e = (Element)item;
				Element copy = e.createCopy();
				layerInfo.add(copy);
			});
			
		}
	}
	
	public void addElement(Element element) {
		if (element != null) {
			// Because a copy is attached, the caller's element stays detached and can be reused
			// for other pages.
			Element copy = element.createCopy();
			copy.addAttribute("ID", doc.getNewID());
			layerInfo.add(copy);
		}
	}

	public Element addImage(OFDBound bound, String format, byte[] imageData) {
		String resourceID = this.doc.getNewID();
		// The new ID is registered as both the resource ID and its lookup name, which is what lets
		// showResource find the image again by that ID.
		doc.addResource(resourceID, resourceID, "Image", format, imageData);
		return this.showResource(bound, resourceID);
	}

	public Element showResource(OFDBound bound, String resourceName) {
		OFDResource resource = doc.getResource(resourceName);
		// An unknown resource name returns null and adds nothing to the layer.
		if (resource == null) {
			return null;
		}
		// The element name comes from the resource type, so an "Image" resource becomes
		// ofd:ImageObject.
		Element eleImageObject = XmlHelperUtils.addNode(this.layerInfo, "ofd:" + resource.getResourceType() + "Object",
				null);
		// The matrix scales by the bound's width and height with no offset, so a 20 by 10 bound
		// gives "20 0 0 10 0 0" and stretches the image over the Boundary box.
		eleImageObject.addAttribute("CTM", bound.getWidth() + " 0 0 " + bound.getHeight() + " 0 0");
		eleImageObject.addAttribute("ResourceID", resource.getResourceID());
		eleImageObject.addAttribute("Boundary", bound.toString());
		return eleImageObject;
	}

	/**
	 * fastjson's getString returns null for a missing key, and each such null value is passed
	 * straight to addRefNode.
	 */
	public void setTagElement(Element rootElement, JSONObject idJson) {
		XmlHelperUtils.addRefNode(rootElement, "InvoiceNo", idJson.getString("invoiceNo"), id);
		XmlHelperUtils.addRefNode(rootElement, "IssueDate", idJson.getString("issueTime"), id);

		Element gmfElement = rootElement.addElement("Buyer");
		XmlHelperUtils.addRefNode(gmfElement, "BuyerName", idJson.getString("buyerName"), id);
		XmlHelperUtils.addRefNode(gmfElement, "BuyerTaxID", idJson.getString("buyerTaxNo"), id);

		Element xsfElement = rootElement.addElement("Seller");
		XmlHelperUtils.addRefNode(xsfElement, "SellerName", idJson.getString("salerName"), id);
		XmlHelperUtils.addRefNode(xsfElement, "SellerTaxID", idJson.getString("salerTaxNo"), id);

		XmlHelperUtils.addRefNode(rootElement, "InvoiceClerk", idJson.getString("drawer"), id);
		XmlHelperUtils.addRefNode(rootElement, "TaxInclusiveTotalAmount", idJson.getString("totalAmount"), id);
		XmlHelperUtils.addRefNode(rootElement, "TaxExclusiveTotalAmount", idJson.getString("invoiceAmount"), id);
		XmlHelperUtils.addRefNode(rootElement, "TaxTotalAmount", idJson.getString("totalTaxAmount"), id);
		XmlHelperUtils.addRefNode(rootElement, "Note", idJson.getString("remark"), id);

		this.addItemNodes(rootElement, idJson.getJSONArray("item"));
		this.addSpecialItemNodes(rootElement, idJson.getJSONArray("specialItemIdArray"));
	}

	private void addItemNodes(Element rootElement, JSONArray itemIdArray) {
		// The GoodsInfos container is added even when the array is empty, while the special-item
		// list below is skipped in that case.
		Element itemsElement = rootElement.addElement("GoodsInfos");
		for (int i = 0; i < itemIdArray.size(); i++) {
			JSONObject itemIdJson = itemIdArray.getJSONObject(i);
			Element itemElement = itemsElement.addElement("GoodsInfo");
			XmlHelperUtils.addRefNode(itemElement, "Item", itemIdJson.getString("goodsName"), id);
			XmlHelperUtils.addRefNode(itemElement, "Specification", itemIdJson.getString("specModel"), id);
			XmlHelperUtils.addRefNode(itemElement, "MeasurementDimension", itemIdJson.getString("unit"), id);
			XmlHelperUtils.addRefNode(itemElement, "Quantity", itemIdJson.getString("num"), id);
			XmlHelperUtils.addRefNode(itemElement, "Price", itemIdJson.getString("unitPrice"), id);
			XmlHelperUtils.addRefNode(itemElement, "Amount", itemIdJson.getString("detailAmount"), id);
			XmlHelperUtils.addRefNode(itemElement, "TaxScheme", itemIdJson.getString("taxRate"), id);
			XmlHelperUtils.addRefNode(itemElement, "TaxAmount", itemIdJson.getString("taxAmount"), id);
		}
	}
	
	private void addSpecialItemNodes(Element rootElement, JSONArray itemIdArray) {
		if(itemIdArray==null || itemIdArray.isEmpty()){
			return;
		}
		Element itemsElement = rootElement.addElement("特殊明细列表");
		for (int i = 0; i < itemIdArray.size(); i++) {
			JSONObject itemIdJSON = itemIdArray.getJSONObject(i);
			Element itemElement = itemsElement.addElement("特殊明细");
			// Each key of a special item becomes a child element name unchanged, so keys must be
			// usable as XML names.
			for(String key : itemIdJSON.keySet()) {
				XmlHelperUtils.addRefNode(itemElement, key, itemIdJSON.getString(key), id);
			}
		}
	}

	public void setCarTagElement(Element rootElement, JSONObject idJson) {
		if(idJson == null || idJson.isEmpty()){
			return;
		}

		// Unlike setTagElement, the keys are written flat under rootElement with no fixed names or
		// nesting.
		for(String key : idJson.keySet()) {
			XmlHelperUtils.addRefNode(rootElement, key, idJson.getString(key), id);
		}
	}
}
