/*
 * Holds a page width and height as BigDecimal and renders them as an OFD box string. Both OFDPage
 * and OFDTemplate use that string as the PhysicalBox text.
 */
package kd.imc.bdm.file.fpy.model.ofd;

import java.math.BigDecimal;

public class OFDSize {

	public OFDSize(BigDecimal width, BigDecimal height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * The constructor runs after this initializer and overwrites it, so ZERO never survives
	 * construction.
	 */
	private BigDecimal width = BigDecimal.ZERO;

	public void setWidth(BigDecimal v) {
		this.width = v;
	}

	public BigDecimal getWidth() {
		return this.width;
	}

	private BigDecimal height = BigDecimal.ZERO;

	public void setHeight(BigDecimal v) {
		this.height = v;
	}

	public BigDecimal getHeight() {
		return this.height;
	}

	public String toString() {
		// toPlainString avoids exponent notation, so a width of 1E+2 and a height of 297 give "0 0
		// 100 297".
		return String.format("0 0 %s %s", this.getWidth().toPlainString(), this.getHeight().toPlainString());
	}
}
