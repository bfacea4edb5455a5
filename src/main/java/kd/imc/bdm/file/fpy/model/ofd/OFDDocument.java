/*
 * Builds one OFD document in memory as dom4j trees for Document.xml, PublicRes.xml and
 * DocumentRes.xml. The constructor creates all three skeletons. addTemplate, addPage and
 * addResource then append reference nodes and keep the matching objects in collections. The ID
 * counter is shared with templates and pages through getNewID. flush must run after everything is
 * added. It stamps the highest ID, writes the XML and media files under "Doc_0/" through the
 * owning OFDFile, and then flushes each template and page.
 */
package kd.imc.bdm.file.fpy.model.ofd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.service.ofd.util.XmlHelperUtils;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * OFD文档
 *
 */
public class OFDDocument extends OFDObject {
    private final OFDFile ofdFile;
    private Document documentXmlDoc = null;
    private Element pagesNode = null;
    private Document publicResXmlDoc = null;
    private Document documentResXmlDoc = null;

    private final OFDId ofdId;
    private final List<OFDPage> pages;
    /**
     * Keyed by template ID. Iteration order is not fixed, so templates are flushed in no
     * particular order.
     */
    private final Map<String, OFDTemplate> templates;
    /**
     * Stays null until the first addResource call. flush uses that null to skip writing
     * DocumentRes.xml and all media files.
     */
    private Map<String, OFDResource> resources = null;

    public OFDDocument(OFDFile ofdFile){
        pages = new ArrayList<>();
        templates = new HashMap<>();
        this.ofdFile = ofdFile;
        this.ofdId  = new OFDId();
        buildDocumentInfo();
    }

    public OFDFile getOfdFile()
    {
        return this.ofdFile;
    }

    /**
     * Draws the next value from this document's OFDId counter and converts it to a string. Every
     * ID handed to templates here comes from the same counter that flush later writes as
     * MaxUnitID.
     */
    public String getNewID(){
        return "" + this.ofdId.getNewID();
    }

    @Override
    public String getPath(){
        String strOfdPath = this.ofdFile.getPath();
        return String.format("%sDoc_0/", strOfdPath);
    }

    /**
     * Adds MaxUnitID as "0" first, as a placeholder that flush overwrites. The Pages node is added
     * last and kept in pagesNode so addPage can append to it.
     */
    private void buildDocumentInfo() {
        this.documentXmlDoc = XmlHelperUtils.createDocument("ofd:Document");

        Element root = documentXmlDoc.getRootElement();

        Element eleCommonData = root.addElement("ofd:CommonData");
        XmlHelperUtils.addNode(eleCommonData, "ofd:MaxUnitID", "0");

        buildPublicRes();
        buildDocumentRes();

        XmlHelperUtils.addNode(eleCommonData, "ofd:PublicRes", "PublicRes.xml");
        XmlHelperUtils.addNode(eleCommonData, "ofd:DocumentRes", "DocumentRes.xml");
        this.pagesNode = XmlHelperUtils.addNode(root, "ofd:Pages", null);
    }

    /**
     * Registers four fonts with IDs "8" to "11". Font references elsewhere must use these IDs.
     */
    private void buildPublicRes()
    {
        this.publicResXmlDoc = XmlHelperUtils.createDocument("ofd:Res");

        Element root = this.publicResXmlDoc.getRootElement();
        root.addAttribute("BaseLoc", "Res");
        Element fonts = root.addElement("ofd:Fonts");
        addFontElement(fonts, "8", "楷体");
        addFontElement(fonts, "9", "宋体");
        addFontElement(fonts, "10", "Courier New");
        addFontElement(fonts, "11", "黑体");
    }

    private void addFontElement(Element fonts, String fontID, String fontName){
        Element font1 = fonts.addElement("ofd:Font");
        font1.addAttribute("ID", fontID);
        font1.addAttribute("FontName", fontName);
        font1.addAttribute("FamilyName", fontName);
    }

    private void buildDocumentRes()
    {
        this.documentResXmlDoc = XmlHelperUtils.createDocument("ofd:Res");

        Element root = this.documentResXmlDoc.getRootElement();
        root.addAttribute("BaseLoc", "Res");
        root.addElement("ofd:MultiMedias");
    }

    /**
     * Sets MaxUnitID to the counter's current value, so it covers every ID issued before flush.
     * Document.xml is serialised before templates and pages are flushed. Their entries were
     * already added when they were created. Media files go under "Res" plus the constant
     * separator, named type + ID + "." + format, matching the MediaFile text set in addResource.
     * PublicRes.xml is written last.
     */
    @Override
    public void flush() throws IOException
    {
        Element eleCommonData = this.documentXmlDoc.getRootElement().element("CommonData");
        Element eleMaxUnitID = eleCommonData.element("MaxUnitID");
        eleMaxUnitID.setText("" + this.ofdId.getCurrentID());

        //自定义标签引用
        Element rootElement = this.documentXmlDoc.getRootElement();
        // In dom4j the list returned by elements() is backed by the element, so adding to it
        // appends the CustomTags reference as the root's last child, after Pages.
        List<Element> elements = rootElement.elements();

        Element element6 = DocumentHelper.createElement("ofd:CustomTags");
        element6.setText("Tags/CustomTags.xml");
        elements.add(element6);


        String strDocPath = this.getPath();
        byte[] bytes = XmlHelperUtils.toByteArray(this.documentXmlDoc);
        this.ofdFile.p_AddFile(strDocPath + "Document.xml", bytes);

        for(Map.Entry<String, OFDTemplate> entry : this.templates.entrySet()){
            entry.getValue().flush();
        }

        if (null != this.resources) {
            byte[] resBytes = XmlHelperUtils.toByteArray(this.documentResXmlDoc);
            this.ofdFile.p_AddFile(strDocPath + "DocumentRes.xml", resBytes);

            String strResPath = this.getPath() + "Res" + FullDigitalEInvoiceConstant.separator;
            for(Map.Entry<String, OFDResource> entry : this.resources.entrySet()){
                OFDResource it = entry.getValue();
                this.ofdFile.p_AddFile(
                        strResPath + it.getResourceType() + it.getResourceID() + "." + it.getFormat(),
                        it.getResourceData());
            }
        }

        for(OFDPage page : this.pages)
        {
            page.flush();
        }

        byte[] publicResBytes = XmlHelperUtils.toByteArray(this.publicResXmlDoc);
        this.ofdFile.p_AddFile(strDocPath + "PublicRes.xml", publicResBytes);
    }

    /**
     * 添加模板
     * @param size  页面大小（mm）
     * @return  OFDTemplate 模板对象
     */
    public OFDTemplate addTemplate(List<Element> eleList,int idx, OFDSize size){
        String strID = this.getNewID();
        OFDTemplate tpl = new OFDTemplate(this, strID,idx, eleList, size);

        // idx only chooses the folder name (Tpls/Tpl_idx), while the ID comes from the counter.
        // Two templates given the same idx would share a BaseLoc path.
        Element eleCommonData = this.documentXmlDoc.getRootElement().element("CommonData");
        Element eleTemplate = eleCommonData.addElement("ofd:TemplatePage");
        eleTemplate.addAttribute("BaseLoc", String.format("Tpls/Tpl_%s/Content.xml",idx) );
        eleTemplate.addAttribute("ID", tpl.getID());
        this.templates.put(tpl.getID(), tpl);

        return tpl;
    }

    /**
     * The page index is the count of pages before this one, so the first page gets 0 and
     * Pages/Page_0/Content.xml. Pages keep insertion order and are flushed in that order.
     */
    public OFDPage addPage(OFDTemplate tpl)
    {
        int nPageIndex = this.pages.size();
        OFDPage page = new OFDPage(this, nPageIndex, tpl);

        Element pageNode = this.pagesNode.addElement("ofd:Page");
        pageNode.addAttribute("BaseLoc", String.format("Pages/Page_%d/Content.xml", nPageIndex));
        pageNode.addAttribute("ID", page.getID());

        this.pages.add(page);

        return page;
    }

    /**
     * An empty or null name falls back to the ID, so the resource can be fetched with
     * getResource(resourceID). For example, type "Image", ID "5" and format "png" produce the
     * MediaFile text "Image5.png", relative to the "Res" BaseLoc.
     */
    public void addResource(String resourceName, String resourceID, String resourceType, String format, byte[] resourceData) {
        if(StringUtils.isEmpty(resourceName)){
            resourceName = resourceID;
        }
        Element eleCommonData = this.documentResXmlDoc.getRootElement().element("MultiMedias");
        Element resNode = eleCommonData.addElement("ofd:MultiMedia");
        resNode.addAttribute("Type", resourceType);
        resNode.addAttribute("ID", resourceID);
        resNode.addAttribute("Format", format);
        XmlHelperUtils.addNode(resNode, "ofd:MediaFile", resourceType+resourceID+"."+format);

        if(null == this.resources){
            this.resources = new HashMap<>();
        }

        OFDResource it = new OFDResource(resourceID, resourceType, format, resourceData);
        this.resources.put(resourceName, it);

    }

    /**
     * Returns null both when no resource has ever been added and when the name is unknown.
     */
    public OFDResource getResource(String resourceName){
        if(null == this.resources){
            return null;
        }

        return this.resources.get(resourceName);
    }

    /**
     * Writes two files under Doc_0/Tags/: a CustomTags.xml index with a single FileLoc pointing to
     * CustomTag.xml, and the given document as CustomTag.xml. Both paths are fixed, so only one
     * tag document is referenced at a time. IOException from serialising is rethrown unchecked.
     */
    public void addCustomTag(Document tagDocument){
        try {
            byte[] tagBytes = XmlHelperUtils.toByteArray(tagDocument);
            String pathDir = String.format("%sTags/", this.getPath());

            // 创建新的 Document 对象
            Document customTags = XmlHelperUtils.createDocument("CustomTags");

            // 获取根元素并添加子元素
            Element customRootElement = customTags.getRootElement();
            Element customElement = customRootElement.addElement("CustomTag");

            // 添加子元素
            XmlHelperUtils.addNode(customElement, "FileLoc", "CustomTag.xml");
            getOfdFile().p_AddFile(pathDir+"CustomTags.xml", XmlHelperUtils.toByteArray(customTags));
            getOfdFile().p_AddFile(pathDir+"CustomTag.xml", tagBytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
