/*
 * Shows option rows from three parallel lists (icon resource, title, value), with a switch only on
 * row 0. The switch starts on when the first value equals the on_v4 string. From then on its state
 * lives in mSwitchStatus, which the host can read through getSwitchStatus. Each toggle by the user
 * updates that field, shows a progress dialog and calls deviceInternetAccessAPICall for the
 * current device, passing the context cast to BaseActivity, so the request result goes to that
 * activity.
 */
package com.jalnenor.smarthome.v4.adapter.things;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;

import java.util.ArrayList;

/**
 * The device's option rows (icon, title, value). Row 0 is Internet access: its switch sends the
 * change to the server at once, with the hosting screen as the request callback.
 */
public class FamilyComputerOptionsAdapter extends RecyclerView.Adapter<FamilyComputerOptionsAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<Integer> mIcons;
    private final ArrayList<String> mTitles;
    private final ArrayList<String> mValues;
    /**
     * The last state the user chose for the row 0 switch. It is set on each toggle, before the
     * request's result is known.
     */
    private boolean mSwitchStatus;

    public FamilyComputerOptionsAdapter(Context context, ArrayList<Integer> icons, ArrayList<String> titles, ArrayList<String> values) {
        this.mContext = context;
        this.mIcons = icons;
        this.mTitles = titles;
        this.mValues = values;
        // values needs at least one entry or get(0) throws. Any first value other than the on_v4
        // text starts the switch off.
        this.mSwitchStatus = values.get(0).equals(context.getString(R.string.on_v4));
    }

    public boolean getSwitchStatus() {
        return mSwitchStatus;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adap_v4_family_computer_options, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.icon.setImageResource(mIcons.get(position));
        holder.title.setText(mTitles.get(position));
        holder.value.setText(mValues.get(position));
        // The old listener is removed before setChecked runs below. Otherwise, restoring a
        // recycled row's state would fire that listener and send a request the user never made.
        holder.internetSwitch.setOnCheckedChangeListener(null);
        holder.internetSwitch.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Rows other than 0 stop here, with the switch hidden and no listener attached.
        if (position != 0) return;
        holder.internetSwitch.setChecked(mSwitchStatus);
        holder.internetSwitch.setOnCheckedChangeListener((button, checked) -> {
            mSwitchStatus = checked;
            DialogManager.getInstance().showProgress(mContext);
            // The context must be a BaseActivity. Success or failure of the call is delivered to
            // it, and that is where the progress dialog can be closed.
            APIRequestHandler.getInstance().deviceInternetAccessAPICall(AppConstants.DEVICE_DETAILS_ENTITY.getDeviceId(), checked, (BaseActivity) mContext);
        });
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView value;
        final Switch internetSwitch;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.options_icon_img);
            title = view.findViewById(R.id.options_title_txt);
            value = view.findViewById(R.id.options_value_txt);
            internetSwitch = view.findViewById(R.id.options_switch);
        }
    }
}
