/*
 * Mutable holder for one crop stage entry: crop name, stage, code and stage name as plain strings,
 * each with a getter and setter.
 */
package com.fenridor.croplifespan.Model;

public class CropStagesModel {
    String cropname;
    String cropstage;
    String cropcode;
    String cropstagename;

    /**
     * Leaves all four fields null so they can be filled later through the setters.
     */
    public CropStagesModel() {
    }

    /**
     * Takes the values in field order, with the stage before the code and the code before the
     * stage name.
     */
    public CropStagesModel(String cropname, String cropstage, String cropcode, String cropstagename) {
        this.cropname = cropname;
        this.cropstage = cropstage;
        this.cropcode = cropcode;
        this.cropstagename = cropstagename;
    }

    public String getCropname() {
        return cropname;
    }

    public void setCropname(String cropname) {
        this.cropname = cropname;
    }

    public String getCropstage() {
        return cropstage;
    }

    public void setCropstage(String cropstage) {
        this.cropstage = cropstage;
    }

    public String getCropcode() {
        return cropcode;
    }

    public void setCropcode(String cropcode) {
        this.cropcode = cropcode;
    }

    public String getCropstagename() {
        return cropstagename;
    }

    public void setCropstagename(String cropstagename) {
        this.cropstagename = cropstagename;
    }
}
