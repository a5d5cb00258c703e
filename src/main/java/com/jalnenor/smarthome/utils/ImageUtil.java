/*
 * Maps device types and link states to drawable resources, tints drawables and views with the
 * brand colour, and reads or writes a photo bitmap file. The instance methods are reached through
 * one eagerly built object from getInstance, while the colour helpers are static. Each tint call
 * reads the colour again through getPrimaryColor, so a changed preference shows on the next tint.
 */
package com.jalnenor.smarthome.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.jalnenor.smarthome.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Device and link icons, the brand colour (preference "APP_PRIMARY_COLOR", else colorPrimary) and
 * the profile photo file.
 */
public class ImageUtil {
    private static final ImageUtil sImageUtilInstance = new ImageUtil();

    public static ImageUtil getInstance() {
        return sImageUtilInstance;
    }

    /**
     * Icon of a device type; every offline device gets the grey icon.
     */
    public int deviceImg(String type, boolean online) {
        if (!online) {
            return R.drawable.ic_dev_offline;
        }
        // The type is matched by substring after lower-casing in a fixed locale, and the first
        // match in this order wins; for example "Smart TV Phone" becomes "smart tv phone" and gets
        // the phone icon, and a null type falls through to the other icon.
        String t = type == null ? "" : type.toLowerCase(Locale.US);
        if (t.contains("phone")) {
            return R.drawable.ic_dev_phone;
        } else if (t.contains("tablet")) {
            return R.drawable.ic_dev_tablet;
        } else if (t.contains("tv")) {
            return R.drawable.ic_dev_tv;
        } else if (t.contains("computer")) {
            return R.drawable.ic_dev_computer;
        }
        return R.drawable.ic_dev_other;
    }

    /**
     * Link icon: wifi or wired when connected, else the disconnected icon.
     */
    public int connectedStatusViaRouterImg(boolean connected, String ifType) {
        if (!connected) {
            return R.drawable.ic_link_none;
        }
        // Any ifType other than "wifi" in any case, null included, counts as wired.
        return "wifi".equalsIgnoreCase(ifType) ? R.drawable.ic_link_wifi : R.drawable.ic_link_wired;
    }

    public Bitmap getBitmap(String path) throws IOException {
        // decodeFile returns null instead of throwing for a missing or undecodable file, so that
        // case becomes an IOException here.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + path);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as JPEG to path (a cache file when path is null) and returns that file;
     * a null bitmap leaves the file as it is.
     */
    public File storeCameraPhotoInSDCard(Bitmap bitmap, String path, Context context) {
        // Without a path every call uses the same cache file name, so a later photo overwrites the
        // earlier one.
        File file = path != null ? new File(path) : new File(context.getCacheDir(), "photo.jpg");
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality is 90 on the 0 to 100 scale; a write failure is only printed, and the
                // file is still returned.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static Drawable getColoredDrawable(int res, Context context) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable drawable = context.getDrawable(res).mutate();
        drawable.setTint(getPrimaryColor(context));
        return drawable;
    }

    public static void changeIconColor(ImageView imageView, Context context) {
        if (imageView.getDrawable() != null) {
            imageView.getDrawable().mutate().setTint(getPrimaryColor(context));
        }
    }

    public static void changeDrawableColor(View view, Context context) {
        Drawable background = view.getBackground();
        // A GradientDrawable shape gets its fill colour set directly; any other background is
        // tinted, and a view without a background is left alone.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(getPrimaryColor(context));
        } else if (background != null) {
            background.mutate().setTint(getPrimaryColor(context));
        }
    }

    public static int getPrimaryColor(Context context) {
        try {
            // An absent key reads as an empty string, and that or any malformed value makes
            // parseColor throw an unchecked exception, which is caught to fall back to
            // colorPrimary.
            return Color.parseColor(PreferenceUtil.getStringValue(context, "APP_PRIMARY_COLOR"));
        } catch (RuntimeException e) {
            return context.getColor(R.color.colorPrimary);
        }
    }
}
