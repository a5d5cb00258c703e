/*
 * Holds the caller's list and reorders it in place, so the caller and getData see the same order.
 * Touching a row's handle asks the StartDragListener to start a drag, and ItemMoveCallback then
 * calls onRowMoved for each step. dragEnabled shows or hides the handle on each bind.
 */
package com.jalnenor.smarthome.v4.adapter.mynetwork;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.ui.qos.StartDragListener;

import java.util.ArrayList;

/**
 * One row per traffic category, in priority order; touching a row's handle starts a drag, and a
 * move reorders the list that getData() returns.
 */
public class TrafficPriorityDragDropAdapter extends RecyclerView.Adapter<TrafficPriorityDragDropAdapter.ViewHolder> {

    private final ArrayList<String> data;
    private final StartDragListener mStartDragListener;
    private final Context mContext;
    private final boolean dragEnabled;

    public TrafficPriorityDragDropAdapter(ArrayList<String> data, StartDragListener startDragListener, Context context, boolean dragEnabled) {
        this.data = data;
        this.mStartDragListener = startDragListener;
        this.mContext = context;
        this.dragEnabled = dragEnabled;
    }

    public ArrayList<String> getData() {
        return data;
    }

    void onRowMoved(int fromPosition, int toPosition) {
        // Removing and then inserting shifts the rows in between; for example moving 0 to 2 in [A,
        // B, C] gives [B, C, A], and notifyItemMoved animates that same move.
        data.add(toPosition, data.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adap_v4_traffic_priority_drag, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mNameTxt.setText(data.get(position));
        holder.mDragImg.setVisibility(dragEnabled ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so it always refers to the holder now bound.
        holder.mDragImg.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The drag starts on the first touch of the handle, without waiting for a long
                // press; returning false leaves the event to other handlers.
                mStartDragListener.requestDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mNameTxt;
        final ImageView mDragImg;

        ViewHolder(View itemView) {
            super(itemView);
            mNameTxt = itemView.findViewById(R.id.drag_priority_name_txt);
            mDragImg = itemView.findViewById(R.id.drag_priority_handle_img);
        }
    }
}
