package com.jalnenor.smarthome.output.model;

import android.content.Context;

import com.jalnenor.smarthome.R;

public class EncryptionTypeEntity {
    private int value;
    private String description;

    // value 0 (open network) is shown with the localised "none" the screens compare against
    public String getDescription(Context context) {
        return value == 0 ? context.getString(R.string.none) : description;
    }

    public int getValue() { return value; }
}
