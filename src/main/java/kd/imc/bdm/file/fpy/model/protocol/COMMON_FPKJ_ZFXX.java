/*
 * Holds three strings, ZFFS, ZFLSH and ZFPT, each behind a plain getter and setter that store and
 * return the reference unchanged, with no checks.
 */
package kd.imc.bdm.file.fpy.model.protocol;

public class COMMON_FPKJ_ZFXX {

    private String ZFFS;
    private String ZFLSH;
    private String ZFPT;

    public String getZFFS() {
        return ZFFS;
    }

    public void setZFFS(String zFFS) {
        ZFFS = zFFS;
    }

    public String getZFLSH() {
        return ZFLSH;
    }

    public void setZFLSH(String zFLSH) {
        ZFLSH = zFLSH;
    }

    public String getZFPT() {
        return ZFPT;
    }

    public void setZFPT(String zFPT) {
        ZFPT = zFPT;
    }

}
