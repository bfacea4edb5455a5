/*
 * Immutable pair of positions for the upper and lower parts of the right-hand vertical line, both
 * fixed in the constructor with no setters. Neither is checked, so either can be null.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

import kd.imc.bdm.file.fpy.model.pdf.PDFTemplatePosition;

/**
 * 右侧竖线的上下两段
 */
public class RightLinePosition {

    private final PDFTemplatePosition topPosition;

    private final PDFTemplatePosition bottomPosition;

    public RightLinePosition(PDFTemplatePosition topPosition, PDFTemplatePosition bottomPosition) {
        this.topPosition = topPosition;
        this.bottomPosition = bottomPosition;
    }

    public PDFTemplatePosition getTopPosition() {
        return topPosition;
    }

    public PDFTemplatePosition getBottomPosition() {
        return bottomPosition;
    }
}
