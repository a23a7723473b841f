package com.fenridor.croplifespan.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A spinner adapter over the very list it is given: insert and remove change that list. Each row
 * is the item card's TextView showing the model's name.
 */
abstract class NamedItemAdapter<T> extends ArrayAdapter<T> {

    NamedItemAdapter(Context context, int itemCardLayout, List<T> list) {
        super(context, itemCardLayout, list);
    }

    abstract String getName(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showName(super.getDropDownView(position, convertView, parent), position);
    }

    private View showName(View row, int position) {
        ((TextView) row).setText(getName(getItem(position)));
        return row;
    }
}
