/*
 * Holds a tractor or harvester's engine number and chassis or frame number as two strings, each
 * null until set and stored without checks.
 */
package kd.imc.bdm.file.fpy.model.xml;

public class TractorandHarvesterItem {
        /**
         * 发动机号码
         */
        private String engineCode;
        /**
         * 底盘号/车架号码
         */
        private String chassisCode;

    public String getEngineCode() {
        return engineCode;
    }

    public void setEngineCode(String engineCode) {
        this.engineCode = engineCode;
    }

    public String getChassisCode() {
        return chassisCode;
    }

    public void setChassisCode(String chassisCode) {
        this.chassisCode = chassisCode;
    }
}
