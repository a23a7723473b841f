/*
 * Mutable holder of strings for one record. Only strDBId, strCLSType and strcropName have a
 * constructor and accessors; the other fields have package visibility and no getters or setters,
 * so only code in this package can read or write them.
 */
package com.fenridor.croplifespan.Model;

public class CLSDataModel {
    String strDBId;
    String strCLSType;
    String strcropName;

    String strSelectedCropStage;
    String strCropStageName;
    String strCropId;
    String baseCrop;
    String baseCrop1;
    String baseCrop2;
    String activeYear;
    String activeSeason;
    String strvscode;
    String strmcode;
    String strdcode;
    String strwbdcode;
    String strLoggedIn;
    String strLat;
    String strLong;
    String deviceId;

    public CLSDataModel() {
    }

    /**
     * Sets only the three accessor-backed fields. Every other field stays null until code in the
     * same package writes it directly.
     */
    public CLSDataModel(String strDBId, String strCLSType, String strcropName) {
        this.strDBId = strDBId;
        this.strCLSType = strCLSType;
        this.strcropName = strcropName;
    }

    public String getStrDBId() {
        return strDBId;
    }

    public void setStrDBId(String strDBId) {
        this.strDBId = strDBId;
    }

    public String getStrCLSType() {
        return strCLSType;
    }

    public void setStrCLSType(String strCLSType) {
        this.strCLSType = strCLSType;
    }

    public String getStrcropName() {
        return strcropName;
    }

    public void setStrcropName(String strcropName) {
        this.strcropName = strcropName;
    }
}
