/*
 * Shows a list of MapV4EntityTree routers, one adap_v4_map_tree row each, with status images,
 * name, a status line and a nested list that MapChildAdapterTree builds from that entry's devices
 * and routers. onCreateViewHolder inflates the row and ButterKnife fills the holder's views;
 * onBindViewHolder then sets each of them from the entry at that position. A status of "GOOD", in
 * any case, picks the green and online drawables, and any other value picks the grey and offline
 * ones. An empty filteredName treats entry 0 as the top router; a non-empty one makes every row a
 * mesh node linked to that name.
 */
package com.jalnenor.smarthome.v4.adapter.mynetwork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.ImageUtil;
import com.jalnenor.smarthome.v4.model.MapV4EntityTree;

import java.util.ArrayList;

public class MapV4AdapterTree extends RecyclerView.Adapter<MapV4AdapterTree.ViewHolder> {

    private Context mContext;
    /**
     * Name shown as the link target; empty means no filter. Must not be null, since each bind
     * calls equalsIgnoreCase on it.
     */
    private String filteredName;
    /**
     * Held by reference; its size is the item count and index 0 is read as the top router's name.
     */
    private ArrayList<MapV4EntityTree> mV4RoutersEntities;

    public MapV4AdapterTree(Context mContext, ArrayList<MapV4EntityTree> v4RoutersEntities, String filteredName) {
        this.mContext = mContext;
        this.mV4RoutersEntities = v4RoutersEntities;
        this.filteredName = filteredName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adap_v4_map_tree, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Hides mapView on the last row only, e.g. with 3 entries rows 0 and 1 show it and row 2
        // hides it; both states are set so a recycled holder does not keep the last row's hidden
        // view.
        if (getItemCount() - 1 != holder.getAdapterPosition()) {
            holder.mapView.setVisibility(View.VISIBLE);
        } else {
            holder.mapView.setVisibility(View.GONE);
        }
        MapV4EntityTree mapV4Entity;
        mapV4Entity = mV4RoutersEntities.get(position);

        // With no filter, row 0 gets the router icon and every other row the mesh icon; with a
        // filter every row is a mesh. Either way the grey variant is used unless status is GOOD,
        // and getStatus must not be null.
        if (filteredName.equalsIgnoreCase("")) {
            holder.mapImg.setImageResource(position == 0 ? mapV4Entity.getStatus().equalsIgnoreCase("GOOD") ? R.drawable.v5_router : R.drawable.v5_router_grey : mapV4Entity.getStatus().equalsIgnoreCase("GOOD") ? R.drawable.v5_mesh : R.drawable.v5_mesh_grey);
        } else {
            holder.mapImg.setImageResource(mapV4Entity.getStatus().equalsIgnoreCase("GOOD") ? R.drawable.v5_mesh : R.drawable.v5_mesh_grey);
        }

        // Status dot and ring background follow the same GOOD test as the main icon.
        holder.mapStatusImg.setImageResource(mapV4Entity.getStatus().equalsIgnoreCase("GOOD") ? R.drawable.rounder_green_bg : R.drawable.rounder_gray_bg);
        holder.mapImgLay.setBackground(mContext.getResources().getDrawable(mapV4Entity.getStatus().equalsIgnoreCase("GOOD") ? R.drawable.v5_ring_online : R.drawable.v5_ring_offline));

        holder.mRouterNameTxt.setText(mapV4Entity.getRouterName());

        // Only "eth" and "wifi" show the link icon; any other value hides it.
        if (mapV4Entity.getConnectedTo().getInterfaceConn().isEmpty()) {
            // An empty interface name hides the icon; getConnectedTo() and its interface name must
            // not be null here.
            holder.mapChildImg.setVisibility(View.GONE);
        } else if (mapV4Entity.getConnectedTo().getInterfaceConn().equalsIgnoreCase("eth")) {
            holder.mapChildImg.setVisibility(View.VISIBLE);
            if (mapV4Entity.getStatus().equalsIgnoreCase("GOOD")) {
                holder.mapChildImg.setImageResource(R.drawable.ethernet_connection_icon);
                // Only online links are recoloured by ImageUtil.changeIconColor; offline icons
                // keep their drawn colours.
                ImageUtil.changeIconColor(holder.mapChildImg, mContext);
            } else {
                holder.mapChildImg.setImageResource(R.drawable.ethernet_disconnection_icon);
            }
        } else if (mapV4Entity.getConnectedTo().getInterfaceConn().equalsIgnoreCase("wifi")) {
            holder.mapChildImg.setVisibility(View.VISIBLE);
            if (mapV4Entity.getStatus().equalsIgnoreCase("GOOD")) {
                holder.mapChildImg.setImageResource(R.drawable.wifi_connect_icon);
                ImageUtil.changeIconColor(holder.mapChildImg, mContext);
            } else {
                holder.mapChildImg.setImageResource(R.drawable.wifi_disconnect_icon);
            }
        } else {
            holder.mapChildImg.setVisibility(View.GONE);
        }

        // The status text depends on both status and position: row 0 with no filter reads as
        // connected to the internet, other rows as connected to a named node.
        if (mapV4Entity.getStatus().equalsIgnoreCase("GOOD")) {
            if (holder.getAdapterPosition() == 0) {
                if (filteredName.equalsIgnoreCase("")) {
                    holder.mRouterStatusTxt.setText(mContext.getString(R.string.connected_to_internet_v4));
                } else {
                    holder.mRouterStatusTxt.setText(mContext.getString(R.string.connected_to_v4) + " " + filteredName);
                }
            } else {
                // Any exception while reading entry 0 is printed and the status text is left as it
                // was before this bind.
                try {
                    if (filteredName.equalsIgnoreCase("")) {
                        // E.g. entries [A, B, C] with no filter: rows 1 and 2 show the
                        // connected_to_v4 text followed by A.
                        holder.mRouterStatusTxt.setText(mContext.getString(R.string.connected_to_v4) + " " + mV4RoutersEntities.get(0).getRouterName());
                    } else {
                        holder.mRouterStatusTxt.setText(mContext.getString(R.string.connected_to_v4) + " " + filteredName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any status other than GOOD shows the disconnected text, whatever the row or filter.
            holder.mRouterStatusTxt.setText(mContext.getString(R.string.disconnected));
        }

        // A new layout manager and MapChildAdapterTree are set on every bind so the nested list
        // always shows this entry's data; nested scrolling is turned off on the inner list.
        holder.mapChildRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mapChildRecyclerView.setNestedScrollingEnabled(false);
        MapChildAdapterTree mapChildAdapter = new MapChildAdapterTree(mContext, mapV4Entity.getDevices(), mapV4Entity.getRouters(), mapV4Entity.getRouterName());
        holder.mapChildRecyclerView.setAdapter(mapChildAdapter);
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the backing list; no header or footer rows are added.
        return mV4RoutersEntities.size();
    }

    /**
     * Row views, filled by MapV4AdapterTree$ViewHolder_ViewBinding through ButterKnife.bind in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.map_img_lay)
        RelativeLayout mapImgLay;
        @BindView(R.id.map_img)
        ImageView mapImg;
        @BindView(R.id.router_name_txt)
        TextView mRouterNameTxt;
        @BindView(R.id.router_status_txt)
        TextView mRouterStatusTxt;
        @BindView(R.id.map_rout_dev_status_image)
        ImageView mapChildImg;
        @BindView(R.id.map_status_img)
        ImageView mapStatusImg;
        @BindView(R.id.map_child_recycler_view)
        RecyclerView mapChildRecyclerView;
        @BindView(R.id.map_view)
        LinearLayout mapView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
