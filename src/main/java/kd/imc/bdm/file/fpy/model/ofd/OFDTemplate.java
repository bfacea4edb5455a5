/*
 * Builds a template page whose content is drawn behind the pages that reference it, and writes it
 * into the package on flush. The constructor lays out the Area with the size's PhysicalBox and one
 * Content layer holding copies of the given elements. The ID is supplied by the caller, not drawn
 * from the document, and pages link to it through getID. The size is exposed so each page can
 * repeat the same box.
 */
package kd.imc.bdm.file.fpy.model.ofd;

import java.io.IOException;
import java.util.List;

import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.service.ofd.util.XmlHelperUtils;

import org.dom4j.Document;
import org.dom4j.Element;

public class OFDTemplate extends OFDObject {
	private Document templateDoc;
	private final int index;
	private final String id;
	private final OFDDocument doc;
	private Element layerInfo;
	private OFDSize ofdSize;

	public OFDTemplate(OFDDocument doc, String ID, int index, List<Element> eleList, OFDSize ofdSize) {
		this.doc = doc;
		this.id = ID;
		this.index = index;
		try {
			this.templateDoc = XmlHelperUtils.createDocument("ofd:Page");
			Element rootElement = this.templateDoc.getRootElement();
			Element areaTemplate = rootElement.addElement("ofd:Area");
			Element physicalBoxEle = areaTemplate.addElement("ofd:PhysicalBox");
			physicalBoxEle.setText(ofdSize.toString());
			this.ofdSize = ofdSize;
			Element contentEle = rootElement.addElement("ofd:Content");
			this.layerInfo = contentEle.addElement("ofd:Layer");
			this.layerInfo.addAttribute("ID", "6");
			// Elements copied at construction keep their existing IDs, while addElementList gives
			// each copy a new document ID.
			if (eleList != null && !eleList.isEmpty()) {
				for (Element item : eleList) {
					Element copy = item.createCopy();
					this.layerInfo.add(copy);
				}

			}

		} catch (Exception ex) {

		}
	}

	public String getID() {
		return id;
	}

	public OFDSize getOfdSize() {
		return ofdSize;
	}

	public void addElementList(List<Element> eleList) {
		if (eleList != null && !eleList.isEmpty()) {
			for (Element item : eleList) {
				Element copy = item.createCopy();
				copy.addAttribute("ID", doc.getNewID());
				this.layerInfo.add(copy);
			}
		}
	}

	@Override
	public String getPath() {
		String strPath = this.doc.getPath();
		// For index 0 this gives the document path followed by "Tpls", the separator, "Tpl_0" and
		// a separator. flush appends Content.xml to it.
		return strPath + "Tpls" + FullDigitalEInvoiceConstant.separator + "Tpl_" + index + FullDigitalEInvoiceConstant.separator;
	}

	@Override
	public void flush() throws IOException {
		String strPath = this.getPath();
		byte[] bytes = XmlHelperUtils.toByteArray(this.templateDoc);
		this.doc.getOfdFile().p_AddFile(strPath + "Content.xml", bytes);

	}

}
