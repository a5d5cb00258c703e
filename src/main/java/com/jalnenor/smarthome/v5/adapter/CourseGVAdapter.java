/*
 * Serves a list of V5TypeModel to a grid, one chip per item, coloured on or off by its selected
 * flag. The adapter keeps the caller's list itself, so changes the callback makes to the items
 * show once the grid redraws.
 */
package com.jalnenor.smarthome.v5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.databinding.V5GridRowBinding;
import com.jalnenor.smarthome.v5.V5TypeModel;

import java.util.ArrayList;

/**
 * Chips of a grid, the selected one highlighted. A tap goes to the callback, which moves the
 * selection; the chips are then redrawn from it.
 */
public class CourseGVAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<V5TypeModel> mItems;
    private final CallbackI mCallback;

    public interface CallbackI {
        void onClick(int pos, String text);

        void selectedItem(String s);
    }

    public CourseGVAdapter(Context context, ArrayList<V5TypeModel> items, CallbackI callback) {
        this.mContext = context;
        this.mItems = items;
        this.mCallback = callback;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public V5TypeModel getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is not used.
        V5GridRowBinding row = V5GridRowBinding.inflate(LayoutInflater.from(mContext), parent, false);
        V5TypeModel item = mItems.get(position);
        row.itemText.setText(item.getName());
        row.linearDay.setBackgroundResource(item.isSelected() ? R.color.fc_tab_on : R.color.fc_tab_off);
        // Only the callback's onClick is called here; this adapter never calls selectedItem.
        row.getRoot().setOnClickListener(v -> {
            mCallback.onClick(position, item.getName());
            // Redrawing after the callback lets every chip show the selection the callback set.
            notifyDataSetChanged();
        });
        return row.getRoot();
    }
}
