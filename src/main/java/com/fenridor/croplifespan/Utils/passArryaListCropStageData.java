/*
 * Callback that passes a list of crop stage models to its listener.
 */
package com.fenridor.croplifespan.Utils;

import com.fenridor.croplifespan.Model.CropStagesModel;

import java.util.ArrayList;

public interface passArryaListCropStageData {
    void CropStagelistData(ArrayList<CropStagesModel> cropNamelist);
}
