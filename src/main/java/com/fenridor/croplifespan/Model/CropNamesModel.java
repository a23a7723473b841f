/*
 * Mutable holder for one crop entry, with getters and setters for all five string fields.
 * CropNamesResponse builds these from a server reply and passes a list of them to the screen.
 */
package com.fenridor.croplifespan.Model;

public class CropNamesModel {
    String cropId;
    String cropName;
    /**
     * CropNamesResponse's parser never sets this field, so entries built there keep grpCode as
     * null.
     */
    String grpCode;
    String cropNature;
    String grpClass;

    /**
     * Leaves every field null; the parser in CropNamesResponse fills entries through the setters
     * instead.
     */
    public CropNamesModel() {
    }

    /**
     * Arguments are assigned in the same order as the fields are declared.
     */
    public CropNamesModel(String cropId, String cropName, String grpCode, String cropNature, String grpClass) {
        this.cropId = cropId;
        this.cropName = cropName;
        this.grpCode = grpCode;
        this.cropNature = cropNature;
        this.grpClass = grpClass;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getGrpCode() {
        return grpCode;
    }

    public void setGrpCode(String grpCode) {
        this.grpCode = grpCode;
    }

    public String getCropNature() {
        return cropNature;
    }

    public void setCropNature(String cropNature) {
        this.cropNature = cropNature;
    }

    public String getGrpClass() {
        return grpClass;
    }

    public void setGrpClass(String grpClass) {
        this.grpClass = grpClass;
    }
}
