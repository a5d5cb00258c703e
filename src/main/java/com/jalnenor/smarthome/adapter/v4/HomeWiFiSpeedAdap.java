/*
 * Feeds a RecyclerView with one row per router from a list the caller owns. onCreateViewHolder
 * inflates adap_home_wifi_speed, and the ViewHolder looks up the three text views once.
 * onBindViewHolder then fills those views from the router at the given position. Both the item
 * count and each bind read the list at the moment they are called.
 */
package com.jalnenor.smarthome.adapter.v4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.output.model.V4RoutersEntity;
import com.jalnenor.smarthome.output.model.V4SpeedResultsEntity;

import java.util.ArrayList;

/**
 * One row per router: its name, status and first (latest) speed result. The list is kept, not
 * copied: the screen updates its entries in place and calls notifyDataSetChanged.
 */
public class HomeWiFiSpeedAdap extends RecyclerView.Adapter<HomeWiFiSpeedAdap.ViewHolder> {
    private Context mContext;
    /**
     * The list is shared with the caller, and binding positions index straight into it.
     */
    private ArrayList<V4RoutersEntity> mRouters;

    public HomeWiFiSpeedAdap(Context context, ArrayList<V4RoutersEntity> routers) {
        this.mContext = context;
        this.mRouters = routers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only lets the
        // layout params resolve.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adap_home_wifi_speed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        V4RoutersEntity router = mRouters.get(position);
        holder.mName.setText(router.getRouterName());
        holder.mStatus.setText(router.getStatus());
        // Each router needs a non-null speed list, because isEmpty is called on it directly. An
        // empty list shows speed_no_result instead of values.
        if (router.getSpeedResults().isEmpty()) {
            holder.mSpeed.setText(R.string.speed_no_result);
        } else {
            V4SpeedResultsEntity result = router.getSpeedResults().get(0);
            // Download and upload go into the format as returned, and ping is turned into a string
            // first, so a ping of 12 becomes "12".
            holder.mSpeed.setText(mContext.getString(R.string.speed_result_values,
                    result.getDownload(), result.getUpload(), String.valueOf(result.getPing())));
        }
    }

    @Override
    public int getItemCount() {
        return mRouters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mStatus;
        TextView mSpeed;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are found once here, so binding does not search the view tree again.
            mName = itemView.findViewById(R.id.speed_router_name_txt);
            mStatus = itemView.findViewById(R.id.speed_router_status_txt);
            mSpeed = itemView.findViewById(R.id.speed_router_values_txt);
        }
    }
}
