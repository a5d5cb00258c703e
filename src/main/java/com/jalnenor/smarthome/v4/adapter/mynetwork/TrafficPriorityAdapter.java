/*
 * Lists string pairs, a name from dayList and a value from timeList at the same index, one
 * adap_v4_traffic_priority row each, and lets each row be checked or unchecked by a tap. Tapped
 * rows are kept in checkedPositions by adapter position; onBindViewHolder reads that list back so
 * the check mark stays with the row rather than the recycled holder. The row count is dayList's
 * size, so timeList needs at least as many entries.
 */
package com.jalnenor.smarthome.v4.adapter.mynetwork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnenor.smarthome.R;

import java.util.ArrayList;

public class TrafficPriorityAdapter extends RecyclerView.Adapter<TrafficPriorityAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<String> dayList;
    private ArrayList<String> timeList;
    /**
     * Adapter positions of checked rows; the click listener keeps it in step with each row's check
     * visibility, adding when the check was hidden and removing when it was shown.
     */
    private ArrayList<Integer> checkedPositions = new ArrayList<>();

    public TrafficPriorityAdapter(Context mContext, ArrayList<String> dayList, ArrayList<String> timeList) {
        this.mContext = mContext;
        this.dayList = dayList;
        this.timeList = timeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adap_v4_traffic_priority, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Hides trafficPriorityView on the last row only, e.g. with 3 entries row 2; both states
        // are set so recycled holders stay correct.
        if (dayList.size() - 1 != holder.getAdapterPosition()) {
            holder.trafficPriorityView.setVisibility(View.VISIBLE);
        } else {
            holder.trafficPriorityView.setVisibility(View.GONE);
        }
        holder.trafficPriorityNameTxt.setText(dayList.get(holder.getAdapterPosition()));
        holder.trafficPriorityTxt.setText(timeList.get(holder.getAdapterPosition()));

        // The checked rows are kept by position, so a recycled holder shows its own row's check.
        holder.trafficPriorityCheck.setVisibility(checkedPositions.contains(holder.getAdapterPosition()) ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind and reads the holder's position at click time, so
        // a recycled holder toggles the row it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (holder.trafficPriorityCheck.getVisibility() == View.GONE) {
                checkedPositions.add(holder.getAdapterPosition());
                holder.trafficPriorityCheck.setVisibility(View.VISIBLE);
            } else {
                // Integer.valueOf selects remove(Object), which deletes the stored position;
                // remove(int) would delete by list index instead, e.g. position 5 in a two-item
                // list would throw.
                checkedPositions.remove(Integer.valueOf(holder.getAdapterPosition()));
                holder.trafficPriorityCheck.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only dayList sets the count; timeList's length is not checked.
        return dayList.size();
    }

    /**
     * Row views, filled by TrafficPriorityAdapter$ViewHolder_ViewBinding through ButterKnife.bind
     * in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.traffic_priority_view)
        LinearLayout trafficPriorityView;
        @BindView(R.id.traffic_priority_name_txt)
        TextView trafficPriorityNameTxt;
        @BindView(R.id.traffic_priority_txt)
        TextView trafficPriorityTxt;
        @BindView(R.id.traffic_priority_next_img)
        ImageView trafficPriorityCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
