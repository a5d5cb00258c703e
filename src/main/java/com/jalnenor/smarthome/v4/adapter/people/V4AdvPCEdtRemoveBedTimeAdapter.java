/*
 * Each row formats its entry's start and end times for display and wires the switch, edit and
 * remove controls to TimeLimits methods, passing the bound entity. The host also serves as the
 * Context for inflating rows and for the edit popup, so these rows can only be used inside
 * TimeLimits.
 */
package com.jalnenor.smarthome.v4.adapter.people;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.output.model.BetTimeEntity;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.InterfaceEdtBtnCallback;
import com.jalnenor.smarthome.v4.ui.people.TimeLimits;
import com.kyleduo.switchbutton.SwitchButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The entries of the day open in TimeLimits: the range, a switch that enables or disables it, edit
 * (the bed-time popup) and remove. Every change goes to the host, which writes it and reloads.
 */
public class V4AdvPCEdtRemoveBedTimeAdapter extends RecyclerView.Adapter<V4AdvPCEdtRemoveBedTimeAdapter.ViewHolder> {
    private final ArrayList<BetTimeEntity> bedTimes;
    private final TimeLimits host;

    public V4AdvPCEdtRemoveBedTimeAdapter(ArrayList<BetTimeEntity> bedTimes, int mode, TimeLimits host) {
        this.bedTimes = bedTimes;
        this.host = host;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(host).inflate(R.layout.adap_v4_bedtime_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BetTimeEntity entity = bedTimes.get(position);
        String start = displayTime(entity.getStartTime());
        String end = displayTime(entity.getEndTime());
        holder.rangeTxt.setText(start + " - " + end);
        // The listener is cleared before the state is set, so a recycled row's old listener cannot
        // fire for the new entity, and setCheckedImmediatelyNoEvent raises no callback of its own.
        holder.enableSwitch.setOnCheckedChangeListener(null);
        holder.enableSwitch.setCheckedImmediatelyNoEvent(entity.isEnable());
        // A user toggle passes the new state and this row's entity to the host.
        holder.enableSwitch.setOnCheckedChangeListener((button, isChecked) -> host.enableBedTime(isChecked, entity));
        // The popup opens with the formatted start and end; a confirmed value goes to editBedTime
        // together with the entity, and cancelling does nothing.
        holder.editTxt.setOnClickListener(v -> DialogManager.getInstance().showBedTimePopupV4(host, start, end, new InterfaceEdtBtnCallback() {
            @Override
            public void onPositiveClick(String time) {
                host.editBedTime(time, entity);
            }

            @Override
            public void onNegativeClick() {
            }
        }));
        holder.removeTxt.setOnClickListener(v -> host.removeBedTime(entity));
    }

    /** "HHmm" from the server in the display pattern of DialogManager's time picker. */
    private String displayTime(String hhmm) {
        try {
            // For example "0930" parses as 09:30 and is shown in the picker's pattern; text that
            // does not parse is shown unchanged.
            return DialogManager.displayTimeFormat(host).format(new SimpleDateFormat("HHmm", Locale.US).parse(hhmm));
        } catch (ParseException e) {
            return hhmm;
        }
    }

    @Override
    public int getItemCount() {
        return bedTimes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView rangeTxt;
        SwitchButton enableSwitch;
        TextView editTxt;
        TextView removeTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            rangeTxt = itemView.findViewById(R.id.bedtime_range_txt);
            enableSwitch = itemView.findViewById(R.id.bedtime_enable_switch);
            editTxt = itemView.findViewById(R.id.bedtime_edit_txt);
            removeTxt = itemView.findViewById(R.id.bedtime_remove_txt);
        }
    }
}
