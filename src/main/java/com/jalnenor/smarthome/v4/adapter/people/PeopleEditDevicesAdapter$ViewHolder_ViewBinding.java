/*
 * Connects a PeopleEditDevicesAdapter.ViewHolder to the views of one inflated row and later
 * releases them. The constructor finds each of the six views by id with
 * Utils.findRequiredViewAsType, checks its type and stores it in the matching holder field. unbind
 * sets those same fields back to null. The two must run in that order, and unbind can succeed only
 * once per binding.
 */
package com.jalnenor.smarthome.v4.adapter.people;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class PeopleEditDevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It stays set until unbind, and a null value here is how a repeated
     * unbind is detected.
     */
    private PeopleEditDevicesAdapter.ViewHolder target;

    @UiThread
    public PeopleEditDevicesAdapter$ViewHolder_ViewBinding(PeopleEditDevicesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.peopleEditDevicesNameTxt = Utils.findRequiredViewAsType(source, R.id.people_edit_devices_name_txt, "field 'peopleEditDevicesNameTxt'", TextView.class);
        target.peopleEditDevicesStatusTxt = Utils.findRequiredViewAsType(source, R.id.people_edit_devices_status_txt, "field 'peopleEditDevicesStatusTxt'", TextView.class);
        target.peopleEditDevicesImg = Utils.findRequiredViewAsType(source, R.id.people_edit_devices_img, "field 'peopleEditDevicesImg'", ImageView.class);
        target.peopleEditDevicesStatusImg = Utils.findRequiredViewAsType(source, R.id.people_edit_devices_status_img, "field 'peopleEditDevicesStatusImg'", ImageView.class);
        target.people_edit_devices_img_lay =  Utils.findRequiredViewAsType(source,R.id.people_edit_devices_img_lay,"field 'people_edit_devices_img_lay'", RelativeLayout.class);

        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleEditDevicesAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the holder
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.peopleEditDevicesNameTxt = null;
        target.peopleEditDevicesStatusTxt = null;
        target.peopleEditDevicesImg = null;
        target.peopleEditDevicesStatusImg = null;
        target.people_edit_devices_img_lay = null;
        target.arrow = null;
    }
}
