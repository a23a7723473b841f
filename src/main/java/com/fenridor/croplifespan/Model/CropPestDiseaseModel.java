/*
 * Holds one pest or disease row as strings: the crop's id and name, plus the pest or disease id
 * and name. The crop id and crop name are write-only in this class. CropPestDisDataAdapter reads
 * the pest or disease name, and the pest or disease id can be read back by callers.
 */
package com.fenridor.croplifespan.Model;

/**
 * One pest or disease of a crop, as CropPestDiseaseResponse reads it.
 */
public class CropPestDiseaseModel {
    String cropId;
    String cropName;
    String pest_disease_id;
    String name_of_pest_disease;

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getPest_disease_id() {
        return pest_disease_id;
    }

    public void setPest_disease_id(String pest_disease_id) {
        this.pest_disease_id = pest_disease_id;
    }

    public String getName_of_pest_disease() {
        return name_of_pest_disease;
    }

    public void setName_of_pest_disease(String name_of_pest_disease) {
        this.name_of_pest_disease = name_of_pest_disease;
    }
}
