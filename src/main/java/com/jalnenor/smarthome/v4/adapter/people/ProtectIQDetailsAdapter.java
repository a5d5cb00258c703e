/*
 * Lists ProtectIQ detail pairs as rows, one per map entry, with the key as the title and the value
 * beside it. The keys are copied to an array once, in the LinkedHashMap's insertion order. That
 * array gives both the row count and the key for each position, and the value is then fetched from
 * the map.
 */
package com.jalnenor.smarthome.v4.adapter.people;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.output.model.ProtectIQProof;

import java.util.LinkedHashMap;

public class ProtectIQDetailsAdapter extends RecyclerView.Adapter<ProtectIQDetailsAdapter.ViewHolder> {
    private Context mContext;
    private LinkedHashMap<String, String> mValuesList;
    private String[] keys;
    private ProtectIQProof  mProtectIQProof;

    public ProtectIQDetailsAdapter(LinkedHashMap<String,String> details,Context context, ProtectIQProof  protectIQProof) {
        this.mContext = context;
        this.mValuesList = details;
       // A snapshot of the keys: entries added to the map later are neither counted nor shown.
       keys =  details.keySet().toArray(new String[details.size()]);
       mProtectIQProof = protectIQProof;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adap_protectiq_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       holder.mTitle.setText(keys[position]);
       // The value is looked up by key in the original map, so a changed value for an existing key
       // shows on the next bind.
       holder.mValue.setText(mValuesList.get(keys[position]));
       // Only the first three rows get the alert colour; the others are set back to the plain one,
       // so a recycled row does not keep it.
       if(position < 3){
           holder.mValue.setTextColor(mContext.getResources().getColor(R.color.danger_500_alert));

       } else {
           holder.mValue.setTextColor(mContext.getResources().getColor(R.color.black_500));
       }
    }

    @Override
    public int getItemCount() {
        // The count comes from the key snapshot, not from the current map size.
        return keys.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_detail)
        TextView mTitle;
        @BindView(R.id.value_detail)
        TextView mValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
