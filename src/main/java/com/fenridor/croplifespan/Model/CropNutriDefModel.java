/*
 * Holds one nutrient deficiency row as three strings: crop id, crop name and nutrient. The crop
 * name can be set but is never read back in this class, so only the id and the nutrient come out
 * again.
 */
package com.fenridor.croplifespan.Model;

/**
 * One nutrient deficiency of a crop, as CropNutritionalResponse reads it.
 */
public class CropNutriDefModel {
    String cropId;
    String cropName;
    String nutrient;

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getNutrient() {
        return nutrient;
    }

    public void setNutrient(String nutrient) {
        this.nutrient = nutrient;
    }
}
