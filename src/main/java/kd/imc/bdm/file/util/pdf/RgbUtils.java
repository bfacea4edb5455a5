/*
 * Parses template colour strings into RgbBean. Decimal "r,g,b" is used for text, with blank
 * meaning black; hex is decoded by java.awt.Color for lines and fills.
 */
package kd.imc.bdm.file.util.pdf;

import java.awt.Color;

import kd.imc.bdm.file.fpy.model.RgbBean;

import org.apache.commons.lang3.StringUtils;

/**
 * 模板颜色解析
 */
public class RgbUtils {

    /**
     * 文字颜色 "r,g,b"（0-255），为空时为黑色
     */
    public static RgbBean strToRGB(String color) {
        if (StringUtils.isBlank(color)) {
            return new RgbBean(0, 0, 0);
        }
        // Each part is trimmed, so "0, 128 ,255" parses. Fewer than three parts or non-numeric
        // parts throw.
        String[] rgb = color.split(",");
        return new RgbBean(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()),
                Integer.parseInt(rgb[2].trim()));
    }

    /**
     * 线条/填充颜色 "#rrggbb"
     */
    public static RgbBean hexToRGB(String hex) {
        Color color = Color.decode(hex.trim());
        return new RgbBean(color.getRed(), color.getGreen(), color.getBlue());
    }
}
