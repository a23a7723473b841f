/*
 * Lists pests or diseases by their name field and reuses the crop-name item card; NamedItemAdapter
 * sets that name as the text of each closed and drop-down row.
 */
package com.fenridor.croplifespan.Adapter;

import android.content.Context;

import com.fenridor.croplifespan.Model.CropPestDiseaseModel;
import com.fenridor.croplifespan.R;

import java.util.ArrayList;

public class CropPestDisDataAdapter extends NamedItemAdapter<CropPestDiseaseModel> {

    public CropPestDisDataAdapter(Context context, ArrayList<CropPestDiseaseModel> list) {
        super(context, R.layout.crop_name_item_card, list);
    }

    @Override
    String getName(CropPestDiseaseModel item) {
        return item.getName_of_pest_disease();
    }
}
