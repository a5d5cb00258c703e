/*
 * Fills the view fields of a MapV4AdapterTree.ViewHolder from its inflated row and clears them
 * again on unbind. The constructor looks up each of the eight views by resource id with
 * Utils.findRequiredViewAsType, which fails if a view is absent or of another type. unbind drops
 * the holder reference before nulling the fields, so a second call throws.
 */
package com.jalnenor.smarthome.v4.adapter.mynetwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class MapV4AdapterTree$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, and that null is how a repeated unbind
   * is caught.
   */
  private MapV4AdapterTree.ViewHolder target;

  public MapV4AdapterTree$ViewHolder_ViewBinding(MapV4AdapterTree.ViewHolder target, View source) {
    this.target = target;

    target.mRouterNameTxt = Utils.findRequiredViewAsType(source, R.id.router_name_txt, "field 'mRouterNameTxt'", TextView.class);
    target.mRouterStatusTxt = Utils.findRequiredViewAsType(source, R.id.router_status_txt, "field 'mRouterStatusTxt'", TextView.class);
    // The view with id map_rout_dev_status_image goes into mapChildImg, the link icon the adapter
    // shows or hides per row.
    target.mapChildImg = Utils.findRequiredViewAsType(source, R.id.map_rout_dev_status_image, "field 'mapChildImg'", ImageView.class);
    target.mapImg = Utils.findRequiredViewAsType(source, R.id.map_img, "field 'mapImg'", ImageView.class);
    target.mapStatusImg = Utils.findRequiredViewAsType(source, R.id.map_status_img, "field 'mapStatusImg'", ImageView.class);
    target.mapChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.map_child_recycler_view, "field 'mapChildRecyclerView'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", LinearLayout.class);
    target.mapImgLay = Utils.findRequiredViewAsType(source, R.id.map_img_lay, "field 'mapImgLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MapV4AdapterTree.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRouterNameTxt = null;
    target.mRouterStatusTxt = null;
    target.mapChildImg = null;
    target.mapImg = null;
    target.mapStatusImg = null;
    target.mapChildRecyclerView = null;
    target.mapView = null;
    target.mapImgLay = null;
  }
}
