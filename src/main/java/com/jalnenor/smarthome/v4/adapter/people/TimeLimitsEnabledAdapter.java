/*
 * Shows a single-choice list of names in which one row is marked as selected. currentPosition
 * holds the selected index as a string, starting at "0" so the first row is marked before any
 * click. A click stores the new index, redraws every row through notifyDataSetChanged and then
 * passes the index to the callback's onPositiveClick.
 */
package com.jalnenor.smarthome.v4.adapter.people;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.InterfaceEdtBtnCallback;

import java.util.ArrayList;

public class TimeLimitsEnabledAdapter extends RecyclerView.Adapter<TimeLimitsEnabledAdapter.ViewHolder> {
    private final InterfaceEdtBtnCallback interfaceBtnCallback;
    private Context mContext;
    private ArrayList<String> nameList;
    /**
     * Kept as a decimal string because it is parsed with Integer.parseInt on each bind and passed
     * unchanged to the callback.
     */
    private String currentPosition = "0";

    public TimeLimitsEnabledAdapter(Context context, ArrayList<String> nameList, InterfaceEdtBtnCallback interfaceBtnCallback) {
        this.mContext = context;
        this.interfaceBtnCallback = interfaceBtnCallback;
        this.nameList = nameList;
    }

    @NonNull
    @Override
    public TimeLimitsEnabledAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeLimitsEnabledAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adap_v4_time_limits_enabled, parent, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull TimeLimitsEnabledAdapter.ViewHolder holder, int position) {
        // Only the selected row shows its marker. The others use INVISIBLE, which hides the marker
        // but keeps its space in the row layout.
        if (Integer.parseInt(currentPosition) == holder.getAdapterPosition()) {
            holder.timeLimitsEnabledImgLay.setVisibility(View.VISIBLE);
        } else {
            holder.timeLimitsEnabledImgLay.setVisibility(View.INVISIBLE);
        }
        // The separator view shows on every row except the last. With three names, rows 0 and 1
        // show it and row 2 hides it.
        if (nameList.size() - 1 != holder.getAdapterPosition()) {
            holder.timeLimitsEnabledView.setVisibility(View.VISIBLE);
        } else {
            holder.timeLimitsEnabledView.setVisibility(View.GONE);
        }
        holder.timeLimitsEnabledNameTxt.setText(nameList.get(holder.getAdapterPosition()));

        holder.itemView.setOnClickListener(view -> {
            currentPosition = String.valueOf(holder.getAdapterPosition());
            // A full refresh is needed because the previously marked row must also be rebound to
            // hide its marker. With three names and a tap on row 2, currentPosition becomes "2",
            // rows 0 and 1 turn their markers invisible, and row 2 shows its marker.
            notifyDataSetChanged();
            // The callback runs after the refresh is requested and receives the same string now
            // held in currentPosition.
            interfaceBtnCallback.onPositiveClick(currentPosition);
        });
    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_limits_enabled_name_txt)
        TextView timeLimitsEnabledNameTxt;
        @BindView(R.id.time_limits_enabled_img_lay)
        RelativeLayout timeLimitsEnabledImgLay;
        @BindView(R.id.time_limits_enabled_view)
        LinearLayout timeLimitsEnabledView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
