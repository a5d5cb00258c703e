package com.jalnenor.smarthome.ui.qos;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts a drag of a row when its handle is touched.
 */
public interface StartDragListener {
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
