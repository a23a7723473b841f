/*
 * Callback that passes a list of nutritional-deficiency crop models to its listener.
 */
package com.fenridor.croplifespan.Utils;

import com.fenridor.croplifespan.Model.CropNutriDefModel;

import java.util.ArrayList;

public interface passArrayListCropNutritionalDefData {
    void CropNutriDefData(ArrayList<CropNutriDefModel> cropNamelist);
}
