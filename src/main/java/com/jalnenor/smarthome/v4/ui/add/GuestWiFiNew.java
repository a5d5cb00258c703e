/*
 * Shows the details of one secondary Wi-Fi network (guest, work-from-home or custom) and lets the
 * user share its credentials as text plus a QR image. On creation it refreshes the API base URL
 * and draws a provisional layout from AppConstants.GUEST_WIFI_TYPE. If online, it also requests
 * the single network by the event id in AppConstants.SECONDARY_NETWORK. Replies come back through
 * onRequestSuccess: the network reply is stored and triggers a request for encryption types, whose
 * reply builds a name-to-value map and then calls setData to fill the detail rows. Sharing runs
 * through a QR dialog, a media permission check, a JPEG written to the cache directory and exposed
 * through FileProvider, and a chooser for ACTION_SEND; editing hands the network's event id to
 * V5AddNetwork through AppConstants.GUEST_WIFI_ID.
 */
package com.jalnenor.smarthome.v4.ui.add;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.EncryptionTypeEntity;
import com.jalnenor.smarthome.output.model.EncryptionTypeResponse;
import com.jalnenor.smarthome.output.model.GuestWifiEntity;
import com.jalnenor.smarthome.output.model.GuestWifiResponse;
import com.jalnenor.smarthome.output.model.SecondaryNetEntity;
import com.jalnenor.smarthome.output.model.SecondaryNetwSingleResponse;
import com.jalnenor.smarthome.output.model.SecondaryNetworkResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DateUtil;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceEdtBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceTwoBtnCallback;
import com.jalnenor.smarthome.utils.LocaleHelper;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.utils.TextUtil;
import com.jalnenor.smarthome.v5.V5AddNetwork;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import net.glxn.qrgen.android.QRCode;

/**
 * Activity whose working state is the loaded network in secondaryNetworkResponseNew and the
 * encryption lookup built from the server's list; both stay null until their replies arrive.
 */
public class GuestWiFiNew extends BaseActivity {
    @BindView(R.id.guest_wifi_parent_lay)
    RelativeLayout mGuestWiFiParentLay;
    @BindView(R.id.guest_wifi_header_bg_lay)
    RelativeLayout mGuestWiFiHeaderBgLay;

    @BindView(R.id.wifi_pwd_txt)
    TextView mPlaceholder;

    /**
     * Row shown only for guest networks (type 1) and hidden for type 2 and all other types, both
     * in initView and again in setData.
     */
    @BindView(R.id.speedtest_lay)
    RelativeLayout durationLay;

    /**
     * Set when an entry of the encryption list has the value held in mSelectedEncryptionType; if
     * no entry does, the first listed entry becomes the default.
     */
    private boolean isSelectedEncryptionBool;
    /**
     * mEncryptionTypeInt holds the chosen encryption value; mSelectedEncryptionType is the value
     * searched for, starting at 0 and reset to 0 when nothing matches.
     */
    private int mEncryptionTypeInt, mSelectedEncryptionType;
    /**
     * Display name to encryption value in server order; if two descriptions capitalise to the same
     * name, the later value overwrites the earlier while the list below keeps both names.
     */
    private LinkedHashMap<String, Integer> mEncryptionTypeHasMap;
    /**
     * Display names in the order they were added, so index 0 is the first entry kept from the
     * server's list.
     */
    private ArrayList<String> mEncryptionTypStrArrList;

    @BindView(R.id.header_txt)
    TextView mHeaderTxt;
    @BindView(R.id.edit_lay)
    RelativeLayout mEditLay;


    @BindView(R.id.home_wifi_txt)
    TextView mSSIDtxt;

    @BindView(R.id.security_type_txt)
    TextView mSecurityTypeTxt;

    /**
     * Priority (smart QoS) row; shown only for non-guest networks when bandwidth shaping is off
     * and the CIEP, speed-test-by-country, smart-QoS and people-visible flags are all set.
     */
    @BindView(R.id.prior_lay)
    RelativeLayout priorLay;

    @BindView(R.id.prior_value_txt)
    TextView mPriorityValueTxt;

    @BindView(R.id.pwd_edt)
    TextView mPwdEdt;
    @BindView(R.id.pwd_lay)
    RelativeLayout mPwdLay;
    /**
     * Eye icon whose Integer tag records the password visibility state that onClick toggles.
     */
    @BindView(R.id.pwd_show_img)
    ImageView mPwdShowImg;

    @BindView(R.id.duration_value_txt)
    TextView mDurationValueTxt;

    @BindView(R.id.bands_value_txt)
    TextView mBandValueTxt;

    @BindView(R.id.network_type_value_txt)
    TextView mNetworkType;

    @BindView(R.id.isolation_value_txt)
    TextView mIsolationValueTxt;


    @BindView(R.id.share_txt)
    TextView mShareTxt;

    @BindView(R.id.share_lay)
    LinearLayout share_lay;

    @BindView(R.id.mapImg)
    ImageView mapImg;
    /**
     * Network loaded from the single-network request; null until that reply arrives, which the
     * share and edit handlers must allow for.
     */
    private SecondaryNetwSingleResponse secondaryNetworkResponseNew;

    /**
     * Format for start and end times in the shared text; initView replaces this default with a
     * language-specific pattern before any share can run.
     */
    public SimpleDateFormat GUEST_NETWORK_DATE_TIME_FORMAT_SHARE = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_guest_wifi_new);
        // Copies the saved base URL into the shared constant and refreshes the request handler
        // before initView issues its first request, so that request goes to the saved server.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        initView();
        // Theming runs after initView because it uses views bound there by ButterKnife.
        setCustomTheme();
    }

    /**
     * Applies BaseActivity's theme colours to the share button background, the map icon and the
     * share label.
     */
    private void setCustomTheme() {
        changeDrawableColor(share_lay);
        changeIconColor(mapImg);
        changeTextColor(mShareTxt);
    }


    /**
     * Returns true when every media permission the share image needs is already held; otherwise
     * asks for them through BaseActivity and returns that call's result. Below API 23 nothing is
     * checked, API 23 to 32 needs read and write external storage, and API 33 or later needs
     * READ_MEDIA_IMAGES.
     */
    private boolean askPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                int hasReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int hasWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!(hasReadPermission == PackageManager.PERMISSION_GRANTED))
                    permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!(hasWritePermission == PackageManager.PERMISSION_GRANTED))
                    permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!(ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == android.content.pm.PackageManager.PERMISSION_GRANTED)) {
                    permissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
        }

        if (permissionsNeeded.isEmpty()) {
            return true;
        } else {
            // Request code 1; a positive answer retries the whole share with shareExternal(1),
            // which checks the permissions again, and a negative answer leaves the screen.
            return askAccessPermission(permissionsNeeded, 1, new InterfaceTwoBtnCallback() {
                @Override
                public void onPositiveClick() {
                    shareExternal(1);
                }

                @Override
                public void onNegativeClick() {
                    onBackPressed();
                }
            });
        }
    }


    /**
     * Builds the share text and a QR image for the loaded network and opens a chooser; when
     * permissions are missing it does nothing now and relies on the permission callback to call it
     * again. Needs secondaryNetworkResponseNew to be loaded.
     */
    private void shareExternal(int networkType) {
        if (askPermissions()) {
            String shareText = "\n" + getString(R.string.guest_wifi_1) + "\n\n" +
                    getString(R.string.guest_wifi_2) + "\n\n" +
                    getString(R.string.guest_wifi_3) + "\n\n";
            // Only guest networks (type 1) with a fixed end get start and end lines; indefinite
            // guest networks and other types add nothing here.
            if (secondaryNetworkResponseNew.getType() == 1)
                shareText += secondaryNetworkResponseNew.isIndefinite() ? "" :
                        getString(R.string.guest_wifi_5) + " " +
                                DateUtil.getCustomDateAndTimeFormat(secondaryNetworkResponseNew.getDuration().getStartTime(), GUEST_NETWORK_DATE_TIME_FORMAT_SHARE) + "\n" +
                                getString(R.string.guest_wifi_6) + " " +
                                DateUtil.getCustomDateAndTimeFormat(secondaryNetworkResponseNew.getDuration().getEndTime(), GUEST_NETWORK_DATE_TIME_FORMAT_SHARE) + "\n";
            shareText = shareText +
                    "SSID : " + secondaryNetworkResponseNew.getSsid();
            // The password line is added only when the network has encryption; type 0 is treated
            // as an open network.
            if (secondaryNetworkResponseNew.getEncryptionType()!=0)
                shareText += "\n" +
                        getString(R.string.guest_wifi_7) + " " + secondaryNetworkResponseNew.getPassword();


            // The QR type field is keyed on the password rather than on the encryption type: an
            // empty password gives None, and anything else gives the WPA string.
            String TypeEncryption = secondaryNetworkResponseNew.getPassword().isEmpty() ? "None" : getString(R.string.wpa);
            // Builds the standard Wi-Fi join payload, for example SSID Home and password abc give
            // "WIFI:S:Home;T:<wpa string>;P:abc;". Characters such as ';' in the SSID or password
            // are escaped with a backslash.
            String qrcodevalue = String.format("WIFI:S:%1$s;T:%2$s;P:%3$s;", DialogManager.qrEscape(secondaryNetworkResponseNew.getSsid()), TypeEncryption, DialogManager.qrEscape(secondaryNetworkResponseNew.getPassword()));

            // 140 dp converted to pixels for the screen density, e.g. 420 px at density 3.0; the
            // int cast drops any fraction.
            float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());
            Bitmap bitmap = QRCode.from(qrcodevalue).withSize((int) pixels, (int) pixels).withCharset("UTF-8").bitmap();

            // The bitmap is written to a file because the send intent carries it as a content URI.
            Uri uri = getImageUriFromCacheDir(bitmap);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // The MIME type is resolved by the FileProvider from the .jpeg file name, so receiving
            // apps see an image type.
            shareIntent.setDataAndType(uri, this.getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The subject follows the server type: 1 is guest, 2 is work from home, and anything
            // else is custom.
            if (secondaryNetworkResponseNew.getType() == 1) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.guest_network_new_subject));
            } else if (secondaryNetworkResponseNew.getType() == 2) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.work_from_home_network_subject));
            } else {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.custom_network_subject));
            }
            // Lets the receiving app read the cache file through the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 200 marks this chooser's result.
            startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.share_network_details)), 200);
        }
    }


    /**
     * Writes the bitmap as a quality-100 JPEG under cacheDir/images and returns a FileProvider
     * content URI for it.
     */
    private Uri getImageUriFromCacheDir(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


        // Names have one-second resolution, so two shares within the same second target the same
        // file; createNewFile then returns false and FileOutputStream overwrites it.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy-HH:mm:ss", Locale.getDefault());

        Date date = new Date(System.currentTimeMillis());
        String imgName = formatter.format(date);

        File directory = new File(getCacheDir(), "images");
        File imagePath = new File(directory, getString(R.string.app_name) + getString(R.string.hyphen_sym) + imgName + ".jpeg");

        try {
            // The mkdir and createNewFile results are ignored, so an existing directory or file is
            // reused.
            boolean hasFile = directory.mkdir();

            hasFile = imagePath.createNewFile();

            FileOutputStream fos = new FileOutputStream(imagePath);
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            // Any I/O failure is rethrown unchecked, which ends the share.
            throw new RuntimeException(e);
        }
        // The authority must match a provider declared for the app, and FileProvider throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        return FileProvider.getUriForFile(this, "com.jalnenor.smarthome.provider", imagePath);
    }

    /**
     * Other route for the image: inserts the bitmap into the shared MediaStore image collection
     * under a timestamped title and parses the returned location string into a Uri.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy-HH:mm:ss", Locale.getDefault());

        Date date = new Date(System.currentTimeMillis());
        String imgName = formatter.format(date);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, getString(R.string.app_name) + getString(R.string.hyphen_sym) + imgName, null);
        return Uri.parse(path);
    }

    /**
     * Binds views, starts the load and draws a provisional layout; it must run after
     * setContentView so that ButterKnife can find the views.
     */
    private void initView() {
        AppConstants.TAG = getClass().getSimpleName();
        ButterKnife.bind(this);
        setupUI(mGuestWiFiParentLay);
        setHeaderView();
        mPwdEdt.setTransformationMethod(mPwdShowImg.getTag().equals(1) ? null : new PasswordTransformationMethod());
        // When offline, only an alert is shown and no request is made, so the network stays null
        // and share and edit have nothing to act on.
        if (AppConstants.isNetworkConnected(this)) {
            DialogManager.getInstance().showProgress(this);
            secondarySingleAPICall();
        } else
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });

        // The layout is first drawn from the type stored on the previous screen; setData later
        // redraws it from the server's type.
        if (AppConstants.GUEST_WIFI_TYPE == 2) {
            mNetworkType.setText(getString(R.string.work_from_home));
            durationLay.setVisibility(View.GONE);

            if (!AppConstants.FEATURES.isBwShapingOn() && AppConstants.CIEP_ENABLED && AppConstants.FEATURES.isSpeedtestByCountry() && AppConstants.SMART_QOS_ENABLED && AppConstants.DASHBOARD_RESPONSE.isPeopleVisible()) {
                priorLay.setVisibility(View.VISIBLE);
            } else {
                priorLay.setVisibility(View.GONE);
            }


        } else if (AppConstants.GUEST_WIFI_TYPE == 1) {
            mNetworkType.setText(getString(R.string.guest));
            durationLay.setVisibility(View.VISIBLE);
            priorLay.setVisibility(View.GONE);

        } else {
            mNetworkType.setText(getString(R.string.custom_new));
            durationLay.setVisibility(View.GONE);
            if (!AppConstants.FEATURES.isBwShapingOn() && AppConstants.CIEP_ENABLED && AppConstants.FEATURES.isSpeedtestByCountry() && AppConstants.SMART_QOS_ENABLED && AppConstants.DASHBOARD_RESPONSE.isPeopleVisible()) {
                priorLay.setVisibility(View.VISIBLE);
            } else {
                priorLay.setVisibility(View.GONE);
            }
        }
        // Marks the password as hidden so the first tap on the eye icon takes the reveal branch in
        // onClick.
        mPwdShowImg.setTag(1);


        // French uses day-first 24-hour times; every other language gets month-first 12-hour times
        // with an AM/PM marker.
        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("fr"))
            GUEST_NETWORK_DATE_TIME_FORMAT_SHARE = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
        else
            GUEST_NETWORK_DATE_TIME_FORMAT_SHARE = new SimpleDateFormat("MMM dd, yyyy, hh:mm aa", Locale.getDefault());

    }

    /**
     * Hides the title text and shows the edit button in the header.
     */
    private void setHeaderView() {
        mHeaderTxt.setVisibility(View.GONE);
        mEditLay.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the detail rows from secondaryNetworkResponseNew; on the normal load path it is called
     * only after the encryption map is built, which the security name lookup needs.
     */
    private void setData() {
        mSSIDtxt.setText(secondaryNetworkResponseNew.getSsid());

        mPwdEdt.setText(secondaryNetworkResponseNew.getPassword());
        // An indefinite network shows the endless label; otherwise start and end go on two lines,
        // day-first with 24 hours in French and month-first with AM/PM in other languages.
        if (secondaryNetworkResponseNew.isIndefinite()) {
            mDurationValueTxt.setText(getString(R.string.endless_v4));
        } else {
            SimpleDateFormat simpleDateFormatOld;
            if (LocaleHelper.getLanguage(this).equalsIgnoreCase("fr"))
                simpleDateFormatOld = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
            else
                simpleDateFormatOld = new SimpleDateFormat("MMM dd yyyy, hh:mm aa", Locale.getDefault());

            String start = simpleDateFormatOld.format(secondaryNetworkResponseNew.getDuration().getStartTime());
            String end = simpleDateFormatOld.format(secondaryNetworkResponseNew.getDuration().getEndTime());

            mDurationValueTxt.setText(start + "\n" + end);
        }
        // Encryption 0 is treated as open: the password row is hidden and the security label reads
        // None.
        if (secondaryNetworkResponseNew.getEncryptionType() == 0) {
            mPwdLay.setVisibility(View.GONE);
            mSecurityTypeTxt.setText(getString(R.string.none));

        } else {
            mPwdLay.setVisibility(View.VISIBLE);
            // Looks the name up in the encryption map by value; if the lookup throws, the error is
            // printed and the label keeps its earlier text.
            try {
                mSecurityTypeTxt.setText(TextUtil.getKeyByValue(mEncryptionTypeHasMap, secondaryNetworkResponseNew.getEncryptionType()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Redraws the type-dependent rows from the server's type, which may differ from the type
        // used in initView.
        if (secondaryNetworkResponseNew.getType() == 2) {
            mNetworkType.setText(getString(R.string.work_from_home));
            durationLay.setVisibility(View.GONE);


            if (!AppConstants.FEATURES.isBwShapingOn() && AppConstants.CIEP_ENABLED && AppConstants.FEATURES.isSpeedtestByCountry() && AppConstants.SMART_QOS_ENABLED && AppConstants.DASHBOARD_RESPONSE.isPeopleVisible()) {
                priorLay.setVisibility(View.VISIBLE);
            } else {
                priorLay.setVisibility(View.GONE);
            }

        } else if (secondaryNetworkResponseNew.getType() == 1) {
            mNetworkType.setText(getString(R.string.guest));
            durationLay.setVisibility(View.VISIBLE);
            priorLay.setVisibility(View.GONE);
        } else {
            mNetworkType.setText(getString(R.string.custom_new));
            durationLay.setVisibility(View.GONE);
            if (!AppConstants.FEATURES.isBwShapingOn() && AppConstants.CIEP_ENABLED && AppConstants.FEATURES.isSpeedtestByCountry() && AppConstants.SMART_QOS_ENABLED && AppConstants.DASHBOARD_RESPONSE.isPeopleVisible()) {
                priorLay.setVisibility(View.VISIBLE);
            } else {
                priorLay.setVisibility(View.GONE);
            }


        }
        // Type mapping: types 1 to 3 are dual band, types 4, 5 and 6 each a single band, and
        // anything else is empty.
        if (secondaryNetworkResponseNew.getType() == 1 || secondaryNetworkResponseNew.getType() == 2 || secondaryNetworkResponseNew.getType() == 3) {
            mBandValueTxt.setText("2.4GHz, 5GHz");
        } else if (secondaryNetworkResponseNew.getType() == 6) {
            mBandValueTxt.setText("6GHz");
        } else if (secondaryNetworkResponseNew.getType() == 5) {
            mBandValueTxt.setText("5GHz");
        } else if (secondaryNetworkResponseNew.getType() == 4) {
            mBandValueTxt.setText("2.4GHz");
        } else {
            mBandValueTxt.setText("");
        }


        // getBandText prefers the network's band flags and falls back to the type only when no
        // flag is set.
        mBandValueTxt.setText(getBandText(
                secondaryNetworkResponseNew.isBand24(),
                secondaryNetworkResponseNew.isBand5(),
                secondaryNetworkResponseNew.isBand6(),
                secondaryNetworkResponseNew.getType()
        ));


        // Smart QoS and isolation each show On in the success colour or Off in grey.
        mPriorityValueTxt.setText(secondaryNetworkResponseNew.isSmartQos() ? getString(R.string.on) : getString(R.string.off_small));
        mPriorityValueTxt.setTextColor(secondaryNetworkResponseNew.isSmartQos() ? getResources().getColor(R.color.success_600) : getResources().getColor(R.color.blaCK_400));

        mIsolationValueTxt.setText(secondaryNetworkResponseNew.isIsolated() ? getString(R.string.on) : getString(R.string.off_small));
        mIsolationValueTxt.setTextColor(secondaryNetworkResponseNew.isIsolated() ? getResources().getColor(R.color.success_600) : getResources().getColor(R.color.blaCK_400));


    }

    /**
     * Joins the set bands in the fixed order 2.4, 5, 6, adding a comma only when something comes
     * before; e.g. 2.4 and 6 set gives "2.4GHz, 6GHz". With no flags set, types 4, 5 and 6 map to
     * one band and any other type, such as 3, gives "2.4GHz, 5GHz".
     */
    private String getBandText(boolean is24, boolean is5, boolean is6, int type) {
        if (is24 || is5 || is6) {
            StringBuilder bandsBuilder = new StringBuilder();

            if (is24) {
                bandsBuilder.append("2.4GHz");
            }
            if (is5) {
                if (bandsBuilder.length() != 0) {
                    bandsBuilder.append(", ");
                }
                bandsBuilder.append("5GHz");
            }
            if (is6) {
                if (bandsBuilder.length() != 0) {
                    bandsBuilder.append(", ");
                }
                bandsBuilder.append("6GHz");
            }

            return bandsBuilder.toString();
        } else {
            // No band flags set: fall back to the network type
            return type == 6 ? "6GHz" :
                    type == 5 ? "5GHz" :
                            type == 4 ? "2.4GHz" :
                                    "2.4GHz, 5GHz";
        }
    }

    /**
     * Requests the guest Wi-Fi list; the GuestWifiResponse branch of onRequestSuccess handles the
     * reply.
     */
    private void guestAPICall() {
        sysOut(PreferenceUtil.getAuthorization(this));
        APIRequestHandler.getInstance().guestWifiListAPICall(this);
    }

    /**
     * Shows progress; the EncryptionTypeResponse branch hides it once the map is built.
     */
    private void encryptionTypeAPICall() {
        DialogManager.getInstance().showProgress(this);
        APIRequestHandler.getInstance().encryptionTypeAPICall(this);
    }

    /**
     * Requests one network by the event id in AppConstants.SECONDARY_NETWORK; the reply arrives as
     * a SecondaryNetwSingleResponse.
     */
    private void secondarySingleAPICall() {
        APIRequestHandler.getInstance().getSecoNetSingleResAPICall(this, AppConstants.SECONDARY_NETWORK.getEventId());
    }

    /**
     * One handler for header and row taps, dispatched by view id; header_layout is bound here but
     * has no case, so its taps do nothing.
     */
    @OnClick({R.id.back_lay, R.id.pwd_show_img, R.id.share_lay, R.id.edit_lay, R.id.header_layout})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_lay:
                onBackPressed();
                break;

            case R.id.pwd_show_img:
                // Tag 1 means the password is currently hidden
                mPwdEdt.setTransformationMethod(mPwdShowImg.getTag().equals(1) ? null : new PasswordTransformationMethod());
                mPwdShowImg.setImageResource(mPwdShowImg.getTag().equals(1) ? R.drawable.pwd_hide_grey_icon : R.drawable.pwd_unhide_grey_icon);
                mPwdShowImg.setTag(mPwdShowImg.getTag().equals(1) ? 0 : 1);
                break;


            case R.id.share_lay:
                // Nothing to share until the network has loaded (offline or still waiting).
                if (secondaryNetworkResponseNew == null) break;
                // The QR dialog's confirm action starts the external share with the network's
                // type.
                DialogManager.getInstance().showQRcodeV4(this, secondaryNetworkResponseNew, new InterfaceEdtBtnCallback() {
                    @Override
                    public void onPositiveClick(String value) {
                        shareExternal(secondaryNetworkResponseNew.getType());

                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
                break;

            case R.id.edit_lay:
                try {
                    // Hands the event id to V5AddNetwork through a shared constant; if the network
                    // has not loaded, the null dereference is caught and the tap does nothing.
                    AppConstants.GUEST_WIFI_ID = secondaryNetworkResponseNew.getEventId();
                    nextScreen(V5AddNetwork.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object object) {
        super.onRequestSuccess(object);
        // The encryption list is requested after the single-network reply; its handler builds the
        // lookup, sets the security label, hides progress and fills the screen.
        if (object instanceof EncryptionTypeResponse) {
            ArrayList<EncryptionTypeEntity> encryptionTypeEntityArrList = ((EncryptionTypeResponse) object).getTypes();
            // New collections are created on each reply, so a repeated reply replaces the lookup
            // rather than adding to it.
            mEncryptionTypeHasMap = new LinkedHashMap<>();
            mEncryptionTypStrArrList = new ArrayList<>();
            for (int i = 0; i < encryptionTypeEntityArrList.size(); i++) {
                // && binds tighter than ||: when mSelectedEncryptionType is not -1 every entry is
                // kept, and only when it is -1 are entries described as None (localised or
                // literal) skipped.
                if (mSelectedEncryptionType != -1 || mSelectedEncryptionType == -1
                        && !encryptionTypeEntityArrList.get(i).getDescription(this).equalsIgnoreCase(getString(R.string.none))
                        && !encryptionTypeEntityArrList.get(i).getDescription(this).equalsIgnoreCase("None")) {
                    String value = encryptionTypeEntityArrList.get(i).getDescription(this);
                    try {
                        // Capitalises the first letter, e.g. wpa2 becomes Wpa2; an empty
                        // description throws and is stored under an empty name.
                        value = value.substring(0, 1).toUpperCase() + value.substring(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        value = "";
                    }
                    mEncryptionTypeHasMap.put(value, encryptionTypeEntityArrList.get(i).getValue());
                    mEncryptionTypStrArrList.add(value);
                    // Remembers the value that matches the preselected type.
                    if (mSelectedEncryptionType == encryptionTypeEntityArrList.get(i).getValue()) {
                        isSelectedEncryptionBool = true;
                        mEncryptionTypeInt = encryptionTypeEntityArrList.get(i).getValue();
                    }
                }
            }
            // With no match, the first kept entry becomes the choice; an empty list leaves both
            // values unchanged.
            if (!isSelectedEncryptionBool && mEncryptionTypStrArrList.size() > 0) {
                mSelectedEncryptionType = 0;
                mEncryptionTypeInt = mEncryptionTypeHasMap.get(mEncryptionTypStrArrList.get(0));
            }
            try {

                // Any exception from this lookup, including a missing network, is printed and
                // ignored.
                mSecurityTypeTxt.setText(TextUtil.getKeyByValue(mEncryptionTypeHasMap, secondaryNetworkResponseNew.getEncryptionType()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            DialogManager.getInstance().hideProgress();

            setData();

        } else if (object instanceof GuestWifiResponse) {
            // Finds the first entry whose name equals GUEST_WIFI_ID, ignoring case, and stores it
            // in a shared constant; with no match the earlier value stays.
            ArrayList<GuestWifiEntity> networkResponses = ((GuestWifiResponse) object).getWifis();
            for (GuestWifiEntity r : networkResponses) {
                if (r.getGuestWifiName().equalsIgnoreCase(AppConstants.GUEST_WIFI_ID)) {
                    AppConstants.GUEST_WIFI_DETAILS = r;
                    break;
                }
            }
            setData();
            DialogManager.getInstance().hideProgress();
        } else if (object instanceof SecondaryNetworkResponse) {
            DialogManager.getInstance().hideProgress();
            SecondaryNetworkResponse response = (SecondaryNetworkResponse) object;
            if (response.getWifis().size() > 0) {
                SecondaryNetEntity secondaryNetEntity = response.getWifis().get(0);
                // Only the first entry is read, and its getBand5 value becomes the band label.
                mBandValueTxt.setText(secondaryNetEntity.getBand5());
            }
        } else if (object instanceof SecondaryNetwSingleResponse) {
            // The stored network is read by setData when the encryption reply arrives; the
            // progress shown in initView stays up until then.
            encryptionTypeAPICall();
            secondaryNetworkResponseNew = (SecondaryNetwSingleResponse) object;

        }
    }

    /**
     * Routes back navigation, including the permission-denied path, through BaseActivity's
     * backScreen.
     */
    @Override
    public void onBackPressed() {
        backScreen();
    }
}
