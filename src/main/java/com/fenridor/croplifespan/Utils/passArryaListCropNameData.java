/*
 * Callback that passes a list of crop name models to its listener.
 */
package com.fenridor.croplifespan.Utils;

import com.fenridor.croplifespan.Model.CropNamesModel;

import java.util.ArrayList;

public interface passArryaListCropNameData {

    void CropNamelistData(ArrayList<CropNamesModel> cropNamelist);
}
