/*
 * Mutable holder for the six floats a to f of a text matrix, where e and f are the shifts. Values
 * are stored as set with no checks. A new instance has all six at 0, not the identity matrix,
 * which needs a and d at 1 and the rest at 0.
 */
package kd.imc.bdm.file.fpy.model;

/**
 * 文字矩阵参数（a b c d e f）
 */
public class CtmBean {

    /**
     * 矩阵a
     */
    private float a;

    /**
     * 矩阵b
     */
    private float b;

    /**
     * 矩阵c
     */
    private float c;

    /**
     * 矩阵d
     */
    private float d;

    /**
     * 横向位移
     */
    private float e;

    /**
     * 纵向位移
     */
    private float f;

    public float getA() {
        return a;
    }

    public void setA(float a) {
        this.a = a;
    }

    public float getB() {
        return b;
    }

    public void setB(float b) {
        this.b = b;
    }

    public float getC() {
        return c;
    }

    public void setC(float c) {
        this.c = c;
    }

    public float getD() {
        return d;
    }

    public void setD(float d) {
        this.d = d;
    }

    public float getE() {
        return e;
    }

    public void setE(float e) {
        this.e = e;
    }

    public float getF() {
        return f;
    }

    public void setF(float f) {
        this.f = f;
    }
}
