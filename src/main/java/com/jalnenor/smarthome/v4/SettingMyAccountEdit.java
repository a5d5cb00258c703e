/*
 * Provides the screen where a signed-in user edits their first name, last name, email and
 * password, changes the profile picture, and deletes the account. onCreate points the shared API
 * handler at the stored base URL, then initView binds the views, fills the fields from preferences
 * and the shared dashboard response, and reads the first router id from the shared router map.
 * Done runs validateFields and then updateAccountAPICall, while the picture flow runs
 * checkPermission, uploadImage, captureImage or galleryImage, onActivityResult and
 * avatarImgAPICall. Both API results come back through onRequestSuccess, which tells an
 * AvatarResponse apart from a CommonResponse. Account deletion sends an Ion DELETE request down
 * one of three dialog paths, chosen by the user's referrer value and whether a router id exists.
 */
package com.jalnenor.smarthome.v4;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.AvatarResponse;
import com.jalnenor.smarthome.output.model.CommonResponse;
import com.jalnenor.smarthome.output.model.DashboardResponse;
import com.jalnenor.smarthome.output.model.RouterMapEntity;
import com.jalnenor.smarthome.output.model.RouterMapResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.ImageUtil;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceSelectDeviceTwoBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceTwoBtnCallback;
import com.jalnenor.smarthome.utils.PatternMatcherUtil;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v5.V5SplashScreen;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingMyAccountEdit extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result, so
     * the two values must differ.
     */
    private final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 111;
    private final int GALLERY_IMAGE_REQUEST_CODE = 200;
    /**
     * Set only by the gallery branch of onActivityResult and sent with every avatar upload. It is
     * saved and restored with the instance state.
     */
    private Uri mPictureFileUri;
    /**
     * mUploadSelfieImgPathStr is cleared each time a capture or pick starts and then filled in
     * onActivityResult. imageFilePath is the camera output file from createImageFile, and
     * onSaveInstanceState keeps it so the camera result can still find the file if this activity
     * is recreated while the camera app is in front.
     */
    private String mUploadSelfieImgPathStr = "", imageFilePath;
    /**
     * Decoded from imageFilePath after a capture. fixOrientation may replace it with a rotated
     * copy before it is written back and uploaded.
     */
    private Bitmap bitmap;
    /**
     * Holds the same object as AppConstants.DASHBOARD_RESPONSE, so setting the avatar URL through
     * it also changes the shared copy that other screens read.
     */
    private DashboardResponse dashboardResponse;
    private TextWatcher firstNameTextWatcher;
    private TextWatcher lastNameTextWatcher;
    private TextWatcher passTextWatcher;
    /**
     * The first router's id, or empty when there are no routers. Removing a non-invited account
     * asks for an extra warning step only when this is non-empty.
     */
    private String mRouterIdStr = "";
    /**
     * True when the shared router map listed at least one router. It is set together with
     * mRouterIdStr in initView.
     */
    private boolean mIsRouterAlreadyOnBoardedBool = false;
    private ArrayList<RouterMapEntity> mRouterArrList = new ArrayList<>();

    @BindView(R.id.edt_my_account_parent_lay) RelativeLayout mEditMyAccountParentLay;
    @BindView(R.id.fn_id_edt) EditText mFirstNameEdit;
    @BindView(R.id.ln_id_edt) EditText mLastNameEdit;
    @BindView(R.id.email_id_edt) EditText mEmailIDEdit;
    @BindView(R.id.pwd_edt) EditText mPasswordEdt;
    @BindView(R.id.cancel_txt) TextView mCancelTxt;
    @BindView(R.id.done_txt) TextView mDoneTxt;
    @BindView(R.id.camera_new_blue_icon_overlay) ImageView camera_new_blue_icon_overlay;
    @BindView(R.id.profile_img) ImageView mProfileImg;
    @BindView(R.id.pwd_in_visible_img) ImageView mPwdInVisibleImg;
    @BindView(R.id.remove_account_lay) LinearLayout mRemoveAccountLay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base URL is copied from preferences into AppConstants and then refreshed in the
        // request handler, so later requests from this screen use the stored server.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_edt_my_account);
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        initView();
    }
    /**
     * Tints the camera overlay and the profile image through the inherited changeIconColor.
     */
    private void setCustomTheme(){
        changeIconColor(camera_new_blue_icon_overlay);
        changeIconColor(mProfileImg);
    }

    /**
     * Passes both the file path and the gallery Uri, with this activity as the listener.
     * onRequestSuccess handles the AvatarResponse that results, and onRequestFailure shows a
     * timeout alert for an IOException.
     */
    private void avatarImgAPICall() {
        APIRequestHandler.getInstance().uploadProfileImageUri(mUploadSelfieImgPathStr, mPictureFileUri, this);
    }
    /**
     * Binds the views, fills them, then attaches the text watchers. The order matters:
     * ButterKnife.bind must come before any view is touched, and the watchers are added after
     * gettingFromPreference sets the text, so loading a stored password never runs the
     * space-stripping watcher.
     */
    private void initView() {
        // The shared log tag becomes this class's simple name, which the Log.e calls below use.
        AppConstants.TAG = this.getClass().getSimpleName();
        ButterKnife.bind(this);
        setupUI(mEditMyAccountParentLay);
        setCustomTheme();
        gettingFromPreference();
        // setFilters replaces any filters already on the field, including a length limit set in
        // the layout. The name fields get the special-character variant, and email and password
        // get the plain emoji filter.
        mFirstNameEdit.setFilters(new InputFilter[]{new DialogManager.EmojiExcludeSpecialFilter()});
        mLastNameEdit.setFilters(new InputFilter[]{new DialogManager.EmojiExcludeSpecialFilter()});
        mEmailIDEdit.setFilters(new InputFilter[]{new DialogManager.EmojiExcludeFilter()});
        mPasswordEdt.setFilters(new InputFilter[]{new DialogManager.EmojiExcludeFilter()});

        // Tag 1 means the password is masked and tag 0 means it is shown. The pwd_in_visible_img
        // branch of onClick reads and flips this value.
        mPwdInVisibleImg.setTag(1);

        firstNameTextWatcher = new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }

        };


        lastNameTextWatcher = new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }

        };


        // Strips spaces from the password as the user types.
        passTextWatcher = new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {


                // Every space is removed, not just leading or trailing ones. For example, "ab c d"
                // becomes "abcd".
                String passWithoutSpaces = s.toString().replaceAll(" ", "");
                // Rewrites the text only when a space was actually removed. Without this check,
                // every keystroke would reset the text and the cursor.
                if (!s.toString().equals(passWithoutSpaces)) {
                    // The watcher is detached before setText because setText fires
                    // afterTextChanged again, which would re-enter this method. It is re-attached
                    // right after the new text is set.
                    mPasswordEdt.removeTextChangedListener(passTextWatcher);
                    mPasswordEdt.setText(passWithoutSpaces);
                    // setText moves the cursor, so it is put back at the end. For "ab c" that is
                    // index 3 of "abc".
                    mPasswordEdt.setSelection(passWithoutSpaces.length());
                    mPasswordEdt.addTextChangedListener(passTextWatcher);
                }

            }

        };
        mFirstNameEdit.addTextChangedListener(firstNameTextWatcher);
        mLastNameEdit.addTextChangedListener(lastNameTextWatcher);
        mPasswordEdt.addTextChangedListener(passTextWatcher);

        // Reads the router map that another screen cached. If it is null, or its router list is
        // missing, the exception is caught and the defaults stay: not onboarded and an empty
        // router id. For example, one router with id "R1" gives true and "R1", and an empty list
        // gives false and "".
        RouterMapResponse routerMapResponse = AppConstants.ROUTER_MAP_RESPONSE;
        try {
            mRouterArrList = new ArrayList<RouterMapEntity>();
            mRouterArrList = routerMapResponse.getRouters();
            mIsRouterAlreadyOnBoardedBool = mRouterArrList.size() > 0;
            // An empty id on the first router also leaves mRouterIdStr empty, which sends account
            // removal down the no-router path.
            mRouterIdStr = mIsRouterAlreadyOnBoardedBool ? (mRouterArrList.get(0).getRouterId().isEmpty() ? "" : mRouterArrList.get(0).getRouterId()) : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler for the five clickable views. The view id picks the action.
     */
    @OnClick({R.id.cancel_txt, R.id.done_txt, R.id.profile_img, R.id.pwd_in_visible_img, R.id.remove_account_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_txt:
                onBackPressed();
                break;
            case R.id.done_txt:
                validateFields();
                break;
            case R.id.profile_img:
                // checkPermission returns true only when nothing is missing. Otherwise it asks for
                // the permissions, and its positive callback opens the source chooser later.
                if (checkPermission()) {
                    uploadImage();
                }
                break;
            case R.id.pwd_in_visible_img:
                // The tracked label is read before the tag flips. Tag 1 (masked) logs "show",
                // because this tap reveals the text.
                trackEvents("content_select", "Login", "", "pwd_in_visible_img", mPwdInVisibleImg.getTag().equals(1) ? "show" : "hide", "pwd_in_visible_img_clicked");

                // The text length is saved first because changing the transformation method can
                // move the cursor. Setting the selection back keeps it at the end.
                final int position = mPasswordEdt.getText().toString().length();
                // A null transformation method shows plain text. A new
                // PasswordTransformationMethod masks it again.
                mPasswordEdt.setTransformationMethod(mPwdInVisibleImg.getTag().equals(1) ? null : new PasswordTransformationMethod());
                mPasswordEdt.setSelection(position);

                // Both the icon and the new tag are chosen from the old tag. For example, tag 1
                // shows the text, sets pwd_hide_grey_icon and becomes 0, and the next tap reverses
                // all three.
                mPwdInVisibleImg.setImageResource(mPwdInVisibleImg.getTag().equals(1) ? R.drawable.pwd_hide_grey_icon : R.drawable.pwd_unhide_grey_icon);
                mPwdInVisibleImg.setTag(mPwdInVisibleImg.getTag().equals(1) ? 0 : 1);
                break;
            case R.id.remove_account_lay:
                // Connectivity is checked here and again inside each confirmation, because it can
                // change while a dialog is open.
                if (AppConstants.isNetworkConnected(this)) {
                    // Invited users get one confirmation and a call to a different endpoint than
                    // account owners.
                    if (PreferenceUtil.getStringValue(this, AppConstants.USER_REFERRER).equals(AppConstants.INVITED)) {
                        DialogManager.getInstance().showRemoveAccountPopup(this, String.format(getString(R.string.are_you_sure_want_to_delete_the_account_new), PreferenceUtil.getStringValue(this, AppConstants.USER_EMAIL)), new InterfaceTwoBtnCallback() {
                            @Override
                            public void onPositiveClick() {
                                if (AppConstants.isNetworkConnected(SettingMyAccountEdit.this)) {
                                    DialogManager.getInstance().showProgress(SettingMyAccountEdit.this);
                                    // Builds the v3 URL by replacing AppConstants.PATH with
                                    // PATH_V3 in the stored base URL, then appending
                                    // "account/secondary". It sends the stored email as a query
                                    // parameter and the stored Authorization header.
                                    // withResponse() exposes the HTTP status code that the
                                    // callback checks.
                                    Ion.with(SettingMyAccountEdit.this).load("DELETE", PreferenceUtil.getBaseURL(SettingMyAccountEdit.this).replace(AppConstants.PATH, AppConstants.PATH_V3) + "account/secondary").setHeader("Authorization", PreferenceUtil.getAuthorization(SettingMyAccountEdit.this)).addQuery("email", PreferenceUtil.getStringValue(SettingMyAccountEdit.this, AppConstants.USER_EMAIL)).asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
                                        @Override
                                        public void onCompleted(Exception e, Response<String> result) {
                                            try {
                                                // A null result is treated as a timeout and shows
                                                // request_timeout after the progress dialog is
                                                // hidden.
                                                if (result != null) {
                                                    // Only status 200 counts as success. Any other code,
                                                    // including other 2xx codes, takes the error branch.
                                                    if (result.getHeaders().code() == 200) {
                                                        DialogManager.getInstance().hideProgress();
                                                        // Clears the login flag and both shared cached
                                                        // responses before the success alert, so nothing
                                                        // from the deleted account is reused. The splash
                                                        // screen opens only when the user acknowledges the
                                                        // alert.
                                                        PreferenceUtil.storeBoolPreferenceValue(SettingMyAccountEdit.this, AppConstants.LOGIN_STATUS, false);
                                                        AppConstants.DASHBOARD_RESPONSE = null;
                                                        AppConstants.ROUTER_MAP_RESPONSE = null;
                                                        String msgStr = getString(R.string.account_delete_success);
                                                        DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, msgStr, new InterfaceBtnCallback() {
                                                            @Override
                                                            public void onPositiveClick() {
                                                                previousScreen(V5SplashScreen.class);
                                                            }

                                                        });
                                                    } else {
                                                        DialogManager.getInstance().hideProgress();
                                                        // The generic error text has "CommandIQ" replaced by
                                                        // the running app's name.
                                                        String msgStr = getString(R.string.junk_msg).replace("CommandIQ", getAppName());
                                                        DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, msgStr, new InterfaceBtnCallback() {
                                                            @Override
                                                            public void onPositiveClick() {
                                                            }

                                                        });
                                                        // The body is parsed only after the alert is already
                                                        // showing. A non-JSON body or a missing "errorDesc"
                                                        // key throws JSONException, which the catch below
                                                        // logs without changing what the user sees.
                                                        JSONObject responseJSONObject = new JSONObject(result.getResult());
                                                        String messageStr = responseJSONObject.getString("errorDesc");
                                                    }
                                                } else {
                                                    DialogManager.getInstance().hideProgress();
                                                    String msgStr = getString(R.string.request_timeout);
                                                    DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, msgStr, new InterfaceBtnCallback() {
                                                        @Override
                                                        public void onPositiveClick() {
                                                        }

                                                    });
                                                }
                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    // Reached when the connection dropped while the confirmation
                                    // was open. It shows the no_internet alert instead of sending
                                    // the request.
                                    DialogManager.getInstance().hideProgress();
                                    DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                                        @Override
                                        public void onPositiveClick() {
                                        }

                                    });
                                }
                            }

                            @Override
                            public void onNegativeClick() {
                            }

                        });

                    } else {
                        // Account owners without a router get one confirmation and a DELETE to
                        // "account/user/remove" on the unmodified base URL, with no email
                        // parameter.
                        if (mRouterIdStr.isEmpty()) {
                            DialogManager.getInstance().showRemoveAccountPopup(this, String.format(getString(R.string.are_you_sure_want_to_delete_the_account_new), PreferenceUtil.getStringValue(this, AppConstants.USER_EMAIL)), new InterfaceTwoBtnCallback() {
                                @Override
                                public void onPositiveClick() {
                                    if (AppConstants.isNetworkConnected(SettingMyAccountEdit.this)) {
                                        DialogManager.getInstance().showProgress(SettingMyAccountEdit.this);
                                        // Same request as the routed case below: only the
                                        // Authorization header identifies the account, and success
                                        // is judged by status 200 alone.
                                        Ion.with(SettingMyAccountEdit.this).load("DELETE", PreferenceUtil.getBaseURL(SettingMyAccountEdit.this) + "account/user/remove").setHeader("Authorization", PreferenceUtil.getAuthorization(SettingMyAccountEdit.this)).asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
                                            @Override
                                            public void onCompleted(Exception e, Response<String> result) {
                                                try {
                                                    if (result != null) {
                                                        if (result.getHeaders().code() == 200) {
                                                            DialogManager.getInstance().hideProgress();
                                                            // Success handling matches the invited path: log
                                                            // out, drop the shared caches, then go to the splash
                                                            // screen when the user acknowledges the alert.
                                                            PreferenceUtil.storeBoolPreferenceValue(SettingMyAccountEdit.this, AppConstants.LOGIN_STATUS, false);
                                                            AppConstants.DASHBOARD_RESPONSE = null;
                                                            AppConstants.ROUTER_MAP_RESPONSE = null;
                                                            String msgStr = getString(R.string.account_delete_success);
                                                            DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, msgStr, new InterfaceBtnCallback() {
                                                                @Override
                                                                public void onPositiveClick() {
                                                                    previousScreen(V5SplashScreen.class);
                                                                }

                                                            });
                                                        } else {
                                                            DialogManager.getInstance().hideProgress();
                                                            String msgStr = getString(R.string.junk_msg).replace("CommandIQ", getAppName());
                                                            DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, msgStr, new InterfaceBtnCallback() {
                                                                @Override
                                                                public void onPositiveClick() {
                                                                }

                                                            });
                                                            // Parsed after the alert, so a JSONException here is
                                                            // only logged and the user still sees the generic
                                                            // message.
                                                            JSONObject responseJSONObject = new JSONObject(result.getResult());
                                                            String messageStr = responseJSONObject.getString("errorDesc");
                                                        }
                                                    } else {
                                                        DialogManager.getInstance().hideProgress();
                                                        String msgStr = getString(R.string.request_timeout);
                                                        DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, msgStr, new InterfaceBtnCallback() {
                                                            @Override
                                                            public void onPositiveClick() {
                                                            }

                                                        });
                                                    }
                                                } catch (JSONException e1) {
                                                    e1.printStackTrace();
                                                }
                                            }
                                        });
                                    } else {
                                        DialogManager.getInstance().hideProgress();
                                        DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                                            @Override
                                            public void onPositiveClick() {
                                            }

                                        });
                                    }
                                }

                                @Override
                                public void onNegativeClick() {
                                }

                            });
                        } else {
                            // Owners with a router see an extra warning dialog first. Its positive
                            // button opens the same email confirmation and request as the
                            // no-router branch, so removal takes two confirmations.
                            DialogManager.getInstance().showAlertPopupRemoveRouterAccountCustom(this, getString(R.string.are_you_sure), getString(R.string.remove_account_warn), getString(R.string.yes_remove), getString(R.string.cancel), new InterfaceSelectDeviceTwoBtnCallback() {
                                @Override
                                public void onPositiveClick() {
                                    DialogManager.getInstance().showRemoveAccountPopup(SettingMyAccountEdit.this, String.format(getString(R.string.are_you_sure_want_to_delete_the_account_new), PreferenceUtil.getStringValue(SettingMyAccountEdit.this, AppConstants.USER_EMAIL)), new InterfaceTwoBtnCallback() {
                                        @Override
                                        public void onPositiveClick() {
                                            if (AppConstants.isNetworkConnected(SettingMyAccountEdit.this)) {
                                                DialogManager.getInstance().showProgress(SettingMyAccountEdit.this);
                                                // Same endpoint and header as the no-router branch.
                                                // Only the extra warning dialog before it differs.
                                                Ion.with(SettingMyAccountEdit.this).load("DELETE", PreferenceUtil.getBaseURL(SettingMyAccountEdit.this) + "account/user/remove").setHeader("Authorization", PreferenceUtil.getAuthorization(SettingMyAccountEdit.this)).asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
                                                    @Override
                                                    public void onCompleted(Exception e, Response<String> result) {
                                                        try {
                                                            if (result != null) {
                                                                if (result.getHeaders().code() == 200) {
                                                                    DialogManager.getInstance().hideProgress();
                                                                    // Same logout sequence as the other two paths: login
                                                                    // flag off, shared caches cleared, splash screen
                                                                    // after the alert.
                                                                    PreferenceUtil.storeBoolPreferenceValue(SettingMyAccountEdit.this, AppConstants.LOGIN_STATUS, false);
                                                                    AppConstants.DASHBOARD_RESPONSE = null;
                                                                    AppConstants.ROUTER_MAP_RESPONSE = null;
                                                                    String msgStr = getString(R.string.account_delete_success);
                                                                    DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, msgStr, new InterfaceBtnCallback() {
                                                                        @Override
                                                                        public void onPositiveClick() {
                                                                            previousScreen(V5SplashScreen.class);
                                                                        }

                                                                    });
                                                                } else {
                                                                    DialogManager.getInstance().hideProgress();
                                                                    String msgStr = getString(R.string.junk_msg).replace("CommandIQ", getAppName());
                                                                    DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, msgStr, new InterfaceBtnCallback() {
                                                                        @Override
                                                                        public void onPositiveClick() {
                                                                        }

                                                                    });
                                                                    // As in the other paths, a JSON error here happens
                                                                    // after the alert is up and only reaches
                                                                    // printStackTrace.
                                                                    JSONObject responseJSONObject = new JSONObject(result.getResult());
                                                                    String messageStr = responseJSONObject.getString("errorDesc");
                                                                }
                                                            } else {
                                                                DialogManager.getInstance().hideProgress();
                                                                String msgStr = getString(R.string.request_timeout);
                                                                DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, msgStr, new InterfaceBtnCallback() {
                                                                    @Override
                                                                    public void onPositiveClick() {
                                                                    }

                                                                });
                                                            }
                                                        } catch (JSONException e1) {
                                                            e1.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } else {
                                                DialogManager.getInstance().hideProgress();
                                                DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                                                    @Override
                                                    public void onPositiveClick() {
                                                    }

                                                });
                                            }
                                        }

                                        @Override
                                        public void onNegativeClick() {
                                        }

                                    });
                                }

                                @Override
                                public void onNegativeClick() {
                                }

                            });
                        }
                    }
                } else {
                    // With no connection at tap time, no confirmation dialog is opened at all.
                    DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                        }

                    });
                }
                break;
        }
    }
    /**
     * To validate the fields and hit the api if validation is completed
     */
    private void validateFields() {
        // The keyboard is hidden first so it does not cover the alert that may follow.
        hideSoftKeyboard(this);
        String fnStr = mFirstNameEdit.getText().toString().trim();
        String LNStr = mLastNameEdit.getText().toString().trim();
        String emailIDStr = mEmailIDEdit.getText().toString();
        String pwdStr = mPasswordEdt.getText().toString().trim();

        // Checks run in order and only the first failure is reported. The failing field takes
        // focus, and this activity serves as the alert's button callback.
        if (fnStr.isEmpty()) {
            mFirstNameEdit.requestFocus();
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.enter_first_name),this);
        }else if (LNStr.isEmpty()) {
            mLastNameEdit.requestFocus();
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.enter_last_name),this);
        } else if (emailIDStr.isEmpty()) {
            mEmailIDEdit.requestFocus();
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.enter_email),this);
        } else if (!PatternMatcherUtil.isEmailValid(emailIDStr)) {
            mEmailIDEdit.requestFocus();
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.enter_valid_email_id),this);
        } else if (pwdStr.isEmpty()) {
            mPasswordEdt.requestFocus();
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.enter_pwd),this);
        } else if (pwdStr.length() < 8) {
            mPasswordEdt.requestFocus();
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.app_pass_contains_eight_char),this);
        } else {
            // The request is sent only when connected. Otherwise the no_internet alert shows and
            // nothing changes.
            if (AppConstants.isNetworkConnected(this)) {
                DialogManager.getInstance().showProgress(this);
                updateAccountAPICall();
            } else {
                DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                    @Override
                    public void onPositiveClick() {
                    }

                });
            }
        }
    }
    /**
     * Re-reads the fields with the same trimming that validateFields used, so the values sent are
     * the values that were checked. The CommonResponse is handled in onRequestSuccess.
     */
    private void updateAccountAPICall() {
        DialogManager.getInstance().showProgress(this);
        APIRequestHandler.getInstance().updateAccAPICALL(mFirstNameEdit.getText().toString().trim(), mLastNameEdit.getText().toString().trim(), mEmailIDEdit.getText().toString(), mPasswordEdt.getText().toString().trim(), this);
    }

    /**
     * Fills the text fields from stored preferences and loads the avatar from the shared dashboard
     * response.
     */
    private void gettingFromPreference() {
        dashboardResponse = AppConstants.DASHBOARD_RESPONSE;
        mEmailIDEdit.setText(PreferenceUtil.getStringValue(this, AppConstants.USER_EMAIL));
        mPasswordEdt.setText(PreferenceUtil.getStringValue(this, AppConstants.USER_PASSWORD));
        mFirstNameEdit.setText(PreferenceUtil.getStringValue(this, AppConstants.USER_FIRSTNAME));
        mLastNameEdit.setText(PreferenceUtil.getStringValue(this, AppConstants.USER_LASTNAME));

        // A present response with an empty avatar URL shows the tinted default circle. Any other
        // case goes to Glide.
        if (null != dashboardResponse && dashboardResponse.getUser().getAvatarURL().isEmpty()) {
            mProfileImg.setImageDrawable(ImageUtil.getColoredDrawable(R.drawable.v5_circle_avatar, SettingMyAccountEdit.this));
        } else {
            try {

                // Glide shows the tinted default as the placeholder while loading and as the image
                // on error, and crops the result to a circle. If dashboardResponse is null,
                // dereferencing it throws inside the try, and the catch sets the default avatar.
                Glide.with(this)
                        .load(dashboardResponse.getUser().getAvatarURL())
                        .apply(new RequestOptions()
                                .placeholder(ImageUtil.getColoredDrawable(R.drawable.v5_circle_avatar, SettingMyAccountEdit.this))
                                .error(ImageUtil.getColoredDrawable(R.drawable.v5_circle_avatar, SettingMyAccountEdit.this))
                                .circleCrop())
                        .into(mProfileImg);
            } catch (Exception e) {
                mProfileImg.setImageDrawable(ImageUtil.getColoredDrawable(R.drawable.v5_circle_avatar, SettingMyAccountEdit.this));
                Log.e(AppConstants.TAG, e.getMessage());
            }
        }
    }

    /**
     * To choose the image source (camera or gallery) for upload
     */
    private void uploadImage() {
        // The positive button opens the camera and the negative button opens the gallery.
        DialogManager.getInstance().showOptionProfilePopupV4(this, getString(R.string.camera), getString(R.string.gallery), getString(R.string.cancel), new InterfaceTwoBtnCallback() {
            @Override
            public void onPositiveClick() {
                captureImage();
            }

            @Override
            public void onNegativeClick() {
                galleryImage();
            }
        });
    }


    //Using Intent with Uri to get the camera image written to a file
    private void captureImage() {
        Intent captureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles image capture, and then nothing is
        // launched.
        if (captureImage.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                //Update the file path
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the provider declared for this app. Otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.jalnenor.smarthome.provider",
                        photoFile);
                // EXTRA_OUTPUT makes the camera write the full image into photoFile, which is why
                // onActivityResult reads imageFilePath instead of the result intent.
                captureImage.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(captureImage, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
            }
        }
        // Cleared once the capture is launched or skipped. onActivityResult sets it again when a
        // photo comes back.
        mUploadSelfieImgPathStr = "";
    }

    /**
     * Creates an empty JPEG in the app's external Pictures directory and records its path in
     * imageFilePath for onActivityResult and fixOrientation.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The file name has the form "IMG_yyyyMMdd_HHmmss_" followed by digits added by
        // createTempFile and the ".jpg" suffix, so two captures in the same second still get
        // different files.
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageFilePath = image.getAbsolutePath();
        return image;
    }
    private void galleryImage() {
        // The pick result's content Uri arrives in data.getData() under
        // GALLERY_IMAGE_REQUEST_CODE.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_IMAGE_REQUEST_CODE);
        mUploadSelfieImgPathStr = "";
    }

    /**
     * Formats the current time as yyyyMMdd_HHmmss with the default locale, for example
     * "20xx0102_030405" style digits.
     */
    private String currentDateFormat() {
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return currentDate.format(new Date());
    }

    /**
     * @param inImage: Bitmap stored in SD file
     * @return File format
     */
    private File storeCameraPhotoInSDCard(Bitmap inImage, String path) {
        // Write file
        File imgfile = new File(path);
        try {
            // Passing false overwrites the file rather than appending to it. The bitmap is written
            // as JPEG at quality 100.
            FileOutputStream fos = new FileOutputStream(imgfile, false);
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Close resources
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs whether or not the write succeeded. It asks the media scanner to index the file as
        // image/jpeg, and the File is returned either way.
        MediaScannerConnection.scanFile(this, new String[]{imgfile.getPath()}, new String[]{"image/jpeg"}, null);
        return imgfile;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are needed after recreation: the Uri for uploads and the camera file path
        // for decoding.
        outState.putParcelable("mPictureFileUri", mPictureFileUri);
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores what onSaveInstanceState stored, so a camera result delivered to a recreated
        // activity can still locate its file.
        mPictureFileUri = savedInstanceState.getParcelable("mPictureFileUri");
        imageFilePath = savedInstanceState.getString("imageFilePath");
    }

    /*************** Permission *********************/
    private boolean checkPermission() {
        // Values left at 0 equal PERMISSION_GRANTED, so any permission not checked on this API
        // level never lands in the list.
        int writePermission = 0, readPermission = 0, mediaPermission = 0, cameraPermission = 0;
        List<String> permissionArray = new ArrayList<>();
        // Below API 23 permissions are granted at install time. The list stays empty and the
        // method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            // Up to API 32 the storage read and write permissions are requested. From API 33
            // READ_MEDIA_IMAGES is requested instead. Camera is checked on every API level from
            // 23.
            if (Build.VERSION.SDK_INT < 33) {
                readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (readPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionArray.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    permissionArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }else if(Build.VERSION.SDK_INT >= 33){
                mediaPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                if (mediaPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionArray.add(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissionArray.add(Manifest.permission.CAMERA);
            }
        }

        // For example, on API 34 with camera granted but media images denied, the list is
        // [READ_MEDIA_IMAGES] and the result comes from askAccessPermission, with 1 passed as the
        // request code.
        if (!permissionArray.isEmpty()) {
            return askAccessPermission(permissionArray, 1, new InterfaceTwoBtnCallback() {
                @Override
                public void onPositiveClick() {
                    // After the user grants access through this dialog, the source chooser opens
                    // directly, without another tap.
                    uploadImage();
                }

                @Override
                public void onNegativeClick() {

                }
            });
        }
        return true;
    }
    /**
     * To upload the captured or picked image
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery intent does not return RESULT_OK and leaves everything
        // unchanged.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    // The photo is decoded from the file the camera wrote, then rotated according
                    // to its EXIF data. If decoding or EXIF reading throws IOException, the error
                    // is printed and the flow continues.
                    bitmap = ImageUtil.getInstance().getBitmap(imageFilePath);
                    fixOrientation();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String timeStr = currentDateFormat();
                // The decoded and rotated bitmap is written back to the same path through
                // ImageUtil, and that file's absolute path becomes the upload path.
                mUploadSelfieImgPathStr = ImageUtil.getInstance().storeCameraPhotoInSDCard(bitmap, imageFilePath, SettingMyAccountEdit.this).getAbsolutePath();
                // The upload needs a connection. Offline, only the no_internet alert shows, and
                // the path stays set without being sent.
                if (AppConstants.isNetworkConnected(this)) {
                    DialogManager.getInstance().showProgress(SettingMyAccountEdit.this);
                    avatarImgAPICall();
                } else {
                    DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                        }

                    });
                }
            }
        } else if (requestCode == GALLERY_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    // The picked content Uri is kept in mPictureFileUri and sent with the upload.
                    mPictureFileUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Queries the MediaStore DATA column for a file-system path. When the provider
                    // returns no cursor, the Uri's own path is used instead.
                    Cursor cursor = getContentResolver().query(mPictureFileUri, filePathColumn, null, null, null);
                    // Move to first row
                    if (cursor == null) {
                        mUploadSelfieImgPathStr = mPictureFileUri.getPath();
                    } else {
                        // Reads the first row, which for a single picked item is the only row,
                        // then closes the cursor.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        mUploadSelfieImgPathStr = cursor.getString(columnIndex);
                        cursor.close();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if (AppConstants.isNetworkConnected(this)) {
                    DialogManager.getInstance().showProgress(SettingMyAccountEdit.this);
                    avatarImgAPICall();
                } else {
                    DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                        }

                    });
                }
            }
        }
    }

    /**
     * Rotates the decoded bitmap so it appears upright, based on the EXIF orientation of the
     * camera file. It must run after bitmap is decoded from imageFilePath.
     */
    public void fixOrientation() throws IOException {
        ExifInterface ei = new ExifInterface(imageFilePath);
        // A missing orientation tag yields ORIENTATION_UNDEFINED, which matches no case and leaves
        // the bitmap unchanged.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Log.d("fcm", "orientation " + orientation);
        // Only the three rotation values are handled. For example, ROTATE_90 turns the bitmap 90
        // degrees, while NORMAL and the flip or transpose values leave it as is.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = TransformationUtils.rotateImage(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = TransformationUtils.rotateImage(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = TransformationUtils.rotateImage(bitmap, 270);
                break;
        }
    }


    /**
     * Handles both API results from this screen, telling them apart by response type.
     */
    @Override
    public void onRequestSuccess(Object response) {
        super.onRequestSuccess(response);
        // The avatar upload finished: the progress dialog is hidden, the change is tracked, and
        // the new image is shown.
        if (response instanceof AvatarResponse) {
            DialogManager.getInstance().hideProgress();
            trackUserActivityInPendo("Admin", "Admin ProfileImageChanged");
            AvatarResponse avatarResponse = (AvatarResponse) response;
            // An empty returned path shows the tinted default circle and leaves the cached avatar
            // URL as it was.
            if (avatarResponse.getFilePath().isEmpty()) {
                mProfileImg.setImageDrawable(ImageUtil.getColoredDrawable(R.drawable.v5_circle_avatar, SettingMyAccountEdit.this));
            } else {
                try {
                    Glide.with(this)
                            .load(avatarResponse.getFilePath())
                            .apply(new RequestOptions()
                                    .placeholder(ImageUtil.getColoredDrawable(R.drawable.v5_circle_avatar, SettingMyAccountEdit.this))
                                    .error(ImageUtil.getColoredDrawable(R.drawable.v5_circle_avatar, SettingMyAccountEdit.this))
                                    .circleCrop())
                            .into(mProfileImg);
                } catch (Exception e) {
                    mProfileImg.setImageDrawable(ImageUtil.getColoredDrawable(R.drawable.v5_circle_avatar, SettingMyAccountEdit.this));
                    Log.e(AppConstants.TAG, e.getMessage());
                }
                // Writes the new URL into the shared dashboard object, so screens reading
                // AppConstants.DASHBOARD_RESPONSE show the new picture. A null response throws
                // here, and the error is only printed.
                try {
                    dashboardResponse.getUser().setAvatarURL(avatarResponse.getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (response instanceof CommonResponse) {
            DialogManager.getInstance().hideProgress();

            DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, getString(R.string.updated_successfully), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {
                    // The values are read from the fields again when the alert is acknowledged,
                    // with the email trimmed this time.
                    String fnStr = mFirstNameEdit.getText().toString().trim();
                    String LNStr = mLastNameEdit.getText().toString().trim();
                    String emailIDStr = mEmailIDEdit.getText().toString().trim();
                    String pwdStr = mPasswordEdt.getText().toString().trim();
                    try {
                        // Updates the shared dashboard user. If the shared response is null, the
                        // exception is printed and the preferences below are still updated.
                        AppConstants.DASHBOARD_RESPONSE.getUser().setFirstName(fnStr);
                        AppConstants.DASHBOARD_RESPONSE.getUser().setLastName(LNStr);
                        AppConstants.DASHBOARD_RESPONSE.getUser().setEmail(emailIDStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The stored email and password must be read before the writes below overwrite
                    // them, because the logout decision compares old values with new ones.
                    String existingEmail = PreferenceUtil.getStringValue(SettingMyAccountEdit.this, AppConstants.USER_EMAIL);
                    String existingPassword = PreferenceUtil.getStringValue(SettingMyAccountEdit.this, AppConstants.USER_PASSWORD);

                    if(!existingPassword.equals(pwdStr)){
                        trackUserActivityInPendo("Admin", "PasswordChanged");
                    }

                    // The new values are stored even when the user is about to be logged out.
                    PreferenceUtil.storeStringValue(SettingMyAccountEdit.this, AppConstants.USER_FIRSTNAME, fnStr);
                    PreferenceUtil.storeStringValue(SettingMyAccountEdit.this, AppConstants.USER_LASTNAME, LNStr);
                    PreferenceUtil.storeStringValue(SettingMyAccountEdit.this, AppConstants.USER_EMAIL, emailIDStr);
                    PreferenceUtil.storeStringValue(SettingMyAccountEdit.this, AppConstants.USER_PASSWORD, pwdStr);
                    if(existingEmail.equalsIgnoreCase(emailIDStr) && existingPassword.equals(pwdStr)) {
                        backScreen();
                    } else {
                        // Logging out clears the login flag and both shared caches so the next
                        // start signs in with the new credentials.
                        PreferenceUtil.storeBoolPreferenceValue(SettingMyAccountEdit.this, AppConstants.LOGIN_STATUS, false);
                        AppConstants.DASHBOARD_RESPONSE = null;
                        AppConstants.ROUTER_MAP_RESPONSE = null;
                        previousScreen(V5SplashScreen.class);
                    }
                }
            });
        }
    }

    @Override
    public void onRequestFailure(Object errorResponse, Throwable t) {
        super.onRequestFailure(errorResponse, t);
        // Only an IOException shows the request_timeout alert here. Other failures are left to the
        // base class handler.
        if (t instanceof IOException) {
            DialogManager.getInstance().showAlertPopup(SettingMyAccountEdit.this, getString(R.string.request_timeout), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {
                }

            });
        }
    }

    @Override
    public void onBackPressed() {
        backScreen();
    }
}
