/*
 * Connects SettingMyAccountEdit to its layout. The constructor looks up eleven views in a source
 * view, stores them in the activity's fields, and sends clicks on cancel, done, the profile image,
 * remove-account and the password visibility icon to target.onClick. unbind clears every field and
 * detaches all five listeners; it may be called only once.
 */
package com.jalnenor.smarthome.v4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

/**
 * Holds the target activity, plus one field for each of the five clickable views so that unbind
 * can remove their listeners.
 */
public class SettingMyAccountEdit_ViewBinding implements Unbinder {
  private SettingMyAccountEdit target;

  private View view7f080178;

  private View view7f080235;

  private View view7f080569;

  private View view7f0805ae;

  private View view7f08057e;

  public SettingMyAccountEdit_ViewBinding(SettingMyAccountEdit target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingMyAccountEdit_ViewBinding(final SettingMyAccountEdit target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has another type.
    target.mEditMyAccountParentLay = Utils.findRequiredViewAsType(source, R.id.edt_my_account_parent_lay, "field 'mEditMyAccountParentLay'", RelativeLayout.class);
    // Views that are both a field and a click target are found once as plain views, then cast to
    // their field type.
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'mCancelTxt' and method 'onClick'");
    target.mCancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'mCancelTxt'", TextView.class);
    view7f080178 = view;
    // Debounced, so a quick second tap within the same burst does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_txt, "field 'mDoneTxt' and method 'onClick'");
    target.mDoneTxt = Utils.castView(view, R.id.done_txt, "field 'mDoneTxt'", TextView.class);
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_img, "field 'mProfileImg' and method 'onClick'");
    target.mProfileImg = Utils.castView(view, R.id.profile_img, "field 'mProfileImg'", ImageView.class);
    view7f080569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four text inputs are bound as fields only and get no click handling here.
    target.mFirstNameEdit = Utils.findRequiredViewAsType(source, R.id.fn_id_edt, "field 'mFirstNameEdit'", EditText.class);
    target.mLastNameEdit = Utils.findRequiredViewAsType(source, R.id.ln_id_edt, "field 'mLastNameEdit'", EditText.class);
    target.mEmailIDEdit = Utils.findRequiredViewAsType(source, R.id.email_id_edt, "field 'mEmailIDEdit'", EditText.class);
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'mPasswordEdt'", EditText.class);
    // The remove-account row is clickable as a whole layout, not as a single text view.
    view = Utils.findRequiredView(source, R.id.remove_account_lay, "field 'mRemoveAccountLay' and method 'onClick'");
    target.mRemoveAccountLay = Utils.castView(view, R.id.remove_account_lay, "field 'mRemoveAccountLay'", LinearLayout.class);
    view7f0805ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password visibility icon also routes through the shared onClick, which tells the clicked
    // views apart by their ids.
    view = Utils.findRequiredView(source, R.id.pwd_in_visible_img, "field 'mPwdInVisibleImg' and method 'onClick'");
    target.mPwdInVisibleImg = Utils.castView(view, R.id.pwd_in_visible_img, "field 'mPwdInVisibleImg'", ImageView.class);
    view7f08057e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The camera overlay image is bound as a field only and gets no click listener.
    target.camera_new_blue_icon_overlay = Utils.findRequiredViewAsType(source, R.id.camera_new_blue_icon_overlay, "field 'camera_new_blue_icon_overlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingMyAccountEdit target = this.target;
    // Once target is cleared, a second unbind throws instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity drops its view references after unbinding.
    target.mEditMyAccountParentLay = null;
    target.mCancelTxt = null;
    target.mDoneTxt = null;
    target.mProfileImg = null;
    target.mFirstNameEdit = null;
    target.mLastNameEdit = null;
    target.mEmailIDEdit = null;
    target.mPasswordEdt = null;
    target.mRemoveAccountLay = null;
    target.mPwdInVisibleImg = null;
    target.camera_new_blue_icon_overlay = null;

    // Every stored clickable view loses its listener, which also releases that listener's
    // reference to the activity.
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
    view7f080569.setOnClickListener(null);
    view7f080569 = null;
    view7f0805ae.setOnClickListener(null);
    view7f0805ae = null;
    view7f08057e.setOnClickListener(null);
    view7f08057e = null;
  }
}
