/*
 * Shows a screen whose text contains a tappable phrase that opens a specific external app, or its
 * store page when that app is not installed. onCreate inflates the layout and refreshes the shared
 * API base URL from saved preferences. initView then binds the views, marks a locale-dependent
 * range of the localized string as the link, and schedules the header resize. The back button and
 * the system back key both end in backScreen.
 */
package com.jalnenor.smarthome.v5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.LocaleHelper;
import com.jalnenor.smarthome.utils.NumberUtil;
import com.jalnenor.smarthome.utils.PreferenceUtil;

public class V5TrywithAlexa extends BaseActivity {
    @BindView(R.id.alexa_things_try_parent_lay)
    ViewGroup mAlexaViewGroup;
    @BindView(R.id.alexa_link_txt)
    TextView mAlexaColorTxt;
    @BindView(R.id.things_try_header_bg_lay)
    RelativeLayout mAlexaHeaderBgLay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v5_trywith_alexa);
        // Updates the process-wide base URL from preferences and then tells the request handler to
        // refresh; this activity makes no requests itself.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        // initView must follow setContentView, because ButterKnife.bind looks the views up in the
        // inflated layout.
        initView();
    }

    @OnClick({R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;

        }
    }

    /**
     * Back goes to backScreen rather than the default behaviour, so the key and back_btn act the
     * same.
     */
    @Override
    public void onBackPressed() {
        backScreen();
    }

    private void initView() {
        ButterKnife.bind(this);
        setupUI(mAlexaViewGroup);
        // On tap, the app is launched in a new task if the package manager returns a launch intent
        // for its package. Otherwise the market: URI is opened, and if no activity can handle
        // that, the web store URL is tried.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//null pointer check in case package name was not found
                        startActivity(launchIntent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.amazon.dee.app"));
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app"));
                    startActivity(intent);
                }
            }

            // Keeps the span's link colour but removes the underline that ClickableSpan draws by
            // default.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        Spannable spannableString = new SpannableString(
                getString(R.string.alexa_download_app));

        // Span bounds are character indices into the translated string and differ for fr, es, de
        // and every other language; the end is exclusive, so 59..68 covers 9 characters. If the
        // current locale's string is shorter than the end index, setSpan throws and the catch logs
        // it. The text, link colour and header sizing are then all skipped, so editing a
        // translation means moving its indices too.
        try {
            if (LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                spannableString.setSpan(clickableSpan, 82, 101, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (LocaleHelper.getLanguage(this).equalsIgnoreCase("es")) {
                spannableString.setSpan(clickableSpan, 60, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if(LocaleHelper.getLanguage(this).equalsIgnoreCase("de")) {
                spannableString.setSpan(clickableSpan, 85, 94, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(clickableSpan, 59, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mAlexaColorTxt.setText(spannableString);
            // LinkMovementMethod is what passes taps to the span; without it the text is drawn but
            // does not react.
            mAlexaColorTxt.setMovementMethod(LinkMovementMethod.getInstance());
            mAlexaColorTxt.setLinkTextColor(getResources().getColor(R.color.alexa_link_bg));
            setHeaderView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting to the header runs the resize after the current layout pass. The height is the
     * size55 dimension plus the status bar height, and that status bar height becomes the top
     * padding. For example, 165px plus a 72px status bar gives a 237px header whose content starts
     * 72px down.
     */
    private void setHeaderView() {
        mAlexaHeaderBgLay.post(new Runnable() {
            @Override
            public void run() {
                int heightFooterHeader = getResources().getDimensionPixelSize(R.dimen.size55);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightFooterHeader + NumberUtil.getInstance().getStatusBarHeight(V5TrywithAlexa.this));
                mAlexaHeaderBgLay.setLayoutParams(params);
                mAlexaHeaderBgLay.setPadding(0, NumberUtil.getInstance().getStatusBarHeight(V5TrywithAlexa.this), 0, 0);
            }
        });
    }
}
