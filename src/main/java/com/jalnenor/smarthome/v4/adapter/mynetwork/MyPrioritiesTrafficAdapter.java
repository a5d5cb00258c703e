/*
 * Lists string pairs, a name from dayList and a value from timeList at the same index, one
 * adap_v4_my_priorities_traffic row each. The row count is dayList's size, so timeList needs at
 * least as many entries or binding a row throws IndexOutOfBoundsException. Each row shows
 * myPrioritiesTrafficView except the last.
 */
package com.jalnenor.smarthome.v4.adapter.mynetwork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnenor.smarthome.R;

import java.util.ArrayList;

public class MyPrioritiesTrafficAdapter extends RecyclerView.Adapter<MyPrioritiesTrafficAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Sets the row count and each row's name text; held by reference.
     */
    private ArrayList<String> dayList;
    private ArrayList<String> timeList;

    public MyPrioritiesTrafficAdapter(Context mContext, ArrayList<String> dayList, ArrayList<String> timeList) {
        this.mContext = mContext;
        this.dayList = dayList;
        this.timeList = timeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adap_v4_my_priorities_traffic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With 4 entries rows 0 to 2 show the view and row 3 hides it; both states are set so a
        // recycled holder does not keep the last row's hidden state.
        if (dayList.size() - 1 != holder.getAdapterPosition()) {
            holder.myPrioritiesTrafficView.setVisibility(View.VISIBLE);
        } else {
            holder.myPrioritiesTrafficView.setVisibility(View.GONE);
        }
        // Reads by adapter position rather than the position argument, and both lists at the same
        // index.
        holder.myPrioritiesTrafficNameTxt.setText(dayList.get(holder.getAdapterPosition()));
        holder.myPrioritiesTrafficTxt.setText(timeList.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Only dayList sets the count; timeList's length is not checked.
        return dayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_priorities_traffic_view)
        LinearLayout myPrioritiesTrafficView;
        @BindView(R.id.my_priorities_traffic_name_txt)
        TextView myPrioritiesTrafficNameTxt;
        @BindView(R.id.my_priorities_traffic_txt)
        TextView myPrioritiesTrafficTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
