/*
 * Connects ItemTouchHelper to TrafficPriorityDragDropAdapter: each drag step over another row
 * calls onRowMoved with the two adapter positions, so the list and the display change step by step
 * while the finger moves.
 */
package com.jalnenor.smarthome.v4.adapter.mynetwork;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical drag of TrafficPriorityDragDropAdapter rows; drags start from the row handle
 * (ItemTouchHelper.startDrag), not from a long press, and there is no swipe.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final TrafficPriorityDragDropAdapter mAdapter;

    public ItemMoveCallback(TrafficPriorityDragDropAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down are allowed for drags, and zero swipe flags match the empty onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened, so the drag carries on from the
        // new position.
        mAdapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
