/*
 * Connects RouterAuthentication's annotated fields to views found by id under a root view, and
 * routes clicks on the header back layout and the next button to its onClick. The constructor does
 * every lookup at once; unbind reverses it, nulling each field and removing both click listeners.
 * The two clickable views are held in fields that unbind reads to detach their listeners.
 */
package com.jalnenor.smarthome.v4.ui.router;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class RouterAuthentication_ViewBinding implements Unbinder {
    private RouterAuthentication target;

    private View view2131231506;

    private View view2131232319;

    public RouterAuthentication_ViewBinding(RouterAuthentication target) {
        // Uses the window's decor view as the search root, so every id must exist in the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    public RouterAuthentication_ViewBinding(final RouterAuthentication target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mRouterConfigViewGroup = Utils.findRequiredViewAsType(source, R.id.authenti_parent_lay, "field 'mRouterConfigViewGroup'", ViewGroup.class);
        target.mRouterConfigHeaderBgLay = Utils.findRequiredViewAsType(source, R.id.authenti_header_bg_lay, "field 'mRouterConfigHeaderBgLay'", RelativeLayout.class);
        target.mHeaderTxt = Utils.findRequiredViewAsType(source, R.id.header_txt, "field 'mHeaderTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.header_left_img_lay, "field 'mHeaderLeftImgLay' and method 'onClick'");
        target.mHeaderLeftImgLay = Utils.castView(view, R.id.header_left_img_lay, "field 'mHeaderLeftImgLay'", RelativeLayout.class);
        view2131231506 = view;
        // DebouncingOnClickListener lets one click through and ignores further ones until it
        // re-enables itself on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAccountNumberEdt = Utils.findRequiredViewAsType(source, R.id.secure_accnt_text, "field 'mAccountNumberEdt'", EditText.class);
        target.mHeaderLeftImg = Utils.findRequiredViewAsType(source, R.id.header_left_img, "field 'mHeaderLeftImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.secure_next_btn, "field 'secureNextBtn' and method 'onClick'");
        target.secureNextBtn = Utils.castView(view, R.id.secure_next_btn, "field 'secureNextBtn'", LinearLayout.class);
        view2131232319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.reg_rg_manual_next_txt = Utils.findRequiredViewAsType(source, R.id.reg_rg_manual_next_txt, "field 'reg_rg_manual_next_txt'", TextView.class);
        target.reg_rg_manual_next_img = Utils.findRequiredViewAsType(source, R.id.reg_rg_manual_next_img, "field 'reg_rg_manual_next_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        RouterAuthentication target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRouterConfigViewGroup = null;
        target.mRouterConfigHeaderBgLay = null;
        target.mHeaderTxt = null;
        target.mHeaderLeftImgLay = null;
        target.mAccountNumberEdt = null;
        target.mHeaderLeftImg = null;
        target.secureNextBtn = null;
        target.reg_rg_manual_next_txt = null;
        target.reg_rg_manual_next_img = null;

        // Listener removal uses the saved views, since the matching fields on target were just set
        // to null.
        view2131231506.setOnClickListener(null);
        view2131231506 = null;
        view2131232319.setOnClickListener(null);
        view2131232319 = null;
    }
}
