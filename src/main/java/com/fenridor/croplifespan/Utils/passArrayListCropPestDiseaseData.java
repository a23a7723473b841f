/*
 * Callback that passes a list of pest and disease models to its listener.
 */
package com.fenridor.croplifespan.Utils;

import com.fenridor.croplifespan.Model.CropPestDiseaseModel;

import java.util.ArrayList;

public interface passArrayListCropPestDiseaseData {

    void CropPestDiseData(ArrayList<CropPestDiseaseModel> cropPestDisedetails);
}
