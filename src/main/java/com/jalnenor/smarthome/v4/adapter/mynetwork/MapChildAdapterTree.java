/*
 * The constructor joins the two lists into one node list, devices first, so positions below the
 * device count are devices and the rest are routers. Each row shows a node's name beside the same
 * parent label.
 */
package com.jalnenor.smarthome.v4.adapter.mynetwork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The nodes under one router of the network map: its devices, then its child routers, each row
 * naming the node and the router it hangs from.
 */
public class MapChildAdapterTree extends RecyclerView.Adapter<MapChildAdapterTree.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Object> nodes = new ArrayList<>();
    private final String parentRouterName;

    public MapChildAdapterTree(Context context, ArrayList<?> devices, ArrayList<?> routers, String parentRouterName) {
        this.mContext = context;
        this.parentRouterName = parentRouterName;
        // A null list is treated as empty; the elements are copied into a new list at
        // construction, so later changes to the given lists do not reach the adapter.
        if (devices != null) nodes.addAll(devices);
        if (routers != null) nodes.addAll(routers);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adap_v4_map_child_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object node = nodes.get(position);
        // Nodes that are Maps, such as parsed JSON objects, show their "name" entry; any other
        // node shows its string form, and a missing name shows as "null".
        Object name = node instanceof Map ? ((Map<?, ?>) node).get("name") : node;
        holder.mNameTxt.setText(String.valueOf(name));
        // Every row gets the same parent label, built from a localised prefix and the name given
        // at construction.
        holder.mParentTxt.setText(mContext.getString(R.string.connected_to_v4) + " " + parentRouterName);
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mNameTxt;
        final TextView mParentTxt;

        ViewHolder(View itemView) {
            super(itemView);
            mNameTxt = itemView.findViewById(R.id.map_child_name_txt);
            mParentTxt = itemView.findViewById(R.id.map_child_parent_txt);
        }
    }
}
