/*
 * Each bind rebuilds the category's type rows from scratch, so the nested rows always match the
 * category now bound. A switch change updates the AlertTypes object, calls the enable API and
 * sends an Alert_Settings event naming the type and its new state.
 */
package com.jalnenor.smarthome.v4.adapter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.PendoCallback;
import com.jalnenor.smarthome.v4.model.AlertCategories;
import com.jalnenor.smarthome.v4.model.AlertTypes;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;

/**
 * One row per alert category: its name, then each alert type with an on/off switch. A switch saves
 * that alert type's setting on the server and reports the change through the PendoCallback.
 */
public class AlertsCategoriesAdapter extends RecyclerView.Adapter<AlertsCategoriesAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<AlertCategories> mAlertsCategoriesList;
    private PendoCallback mPendoCallback;

    public AlertsCategoriesAdapter(Context context, ArrayList<AlertCategories> alertsCategoriesList, PendoCallback pendoCallback) {
        this.mContext = context;
        this.mAlertsCategoriesList = alertsCategoriesList;
        this.mPendoCallback = pendoCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.v4_adap_alerts_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlertCategories category = mAlertsCategoriesList.get(position);
        holder.mCategoryNameTxt.setText(category.getName());
        // Clearing first matters because holders are recycled; without it a reused row would keep
        // the previous category's type rows.
        holder.mAlertTypesLay.removeAllViews();
        for (final AlertTypes alertType : category.getTypes()) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.v4_adap_alerts_type, holder.mAlertTypesLay, false);
            ((TextView) row.findViewById(R.id.alert_type_name_txt)).setText(alertType.getName());
            SwitchButton alertSwitch = row.findViewById(R.id.alert_type_switch);
            // The stored state is set without an event, so showing it does not call the API.
            alertSwitch.setCheckedNoEvent(alertType.isEnabled());
            alertSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The model is updated before the API call, so a rebind shows the new state.
                alertType.setEnabled(isChecked);
                // The Context is cast to BaseActivity, so the adapter must be created with an
                // activity of that type.
                APIRequestHandler.getInstance().alertTypeEnableAPICall((BaseActivity) mContext, alertType.getId(), isChecked);
                // For example, switching on a type named "Offline" sends "Offline_Enabled".
                mPendoCallback.trackStatus("Alert_Settings", alertType.getName() + (isChecked ? "_Enabled" : "_Disabled"));
            });
            holder.mAlertTypesLay.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return mAlertsCategoriesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mCategoryNameTxt;
        LinearLayout mAlertTypesLay;

        public ViewHolder(View itemView) {
            super(itemView);
            mCategoryNameTxt = itemView.findViewById(R.id.alert_category_name_txt);
            mAlertTypesLay = itemView.findViewById(R.id.alert_types_lay);
        }
    }
}
