/*
 * Shows each crop by its crop name in the crop-name item card, in the closed spinner and in its
 * drop-down list, through NamedItemAdapter.
 */
package com.fenridor.croplifespan.Adapter;

import android.content.Context;

import com.fenridor.croplifespan.Model.CropNamesModel;
import com.fenridor.croplifespan.R;

import java.util.ArrayList;

public class CropNamesAdapter extends NamedItemAdapter<CropNamesModel> {

    public CropNamesAdapter(Context context, ArrayList<CropNamesModel> list) {
        super(context, R.layout.crop_name_item_card, list);
    }

    @Override
    String getName(CropNamesModel item) {
        return item.getCropName();
    }
}
