/*
 * Holds one resource added to an OFDDocument: its ID, its type, a format and the raw bytes.
 * OFDPage.showResource builds the drawing element name from the type. Only the format can be
 * changed after construction.
 */
package kd.imc.bdm.file.fpy.model.ofd;

public class OFDResource {

	public OFDResource(String resouceID, String resouceType, String format, byte[] resourceData) {
		this.resourceID = resouceID;
		this.resourceType = resouceType;
		this.format = format;
		this.resourceData = resourceData;
	}

	private String resourceType;

	public byte[] getResourceData() {
		return resourceData;
	}

	private final byte[] resourceData;

	public String getResourceID() {
		return resourceID;
	}

	private final String resourceID;

	public String getResourceType() {
		return this.resourceType;
	}

	private String format;

	public void setFormat(String v) {
		this.format = v;
	}

	public String getFormat() {
		return format;
	}

}
