/*
 * Lists the login's villages by village name in the district item card; NamedItemAdapter sets that
 * name as the text of each closed and drop-down row.
 */
package com.fenridor.croplifespan.Adapter;

import android.content.Context;

import com.fenridor.croplifespan.Model.LoginDistrictModel;
import com.fenridor.croplifespan.R;

import java.util.ArrayList;

public class DistrictAdapter extends NamedItemAdapter<LoginDistrictModel> {

    public DistrictAdapter(Context context, ArrayList<LoginDistrictModel> list) {
        super(context, R.layout.district_type_item_card, list);
    }

    @Override
    String getName(LoginDistrictModel item) {
        return item.getWbvname();
    }
}
