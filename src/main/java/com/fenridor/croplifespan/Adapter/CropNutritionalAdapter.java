/*
 * Lists nutrient deficiencies by their nutrient name and reuses the crop-name item card;
 * NamedItemAdapter puts that name into each closed and drop-down row.
 */
package com.fenridor.croplifespan.Adapter;

import android.content.Context;

import com.fenridor.croplifespan.Model.CropNutriDefModel;
import com.fenridor.croplifespan.R;

import java.util.ArrayList;

public class CropNutritionalAdapter extends NamedItemAdapter<CropNutriDefModel> {

    public CropNutritionalAdapter(Context context, ArrayList<CropNutriDefModel> list) {
        super(context, R.layout.crop_name_item_card, list);
    }

    @Override
    String getName(CropNutriDefModel item) {
        return item.getNutrient();
    }
}
