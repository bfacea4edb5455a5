/*
 * Immutable color fixed in the constructor; nothing checks the 0-255 range, so a value such as 300
 * or -1 is stored and returned as given.
 */
package kd.imc.bdm.file.fpy.model;

/**
 * 颜色（红、绿、蓝，0-255）
 */
public class RgbBean {

    private final int red;

    private final int green;

    private final int blue;

    public RgbBean(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
