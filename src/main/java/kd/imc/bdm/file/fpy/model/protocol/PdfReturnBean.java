/*
 * Carries a result back with the FPQQLSH string, a map from Integer keys to untyped values, and
 * kpxmLen, a count held as a String.
 */
package kd.imc.bdm.file.fpy.model.protocol;

import java.util.Map;

public class PdfReturnBean {
    private String FPQQLSH;
    /**
     * Values are typed Object, so a reader must cast each one by its key.
     */
    private Map<Integer, Object> resultMap;
    private String kpxmLen;// 项目行数

    public String getFPQQLSH() {
        return FPQQLSH;
    }

    public void setFPQQLSH(String fPQQLSH) {
        this.FPQQLSH = fPQQLSH;
    }

    public Map<Integer, Object> getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map<Integer, Object> resultMap) {
        this.resultMap = resultMap;
    }

    public String getKpxmLen() {
        return kpxmLen;
    }

    public void setKpxmLen(String kpxmLen) {
        this.kpxmLen = kpxmLen;
    }
}
