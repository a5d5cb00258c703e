/*
 * Fills a RecyclerView with one row for each entry of three parallel lists (avatar URL, title,
 * id), all read at the same position. Each bind loads the avatar through Glide and compares the
 * row's id with the id of the profile held in AppConstants.DEVICE_DETAILS_ENTITY. Only a matching
 * row gets a click listener. That listener copies the row's id and title into shared static
 * AppConstants fields and then opens PeopleDetails, which reads the person from those fields.
 */
package com.jalnenor.smarthome.v4.adapter.things;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.DeviceEntity;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.v4.ui.people.PeopleDetails;

import java.util.ArrayList;

/**
 * What the device belongs to: a row per profile or place, its avatar and its name; a tap on the
 * profile row opens that person.
 */
public class FamilyComputerBelongsToAdapter extends RecyclerView.Adapter<FamilyComputerBelongsToAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<String> mAvatarUrls;
    private final ArrayList<String> mTitles;
    private final ArrayList<String> mIds;

    /**
     * The lists are stored by reference, so the caller's later changes show up on the next bind.
     * Titles, URLs and ids must stay the same length, because getItemCount counts titles only and
     * every bind indexes all three lists.
     */
    public FamilyComputerBelongsToAdapter(Context context, boolean editMode, ArrayList<String> avatarUrls, ArrayList<String> titles,
                                          ArrayList<String> excludeList, ArrayList<String> idList) {
        this.mContext = context;
        this.mAvatarUrls = avatarUrls;
        this.mTitles = titles;
        this.mIds = idList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adap_v4_family_computer_belongs_to, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(mTitles.get(position));
        // The same fc_avatar drawable shows while the image loads and again if the load fails.
        Glide.with(mContext).load(mAvatarUrls.get(position)).placeholder(R.drawable.fc_avatar).error(R.drawable.fc_avatar).into(holder.avatar);
        // the profile row opens that person; a place has no screen
        DeviceEntity.Profile profile = AppConstants.DEVICE_DETAILS_ENTITY.getProfile();
        // Ids are compared as text: a profile id of 42 matches only the row whose id is the string
        // "42". Every other row gets a null listener, as do all rows when the device has no
        // profile, which also clears a listener left on a recycled view.
        holder.itemView.setOnClickListener(profile == null || !mIds.get(position).equals(String.valueOf(profile.getId())) ? null : v -> {
            // These static fields must be set before nextScreen because PeopleDetails reads them.
            // mContext must be a BaseActivity or the cast throws.
            AppConstants.PERSONIDREMOVE = mIds.get(position);
            AppConstants.PERSONNAME = mTitles.get(position);
            AppConstants.PROFILE_ID = mIds.get(position);
            AppConstants.PROFILE_NAME = mTitles.get(position);
            ((BaseActivity) mContext).nextScreen(PeopleDetails.class);
        });
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }

    /**
     * Finds the avatar and title views once per inflated row, so binding does not search the
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;

        ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.belongs_to_avatar_img);
            title = view.findViewById(R.id.belongs_to_title_txt);
        }
    }
}
