package kd.imc.bdm.file.fpy.service.pdf.fdei;

import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;
import java.awt.geom.AffineTransform;

import kd.imc.bdm.file.fpy.model.RgbBean;
import kd.imc.bdm.file.fpy.model.pdf.PDFTemplatePosition;
import kd.imc.bdm.file.util.pdf.RgbUtils;

import org.apache.commons.lang3.StringUtils;

public class FullDigitalEInvoicePdfWritePathService {

    /**
     * 写 路径信息 到 pdf
     *
     * @param position
     * @param under
     * @param diffX 初始xy坐标
     * @param diffY
     */
    public void setPathValue(PDFTemplatePosition position, PdfContentByte under, float diffX, float diffY) {
        String strokeColor = position.getStrokeColor();
        String fillColor = position.getFillColor();
        String pathLocation = position.getPathLocation();
        // "ZM"会在split方法中忽略 特殊处理
        pathLocation = pathLocation.replace("ZM", "Z M");
        // 以字符S，M，L，Q，B，A，C前的空格来分割字符串
        String[] pathArr = pathLocation.split(" (?=[SMLQBAC])");
        String transform = position.getTransform();
        under.saveState();
        boolean fillFlag = false;
        // 填充颜色为空或者不填充，读取描边颜色和描边宽度
        // 否则读取填充颜色，优先级：填充>描边
        if (StringUtils.isEmpty(fillColor) || "none".equals(fillColor)) {
            //有描边颜色则描边，无则填充
            if (StringUtils.isEmpty(strokeColor)) {
                // With neither colour set, the empty or "none" fill value is passed on as the
                // stroke colour.
                strokeColor = fillColor;
            }
            float width = position.getWidth();
            // 设置描边颜色与描边宽度
            setStrokeColor(strokeColor, width, under);
        } else {
            fillFlag = true;
            // 设置填充颜色
            setFillColor(fillColor, under);
        }
        // 影响坐标起点
        // 进行相关的转换，写入ctm
        boolean matrix = execTransForm(under, transform, diffX, diffY);
        // A matrix already carries the offset in its translation, so the offset is cleared to
        // avoid applying it twice.
        if (matrix) {
            // 根据ofd模型, ctm与offset同时存在时,offset相对生效
            diffX = 0;
            diffY = 0;
        }
        // 写入模板路径
        writePath(under, pathArr, diffX, diffY);
        // The path is filled here and then still stroked and closed below.
        if (fillFlag) {
            // 进行填充
            under.fill();
        }
        under.closePathStroke();
        // Pairs with saveState so colour, width and transform changes do not leak into later
        // drawing.
        under.restoreState();
    }

    /**
     * 设置填充颜色
     *
     * @param fillColor 填充颜色
     * @param under
     */
    private void setFillColor(String fillColor, PdfContentByte under) {
        RgbBean colorArr = RgbUtils.hexToRGB(fillColor);
        Color baseColor = new Color(colorArr.getRed(), colorArr.getGreen(),
                colorArr.getBlue());
        under.setColorFill(baseColor);
    }

    /**
     * 设置描边颜色和描边宽度
     *
     * @param strokeColor 描边颜色
     * @param strokeWidth 描边宽度
     * @param under
     */
    private void setStrokeColor(String strokeColor, float strokeWidth, PdfContentByte under) {
        RgbBean colorArr = RgbUtils.hexToRGB(strokeColor);
        Color baseColor = new Color(colorArr.getRed(), colorArr.getGreen(),
                colorArr.getBlue());
        if (strokeWidth == 0) {
            //0是最细的，但是无法描边出来，故手动设置细描边
            strokeWidth = 0.25f;
        }
        under.setColorStroke(baseColor);
        under.setLineWidth(strokeWidth);
    }


    /**
     * 路径转换参数， 若ctm参数同时存在，offset相对生效 即偏移diffX,diffY
     *
     * @param under
     * @param transform
     * @param diffX
     * @param diffY
     * @return true - ctm, 否则 false
     */
    private boolean execTransForm(PdfContentByte under, String transform, float diffX, float diffY) {
        boolean matrix = false;
        if (!StringUtils.isEmpty(transform)) {
            //6个点的数组
            AffineTransform affineTransform = new AffineTransform();
            if (transform.contains("translate")) {
                // Expects "translate(x,y)" with comma-separated values; y is negated to flip the
                // vertical axis, and the offset is not folded in, so the method still returns
                // false and the caller applies diffX and diffY to each point.
                String[] translateArr = transform.replace("translate(", "").replace(")", "").split(",");
                float translateX = Float.parseFloat(translateArr[0]);
                float translateY = Float.parseFloat(translateArr[1]);
                affineTransform.translate(translateX, -translateY);
                under.transform(affineTransform);
            } else if (transform.contains("matrix")) {
                // Expects six space-separated numbers "a b c d e f", passed in that order into
                // AffineTransform, and the offset is added to the translation terms, e.g.
                // "matrix(1 0 0 1 5 6)" with offset 10,20 translates by 15,26.
                String[] ctmStrArr = transform.replace("matrix(", "").replace(")", "").split(" ");
                affineTransform.setTransform(Float.parseFloat(ctmStrArr[0]),
                        Float.parseFloat(ctmStrArr[1]), Float.parseFloat(ctmStrArr[2]),
                        Float.parseFloat(ctmStrArr[3]), Float.parseFloat(ctmStrArr[4]) + diffX,
                        Float.parseFloat(ctmStrArr[5]) + diffY);
                under.transform(affineTransform);
                matrix = true;
            }
        }
        return matrix;
    }


    /**
     * 写入路径 目前只有M C L
     *
     * @param under
     * @param pathArr
     * @param diffX   初始xy坐标
     * @param diffY   初始xy坐标
     */
    private void writePath(PdfContentByte under, String[] pathArr, float diffX, float diffY) {
        for (String pathStr : pathArr) {
            String[] pathSplitArr = pathStr.split(" ");
            // Only M, C and L are drawn; other commands found by the split, such as Q, B, A or S,
            // are silently skipped.
            switch (pathSplitArr[0]) {
                case "M":
                    writeLinePath(under, pathSplitArr, true, diffX, diffY);
                    break;
                case "C":
                    writeCurvePath(under, pathSplitArr, diffX, diffY);
                    break;
                case "L":
                    writeLinePath(under, pathSplitArr, false, diffX, diffY);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 写直线路径
     *
     * @param under
     * @param pathSplitArr
     * @param startFlag
     * @param diffX         初始xy坐标
     * @param diffY         初始xy坐标
     */
    private void writeLinePath(PdfContentByte under, String[] pathSplitArr, boolean startFlag, float diffX, float diffY) {

        // Each point needs at least two numbers after the command letter, otherwise indexing
        // throws.
        float pathX = Float.parseFloat(pathSplitArr[1]) + diffX;
        float pathY = Float.parseFloat(pathSplitArr[2]) + diffY;
        if (startFlag) {
            under.moveTo(pathX, pathY);
        } else {
            under.lineTo(pathX, pathY);
        }
    }

    /**
     * 写曲线路径
     *
     * @param under         contentByte
     * @param pointSplitArr 点模型所在的数组
     * @param diffX         初始xy坐标
     * @param diffY         初始xy坐标
     */
    private void writeCurvePath(PdfContentByte under, String[] pointSplitArr, float diffX, float diffY) {
        // A curve command needs six numbers: two control points and the end point.
        float pathCx1 = Float.parseFloat(pointSplitArr[1]) + diffX;
        float pathCy1 = Float.parseFloat(pointSplitArr[2]) + diffY;
        float pathCx2 = Float.parseFloat(pointSplitArr[3]) + diffX;
        float pathCy2 = Float.parseFloat(pointSplitArr[4]) + diffY;
        float pathCx3 = Float.parseFloat(pointSplitArr[5]) + diffX;
        float pathCy3 = Float.parseFloat(pointSplitArr[6]) + diffY;
        under.curveTo(pathCx1, pathCy1, pathCx2, pathCy2, pathCx3, pathCy3);
    }
}
