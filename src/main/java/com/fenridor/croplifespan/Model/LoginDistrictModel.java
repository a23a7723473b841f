package com.fenridor.croplifespan.Model;

/**
 * One village of the login's wbvillageList: its name and its code.
 */
public class LoginDistrictModel {
    String wbvname;
    String wbvcode;

    public String getWbvname() {
        return wbvname;
    }

    public void setWbvname(String wbvname) {
        this.wbvname = wbvname;
    }

    public String getWbvcode() {
        return wbvcode;
    }

    public void setWbvcode(String wbvcode) {
        this.wbvcode = wbvcode;
    }
}
