/*
 * A serializable bean that describes how one piece of a PDF template is drawn: text with its
 * location, font, alignment, size, spacing and colour, or a path with its location, transform,
 * stroke width and colours. The setters store values without any checks. Unset primitive fields
 * read as 0, and unset strings read as null.
 */
package kd.imc.bdm.file.fpy.model.pdf;

import java.io.Serializable;

public class PDFTemplatePosition implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized forms readable across recompiles as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 6512488865200915473L;

	private String textLocation; // 文字坐标
	private String msg;
	private String fontName;
	/**
	 * The alignment is stored only as an int. The bean itself gives no meaning to particular
	 * values.
	 */
	private int fontAlign;
	private float fontSize;
	private String ctm;
	private String color;
	/**
	 * As a primitive, space cannot tell "unset" apart from an explicit 0.
	 */
	private float space;
	private String pathLocation;
	private String transform;
	private float width;
	private String strokeColor;
	private String fillColor;
	/**
	 * The value is boxed, so an unset limit reads as null rather than 0, and callers that unbox it
	 * must check for null first.
	 */
	private Integer maxLength;

	public String getTextLocation() {
		return textLocation;
	}

	public void setTextLocation(String textLocation) {
		this.textLocation = textLocation;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public int getFontAlign() {
		return fontAlign;
	}

	public void setFontAlign(int fontAlign) {
		this.fontAlign = fontAlign;
	}

	public float getFontSize() {
		return fontSize;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public String getCtm() {
		return ctm;
	}

	public void setCtm(String ctm) {
		this.ctm = ctm;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public float getSpace() {
		return space;
	}

	public void setSpace(float space) {
		this.space = space;
	}

	public String getPathLocation() {
		return pathLocation;
	}

	public void setPathLocation(String pathLocation) {
		this.pathLocation = pathLocation;
	}

	public String getTransform() {
		return transform;
	}

	public void setTransform(String transform) {
		this.transform = transform;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public String getStrokeColor() {
		return strokeColor;
	}

	public void setStrokeColor(String strokeColor) {
		this.strokeColor = strokeColor;
	}

	public String getFillColor() {
		return fillColor;
	}

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

	/**
	 * This getter and getSerialVersionUID below both return the same constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}
}
