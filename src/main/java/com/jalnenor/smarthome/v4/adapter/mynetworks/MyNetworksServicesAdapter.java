/*
 * Shows network services as rows of a name and a status, and opens a screen for the service when a
 * row is tapped. The adapter reads parallel lists by row position: nameList sets the row count,
 * the label and the tap target, while statusList gives the status text and its color. On a tap it
 * writes the service name and a tab number into shared static fields of AppConstants. It then asks
 * the hosting BaseActivity to move to the next screen.
 */
package com.jalnenor.smarthome.v4.adapter.mynetworks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.TextUtil;
import com.jalnenor.smarthome.v4.ui.arlo.ArloListOfCameras;
import com.jalnenor.smarthome.v4.ui.services.GlobalServices;
import com.jalnenor.smarthome.v4.ui.services.RGService;
import com.jalnenor.smarthome.v4.ui.servify.Servify;

import java.util.ArrayList;

public class MyNetworksServicesAdapter extends RecyclerView.Adapter<MyNetworksServicesAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Integer> imageList;
    private ArrayList<String> nameList;
    /**
     * Indexed by the same position as nameList, so it must hold at least as many entries, or
     * binding throws IndexOutOfBoundsException.
     */
    private ArrayList<String> statusList;

    public MyNetworksServicesAdapter(Context mContext, ArrayList<Integer> imageList, ArrayList<String> nameList, ArrayList<String> statusList) {
        this.mContext = mContext;
        this.imageList = imageList;
        this.nameList = nameList;
        this.statusList = statusList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adap_v4_my_networks_services, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // A status equal to the R.string.on text, ignoring case, is colored success_600; any other
        // status, including other wording, gets black_500.
        if (statusList.get(holder.getAdapterPosition()).equalsIgnoreCase(mContext.getString(R.string.on))){
            holder.myNetworksServicesStatusTxt.setTextColor(mContext.getResources().getColor(R.color.success_600));
        }else {
            holder.myNetworksServicesStatusTxt.setTextColor(mContext.getResources().getColor(R.color.black_500));
        }

        holder.myNetworksServicesNameTxt.setText(TextUtil.getInstance().getName(nameList.get(holder.getAdapterPosition()),mContext));
        holder.myNetworksServicesStatusTxt.setText(statusList.get(holder.getAdapterPosition()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time through getAdapterPosition, so the row's current position
                // picks the name, not the position it had when it was bound.
                AppConstants.SERVICE = nameList.get(holder.getAdapterPosition());
                AppConstants.TAB_NUMBER = 2;
                // Routing compares names case-insensitively. CIEP, MYCOMMIQ and CIES share
                // GlobalServices, arlo and servify each get their own screen, and every other name
                // falls through to RGService. The cast requires the adapter's context to be a
                // BaseActivity.
                if (nameList.get(holder.getAdapterPosition()).equalsIgnoreCase("CIEP")
                        || nameList.get(holder.getAdapterPosition()).equalsIgnoreCase("MYCOMMIQ")
                        || nameList.get(holder.getAdapterPosition()).equalsIgnoreCase("CIES")){
                    ((BaseActivity) mContext).nextScreen(GlobalServices.class);
                }else if (nameList.get(holder.getAdapterPosition()).equalsIgnoreCase("arlo")) {
                    ((BaseActivity) mContext).nextScreen(ArloListOfCameras.class);
                }else if (nameList.get(holder.getAdapterPosition()).equalsIgnoreCase("servify")){
                    ((BaseActivity) mContext).nextScreen(Servify.class);
                }else {
                    ((BaseActivity) mContext).nextScreen(RGService.class);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_networks_services_name_txt)
        TextView myNetworksServicesNameTxt;
        @BindView(R.id.my_networks_services_status_txt)
        TextView myNetworksServicesStatusTxt;


        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }
}
