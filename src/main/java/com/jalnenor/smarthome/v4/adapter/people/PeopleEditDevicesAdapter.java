/*
 * Shows a person's devices as rows, each with a name, device image, status dot, ring background,
 * status text and arrow. Exactly one of the three station lists is set, chosen by the constructor
 * used. onBindViewHolder, the click listener and getItemCount all test the lists in the same
 * order: stations, then personStations, then peopleStations. Each row's look comes from the
 * station's online flag combined with isStatus() of the hosting PeopleDetails, which the row text
 * shows as a paused state. A click records the device id in AppConstants.DEVICE_DETAILS_ENTITY,
 * and it opens FamilyComputer when the device is online or the state is paused.
 */
package com.jalnenor.smarthome.v4.adapter.people;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.PersonAddEntity;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.ImageUtil;
import com.jalnenor.smarthome.v4.model.PeopleSummaryResponseModel;
import com.jalnenor.smarthome.v4.model.ProfileSummaryResponseModel;
import com.jalnenor.smarthome.v4.ui.people.PeopleDetails;
import com.jalnenor.smarthome.v4.ui.things.FamilyComputer;

import java.util.ArrayList;
import java.util.List;

public class PeopleEditDevicesAdapter extends RecyclerView.Adapter<PeopleEditDevicesAdapter.ViewHolder> {
    /**
     * Only one of these three lists is non-null for a given adapter; each constructor sets the
     * other two to null.
     */
    private final List<ProfileSummaryResponseModel.Stations> stations;
    private final ArrayList<PersonAddEntity> personStations;
    private final List<PeopleSummaryResponseModel.Stations> peopleStations;
    /**
     * Used for inflation and resources, and as the host screen. Binding casts it to PeopleDetails
     * and clicks cast it to BaseActivity, so the context passed in has to be a PeopleDetails, and
     * a BaseActivity for clicks to navigate.
     */
    private Context mContext;

    /**
     * Binds PersonAddEntity items, the list checked second in every branch.
     */
    public PeopleEditDevicesAdapter(PeopleDetails context, ArrayList<PersonAddEntity> stationList) {
        this.mContext = context;
        this.personStations = stationList;
        this.stations = null;
        this.peopleStations = null;
    }
    /**
     * Binds PeopleSummaryResponseModel stations, the list reached last in every branch.
     */
    public PeopleEditDevicesAdapter(Context context, List<PeopleSummaryResponseModel.Stations> stationList) {
        this.mContext = context;
        this.personStations = null;
        this.stations = null;
        this.peopleStations = stationList;
    }

    /**
     * Binds ProfileSummaryResponseModel stations, the list checked first in every branch.
     */
    public PeopleEditDevicesAdapter(Context context, List<ProfileSummaryResponseModel.Stations> stationList, boolean status) {
        this.mContext = context;
        this.personStations = null;
        this.stations = stationList;
        this.peopleStations = null;
    }

    @NonNull
    @Override
    public PeopleEditDevicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adap_v4_people_edit_devices, parent, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull PeopleEditDevicesAdapter.ViewHolder holder, int position) {
        // The three branches apply the same rules to three station types. For the dot and ring,
        // online and paused gives orange with the pause ring. Online and not paused gives green
        // with the online ring. Offline gives gray with the offline ring, whatever isStatus()
        // returns.
        if (this.stations != null) {
            // The row is read at holder.getAdapterPosition() rather than at the position argument.
            ProfileSummaryResponseModel.Stations mStation = stations.get(holder.getAdapterPosition());
            boolean status = mStation.isOnline();
            if (status) {
                if (((PeopleDetails) mContext).isStatus()) {
                    holder.peopleEditDevicesStatusImg.setImageResource(R.drawable.rounder_orange_bg);
                    holder.people_edit_devices_img_lay.setBackground(mContext.getDrawable(R.drawable.v5_ring_pause));
                } else {
                    holder.peopleEditDevicesStatusImg.setImageResource(R.drawable.rounder_green_bg);
                    holder.people_edit_devices_img_lay.setBackground(mContext.getDrawable(R.drawable.v5_ring_online));
                }
            } else {
                holder.peopleEditDevicesStatusImg.setImageResource(R.drawable.rounder_gray_bg);
                holder.people_edit_devices_img_lay.setBackground(mContext.getDrawable(R.drawable.v5_ring_offline));
            }
            boolean fiber = mStation.getIfType().equalsIgnoreCase("eth") ? ((PeopleDetails) mContext).isStatus() : ((PeopleDetails) mContext).isStatus();
            // The arrow is hidden only when the device is offline and the state is not paused,
            // which is the same case in which a click opens nothing.
            if (status) {
                holder.arrow.setVisibility(View.VISIBLE);
            } else {
                if (((PeopleDetails) mContext).isStatus() == true) {
                    holder.arrow.setVisibility(View.VISIBLE);
                } else
                    holder.arrow.setVisibility(View.GONE);
            }
            // The device image depends on the station type and on whether the station is online.
            holder.peopleEditDevicesImg.setImageResource(ImageUtil.getInstance().deviceImg(mStation.getType(), status == true));
            holder.peopleEditDevicesNameTxt.setText(mStation.getName() );
            // When paused, the text is online_paused or offline_paused. When not paused, it is
            // things_online or things_offline, picked by the online flag.
            holder.peopleEditDevicesStatusTxt.setText(((PeopleDetails) mContext).isStatus() ?
                    status ? mContext.getString(R.string.online_paused) : mContext.getString(R.string.offline_paused) : status ? mContext.getString(R.string.things_online) : mContext.getString(R.string.things_offline));
            // The colour is warning_500 when paused and online, success_600 when online and not
            // paused, and blaCK_400 whenever offline. For example, an online device while not
            // paused ends up with the green dot, online ring, visible arrow, things_online text
            // and success_600 colour.
            holder.peopleEditDevicesStatusTxt.setTextColor(mContext.getResources().getColor(((PeopleDetails) mContext).isStatus() ? status ?
                    R.color.warning_500 : R.color.blaCK_400 : status ? R.color.success_600 : R.color.blaCK_400));
        } else if (this.personStations != null) {
            // Same rules as the branch above, reading a PersonAddEntity.
            PersonAddEntity mStation = personStations.get(holder.getAdapterPosition());
            boolean status = mStation.isOnline();
            if (status) {
                if (((PeopleDetails) mContext).isStatus()) {
                    holder.peopleEditDevicesStatusImg.setImageResource(R.drawable.rounder_orange_bg);
                    holder.people_edit_devices_img_lay.setBackground(mContext.getDrawable(R.drawable.v5_ring_pause));
                } else {
                    holder.peopleEditDevicesStatusImg.setImageResource(R.drawable.rounder_green_bg);
                    holder.people_edit_devices_img_lay.setBackground(mContext.getDrawable(R.drawable.v5_ring_online));
                }
            } else {
                holder.peopleEditDevicesStatusImg.setImageResource(R.drawable.rounder_gray_bg);
                holder.people_edit_devices_img_lay.setBackground(mContext.getDrawable(R.drawable.v5_ring_offline));
            }
            boolean fiber = mStation.getIfType().equalsIgnoreCase("eth") ? ((PeopleDetails) mContext).isStatus() : ((PeopleDetails) mContext).isStatus();
            if (status) {
                holder.arrow.setVisibility(View.VISIBLE);
            } else {
                if (((PeopleDetails) mContext).isStatus() == true) {
                    holder.arrow.setVisibility(View.VISIBLE);
                } else
                    holder.arrow.setVisibility(View.GONE);
            }
            holder.peopleEditDevicesImg.setImageResource(ImageUtil.getInstance().deviceImg(mStation.getType(), status == true));
            holder.peopleEditDevicesNameTxt.setText(mStation.getName());
            holder.peopleEditDevicesStatusTxt.setText(((PeopleDetails) mContext).isStatus() ?
                    status ? mContext.getString(R.string.online_paused) : mContext.getString(R.string.offline_paused) : status ? mContext.getString(R.string.things_online) : mContext.getString(R.string.things_offline));
            holder.peopleEditDevicesStatusTxt.setTextColor(mContext.getResources().getColor(((PeopleDetails) mContext).isStatus() ? status ?
                    R.color.warning_500 : R.color.blaCK_400 : status ? R.color.success_600 : R.color.blaCK_400));
        } else {
            // Reached only when both other lists are null. If peopleStations were null too,
            // getItemCount returns 0, so no row would be bound.
            PeopleSummaryResponseModel.Stations mStation = peopleStations.get(holder.getAdapterPosition());
            boolean status = mStation.isOnline();
            if (status) {
                if (((PeopleDetails) mContext).isStatus()) {
                    holder.peopleEditDevicesStatusImg.setImageResource(R.drawable.rounder_orange_bg);
                    holder.people_edit_devices_img_lay.setBackground(mContext.getDrawable(R.drawable.v5_ring_pause));
                } else {
                    holder.peopleEditDevicesStatusImg.setImageResource(R.drawable.rounder_green_bg);
                    holder.people_edit_devices_img_lay.setBackground(mContext.getDrawable(R.drawable.v5_ring_online));
                }
            } else {
                holder.peopleEditDevicesStatusImg.setImageResource(R.drawable.rounder_gray_bg);
                holder.people_edit_devices_img_lay.setBackground(mContext.getDrawable(R.drawable.v5_ring_offline));
            }
            boolean fiber = mStation.getIfType().equalsIgnoreCase("eth") ? ((PeopleDetails) mContext).isStatus() : ((PeopleDetails) mContext).isStatus();
            if (status) {
                holder.arrow.setVisibility(View.VISIBLE);
            } else {
                if (((PeopleDetails) mContext).isStatus() == true) {
                    holder.arrow.setVisibility(View.VISIBLE);
                } else
                    holder.arrow.setVisibility(View.GONE);
            }
            holder.peopleEditDevicesImg.setImageResource(ImageUtil.getInstance().deviceImg(mStation.getType(), status == true));
            holder.peopleEditDevicesNameTxt.setText( mStation.getName());
            holder.peopleEditDevicesStatusTxt.setText(((PeopleDetails) mContext).isStatus() ?
                    status ? mContext.getString(R.string.online_paused) : mContext.getString(R.string.offline_paused) : status ? mContext.getString(R.string.things_online) : mContext.getString(R.string.things_offline));
            holder.peopleEditDevicesStatusTxt.setTextColor(mContext.getResources().getColor(((PeopleDetails) mContext).isStatus() ? status ?
                    R.color.warning_500 : R.color.blaCK_400 : status ? R.color.success_600 : R.color.blaCK_400));
        }

        // A fresh listener is set on every bind, replacing the one left on a recycled row view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean status;
                // The position is read when the click happens, so it follows the row even if items
                // moved after binding.
                if (PeopleEditDevicesAdapter.this.stations != null) {
                    status = stations.get(holder.getAdapterPosition()).isOnline();
                    // The device id is written to the shared DEVICE_DETAILS_ENTITY before the
                    // status check, so it changes even for a click that opens nothing.
                    AppConstants.DEVICE_DETAILS_ENTITY.setDeviceId(stations.get(holder.getAdapterPosition()).getDeviceId());
                }
                else if (PeopleEditDevicesAdapter.this.personStations != null) {
                    status = personStations.get(holder.getAdapterPosition()).isOnline();
                    AppConstants.DEVICE_DETAILS_ENTITY.setDeviceId(personStations.get(holder.getAdapterPosition()).getDeviceId());
                }else {
                    status = peopleStations.get(holder.getAdapterPosition()).isOnline();
                    AppConstants.DEVICE_DETAILS_ENTITY.setDeviceId(peopleStations.get(holder.getAdapterPosition()).getDeviceId());

                }
                // This is the same condition that keeps the arrow visible: the device is online,
                // or PeopleDetails.isStatus() reports the paused state.
                if (status || ((PeopleDetails) mContext).isStatus()) {

                    ((BaseActivity) mContext).nextScreen(FamilyComputer.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the first non-null list, in the same order used while binding.
        if (this.stations != null)
            return stations.size();
        if (this.personStations != null)
            return personStations.size();
        if (this.peopleStations != null)
            return peopleStations.size();
        // Reached only when all three lists are null, which leaves the list empty.
        return 0;
    }

    /**
     * Row views, filled by ButterKnife.bind through
     * PeopleEditDevicesAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.people_edit_devices_name_txt)
        TextView peopleEditDevicesNameTxt;
        @BindView(R.id.people_edit_devices_status_txt)
        TextView peopleEditDevicesStatusTxt;
        @BindView(R.id.people_edit_devices_img)
        ImageView peopleEditDevicesImg;
        @BindView(R.id.people_edit_devices_status_img)
        ImageView peopleEditDevicesStatusImg;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.people_edit_devices_img_lay)
        RelativeLayout people_edit_devices_img_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so the fields are set before onBindViewHolder first uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
