/*
 * Lists QoS schedule profiles and opens the edit screen for a tapped profile. Each row shows the
 * profile name and a detail line built from the active days and the start and end times. Binding
 * turns the stored "HHmm" times into "HH:mm", parses them, and reformats them with the locale from
 * LocaleHelper: as 24-hour text for French, or as 12-hour text with a marker otherwise. Day digits
 * 0 to 6 map to Sunday through Saturday labels, which convertDaysOfWeek joins. A tap stores the
 * profile id in AppConstants.QOS_PROFILE_ID and then asks the hosting BaseActivity to open
 * EditTrafficPriority.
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
import com.jalnenor.smarthome.output.model.QOSScheduleProfileEntity;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.LocaleHelper;
import com.jalnenor.smarthome.v4.ui.mynetwork.EditTrafficPriority;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyPriorities1Adapter extends RecyclerView.Adapter<MyPriorities1Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept as the reference passed in; the row count and every bind read it by position.
     */
    private final ArrayList<QOSScheduleProfileEntity> mScheduleProfile;

    public MyPriorities1Adapter(ArrayList<QOSScheduleProfileEntity> mScheduleProfile, Context mContext) {
        this.mContext = mContext;
        this.mScheduleProfile = mScheduleProfile;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adap_v4_my_priorities1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.mScheduleNameTxt.setText(mScheduleProfile.get(position).getName());

        ArrayList<String> days = new ArrayList<>();
        String start = mScheduleProfile.get(holder.getAdapterPosition()).getStartTime();
        String end = mScheduleProfile.get(holder.getAdapterPosition()).getEndTime();

        // "HHmm" -> "HH:mm"
        String startTime = start.replaceAll("..(?!$)", "$0:");
        String endTime = end.replaceAll("..(?!$)", "$0:");

        // Both values stay empty if either time fails to parse, because formatting only starts
        // after both parses succeed. The row then shows the days followed by " - " with no times.
        String newStartTime = "";
        String newEndTime = "";
        try {

            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm",Locale.US);
            Date _24HourDt = _24HourSDF.parse(startTime);
            Date _24HourDt2 = _24HourSDF.parse(endTime);

            Locale locale = LocaleHelper.getLocale(mContext);

            // For example, 13:05 stays "13:05" under French, and becomes "01:05 PM" in an English
            // locale, where aa adds the locale's AM/PM marker.
            if (LocaleHelper.getLanguage(mContext).equalsIgnoreCase("fr")){
                newStartTime = new SimpleDateFormat("HH:mm", locale).format(_24HourDt);
                newEndTime = new SimpleDateFormat("HH:mm", locale).format(_24HourDt2);
            }else {
                newStartTime = new SimpleDateFormat("hh:mm aa", locale).format(_24HourDt);
                newEndTime = new SimpleDateFormat("hh:mm aa", locale).format(_24HourDt2);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each digit found anywhere in the day string adds one label, in Sunday-to-Saturday order
        // whatever order the digits are stored in, so "531" yields the Monday, Wednesday and
        // Friday labels.
        if (mScheduleProfile.get(holder.getAdapterPosition()).getDay().contains("0")){
            days.add(mContext.getString(R.string.qos_sun));
        }
        if (mScheduleProfile.get(holder.getAdapterPosition()).getDay().contains("1")){
            days.add(mContext.getString(R.string.qos_mon));
        }
        if (mScheduleProfile.get(holder.getAdapterPosition()).getDay().contains("2")){
            days.add(mContext.getString(R.string.qos_tue));
        }
        if (mScheduleProfile.get(holder.getAdapterPosition()).getDay().contains("3")){
            days.add(mContext.getString(R.string.qos_wed));
        }
        if (mScheduleProfile.get(holder.getAdapterPosition()).getDay().contains("4")){
            days.add(mContext.getString(R.string.qos_thu));
        }
        if (mScheduleProfile.get(holder.getAdapterPosition()).getDay().contains("5")){
            days.add(mContext.getString(R.string.qos_fri));
        }
        if (mScheduleProfile.get(holder.getAdapterPosition()).getDay().contains("6")){
            days.add(mContext.getString(R.string.qos_sat));
        }

        // Only the exact substring "0123456" gives the "All days" wording; all seven digits stored
        // in another order still list each day.
        if (mScheduleProfile.get(holder.getAdapterPosition()).getDay().contains("0123456")){
            holder.mScheduleDetailsTxt.setText("All days "+ newStartTime + " - " + newEndTime);
        }else {
            holder.mScheduleDetailsTxt.setText(convertDaysOfWeek(days, ",")+ " " + newStartTime + " - " + newEndTime);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is read through the row's position at click time and left in a shared
                // static field before navigating.
                AppConstants.QOS_PROFILE_ID = mScheduleProfile.get(holder.getAdapterPosition()).getId();
                ((BaseActivity) mContext).nextScreen(EditTrafficPriority.class);
            }
        });
    }

    private String convertDaysOfWeek(ArrayList<String> list, String delimiter) {
        // The delimiter is added before each item from the second on, so ["a","b"] gives "a,b". An
        // empty list gives "", so the detail line then starts with a space.
        StringBuilder sb = new StringBuilder();
        String loopDelimiter = "";

        for(String s : list) {
            sb.append(loopDelimiter);
            sb.append(s);
            loopDelimiter = delimiter;
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return mScheduleProfile.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.schedule_name_txt)
        TextView mScheduleNameTxt;
        @BindView(R.id.schedule_details_txt)
        TextView mScheduleDetailsTxt;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }
}
