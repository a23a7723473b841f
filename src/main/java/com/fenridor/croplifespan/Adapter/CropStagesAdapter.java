/*
 * Lists crop stages by stage name in their own stage item card; NamedItemAdapter sets that name as
 * the text of every closed and drop-down row.
 */
package com.fenridor.croplifespan.Adapter;

import android.content.Context;

import com.fenridor.croplifespan.Model.CropStagesModel;
import com.fenridor.croplifespan.R;

import java.util.ArrayList;

public class CropStagesAdapter extends NamedItemAdapter<CropStagesModel> {

    public CropStagesAdapter(Context context, ArrayList<CropStagesModel> list) {
        super(context, R.layout.crop_stage_item_card, list);
    }

    @Override
    String getName(CropStagesModel item) {
        return item.getCropstagename();
    }
}
