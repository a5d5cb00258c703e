/*
 * Drives the account edit screen against the test server kept by CloudTest, whose JSON state the
 * tests both seed and inspect. openSignedIn stores a password, a token and the login flag in
 * preferences, then reaches the screen from home, which loads the account into the form. Each test
 * edits fields or taps Done, the photo, the eye icon or remove. It then checks the server's user
 * object, the latest alert text, stored preferences, and whether the screen finishes and restarts
 * at the splash screen. assertSignedOutToStart bundles the sign-out checks shared by several
 * tests.
 */
package com.jalnenor.smarthome.v4;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v5.V5SplashScreen;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class MyAccountTest extends CloudTest {

    /**
     * The email the seeded server account is expected to load into the form.
     */
    private static final String EMAIL = "dana.reyes@example.com";

    /** The sign-in's session and the password My account stored; home loads the account's name, email and referrer. */
    private SettingMyAccountEdit openSignedIn() {
        PreferenceUtil.storeStringValue(app, AppConstants.USER_PASSWORD, "Secret#123");
        PreferenceUtil.storeStringValue(app, AppConstants.AUTHORIZATION, "token-1");
        PreferenceUtil.storeBoolPreferenceValue(app, AppConstants.LOGIN_STATUS, true);
        // The preferences are written before navigating so the screen opens already signed in. The
        // form's password field is later compared with "Secret#123".
        return fromHome(R.string.my_account, SettingMyAccountEdit.class);
    }

    /** Signed in as a user the server knows as invited to the account. */
    private SettingMyAccountEdit openInvited(String email) {
        // The server's user record is changed before sign-in, so home loads this email and
        // referrer instead of the seeded ones.
        user().addProperty("email", email);
        user().addProperty("referrer", AppConstants.INVITED);
        return openSignedIn();
    }

    private JsonObject user() {
        return server.state().getAsJsonObject("user");
    }

    private boolean signedIn() {
        // Reads the login flag directly from the "smarthome" preferences file. It gives false when
        // the key is missing.
        return app.getSharedPreferences("smarthome", 0).getBoolean(AppConstants.LOGIN_STATUS, false);
    }

    private void assertSignedOutToStart(Activity screen) {
        // Signing out must start the splash screen, finish this screen, clear the login flag and
        // null the cached dashboard response.
        Intent start = shadowOf(screen).getNextStartedActivity();
        assertEquals(V5SplashScreen.class.getName(), start.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(signedIn());
        assertNull(AppConstants.DASHBOARD_RESPONSE);
    }

    /** Confirms the delete popup, waits for the answer and returns its message. */
    private String confirmRemove() {
        // The confirm text is formatted with the email held in preferences, so the popup must name
        // the loaded account.
        assertEquals(app.getString(R.string.are_you_sure_want_to_delete_the_account_new,
                PreferenceUtil.getStringValue(app, AppConstants.USER_EMAIL)), latestAlertMessage());
        // The current message is captured before tapping yes. The wait then ends as soon as
        // another alert replaces it (the server's answer), and that new message is returned
        // whether it reports success or an error.
        String asked = latestAlertMessage();
        clickAlertButton(BUTTON_POSITIVE);
        waitUntil(() -> !asked.equals(latestAlertMessage()));
        return latestAlertMessage();
    }

    /** Waits for the loaded photo: transparent corners, opaque centre. */
    private void assertRoundPhoto(ImageView view) {
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap photo = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Pixel (0,0) lies outside a circular crop, so its alpha must be 0. The centre pixel must
        // be fully opaque.
        assertEquals(0, Color.alpha(photo.getPixel(0, 0)));
        assertEquals(255, Color.alpha(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2)));
    }

    private static File jpeg(File file) throws Exception {
        // A blank 16×16 RGB JPEG is enough for the screen to decode and upload as a photo.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void formOpensFilledWithTheAccountFromHomeAndDefaultAvatar() {
        SettingMyAccountEdit s = openSignedIn();
        // These values come from the seeded server account that home loaded.
        assertEquals("Dana", s.mFirstNameEdit.getText().toString());
        assertEquals("Reyes", s.mLastNameEdit.getText().toString());
        assertEquals(EMAIL, s.mEmailIDEdit.getText().toString());
        assertEquals("Secret#123", s.mPasswordEdt.getText().toString());
        // getCreatedFromResId reports which drawable resource the view holds. The placeholder
        // avatar shows because no photo is set yet.
        assertEquals(R.drawable.v5_circle_avatar, shadowOf(s.mProfileImg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void doneWithSameEmailAndPasswordSavesAndGoesBack() {
        SettingMyAccountEdit s = openSignedIn();
        // The surrounding spaces are expected to be trimmed before saving, so the server stores
        // "Danielle".
        s.mFirstNameEdit.setText(" Danielle ");
        click(s.mDoneTxt);
        assertEquals(app.getString(R.string.updated_successfully), latestAlertMessage());
        assertEquals("Danielle", user().get("firstName").getAsString());
        clickAlertButton(BUTTON_POSITIVE);
        assertTrue(s.isFinishing());
        // With email and password unchanged, the screen finishes without starting anything and the
        // session stays.
        assertNull(shadowOf(s).getNextStartedActivity());
        assertEquals("Danielle", PreferenceUtil.getStringValue(app, AppConstants.USER_FIRSTNAME));
        assertTrue(signedIn());
    }

    @Test
    public void doneWithChangedEmailSignsOut() {
        SettingMyAccountEdit s = openSignedIn();
        // A changed email ends the session after the success alert, yet the new email is still
        // kept in preferences.
        s.mEmailIDEdit.setText("dana@example.org");
        click(s.mDoneTxt);
        assertEquals("dana@example.org", user().get("email").getAsString());
        clickAlertButton(BUTTON_POSITIVE);
        assertSignedOutToStart(s);
        assertEquals("dana@example.org", PreferenceUtil.getStringValue(app, AppConstants.USER_EMAIL));
    }

    @Test
    public void eachCheckInOrderThenASpacelessNewPasswordSignsOut() {
        SettingMyAccountEdit s = openSignedIn();
        // Each row holds first name, last name, email, password and the expected message's string
        // resource name. Every row makes the earlier fields valid, so only the next check can
        // fail, which pins the order of checks. For example, row 4 passes the empty-email check
        // with "dana@" but fails the format check.
        String[][] steps = {
                {" ", "", "", "", "enter_first_name"},
                {"Dana", " ", "", "", "enter_last_name"},
                {"Dana", "Reyes", "", "", "enter_email"},
                {"Dana", "Reyes", "dana@", "", "enter_valid_email_id"},
                {"Dana", "Reyes", EMAIL, "", "enter_pwd"},
                {"Dana", "Reyes", EMAIL, "short", "app_pass_contains_eight_char"}};
        for (String[] step : steps) {
            s.mFirstNameEdit.setText(step[0]);
            s.mLastNameEdit.setText(step[1]);
            s.mEmailIDEdit.setText(step[2]);
            s.mPasswordEdt.setText(step[3]);
            click(s.mDoneTxt);
            // The resource name is resolved to its id at run time so the table can hold plain
            // names. The name also serves as the assertion message.
            assertEquals(step[4], app.getString(app.getResources().getIdentifier(step[4], "string", app.getPackageName())),
                    latestAlertMessage());
        }
        // None of the rejected attempts changed the password on the server.
        assertEquals("Secret#123", user().get("password").getAsString());

        // Spaces are stripped as the text is set, so "new pass 99" becomes "newpass99". At nine
        // characters it passes the eight-character check.
        s.mPasswordEdt.setText("new pass 99");
        assertEquals("newpass99", s.mPasswordEdt.getText().toString());
        click(s.mDoneTxt);
        assertEquals("newpass99", user().get("password").getAsString());
        clickAlertButton(BUTTON_POSITIVE);
        assertSignedOutToStart(s);
    }

    @Test
    public void eyeSwapsMaskAndIcon() {
        SettingMyAccountEdit s = openSignedIn();
        assertTrue(s.mPasswordEdt.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The first tap removes the mask and shows the hide icon. The second tap restores the mask
        // and the unhide icon.
        click(s.mPwdInVisibleImg);
        assertNull(s.mPasswordEdt.getTransformationMethod());
        assertEquals(R.drawable.pwd_hide_grey_icon, shadowOf(s.mPwdInVisibleImg.getDrawable()).getCreatedFromResId());
        click(s.mPwdInVisibleImg);
        assertTrue(s.mPasswordEdt.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.pwd_unhide_grey_icon, shadowOf(s.mPwdInVisibleImg.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPhotoAsksPermissionUploadsAndShowsRound() throws Exception {
        SettingMyAccountEdit s = openSignedIn();
        click(s.mProfileImg);
        // Robolectric records the permission request without answering it, so the test grants the
        // permissions and calls onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PERMISSION_GRANTED);
        s.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The negative button of the follow-up popup leads to the gallery, as the ACTION_PICK
        // check below confirms.
        clickAlertButton(BUTTON_NEGATIVE);

        Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // An image row is inserted into the media store, and a real JPEG is written at the path
        // its DATA column reports. The screen can then read actual bytes behind the returned Uri.
        Uri picked = s.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (Cursor c = s.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            jpeg(file);
        }
        // The picked Uri is delivered as the gallery's result, and settle lets the upload and
        // image load finish.
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        settle();

        String url = user().get("avatarURL").getAsString();
        assertFalse(url.isEmpty());
        assertEquals(url, AppConstants.DASHBOARD_RESPONSE.getUser().getAvatarURL());
        assertRoundPhoto(s.mProfileImg);
        // Reopening from home still shows the round photo, so the new avatar URL reached the
        // dashboard data that home passes on.
        assertRoundPhoto(fromHome(R.string.my_account, SettingMyAccountEdit.class).mProfileImg);
    }

    @Test
    public void cameraPhotoUploadsWhenACameraAppResolves() throws Exception {
        SettingMyAccountEdit s = openSignedIn();
        // Permissions are granted up front, and a camera activity is registered for
        // ACTION_IMAGE_CAPTURE so the capture intent resolves and starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Shoot";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(s.mProfileImg);
        clickAlertButton(BUTTON_POSITIVE);

        Intent shoot = shadowOf(s).getNextStartedActivityForResult().intent;
        Uri target = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must come from the app's file provider. The file behind it is expected to
        // be the only one in the app's external Pictures directory.
        assertEquals("com.jalnenor.smarthome.provider", target.getAuthority());
        File[] shots = s.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, shots.length);
        // The test fills that file as a camera would. The result carries no data because the photo
        // is written to EXTRA_OUTPUT.
        jpeg(shots[0]);
        shadowOf(s).receiveResult(shoot, Activity.RESULT_OK, null);
        settle();
        assertFalse(user().get("avatarURL").getAsString().isEmpty());
    }

    @Test
    public void ownerWithRouterIsWarnedThenRemovedAndSignedOut() {
        // The seeded account has a router, so removing first shows a warning and only then the
        // confirm popup.
        SettingMyAccountEdit s = openSignedIn();
        click(s.mRemoveAccountLay);
        assertEquals(app.getString(R.string.remove_account_warn), latestAlertMessage());
        clickAlertButton(BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.account_delete_success), confirmRemove());
        assertTrue(user().has("removed"));
        clickAlertButton(BUTTON_POSITIVE);
        assertSignedOutToStart(s);
    }

    @Test
    public void ownerWithoutRouterConfirmsOnceAndIsRemoved() {
        // With an empty routers array the warning is skipped and the confirm popup comes first.
        server.state().add("routers", new JsonArray());
        SettingMyAccountEdit s = openSignedIn();
        click(s.mRemoveAccountLay);
        assertEquals(app.getString(R.string.account_delete_success), confirmRemove());
        assertTrue(user().has("removed"));
        clickAlertButton(BUTTON_POSITIVE);
        assertSignedOutToStart(s);
    }

    @Test
    public void invitedUserLeavesTheAccount() {
        SettingMyAccountEdit s = openInvited("jordan.reyes@example.com");
        click(s.mRemoveAccountLay);
        assertEquals(app.getString(R.string.account_delete_success), confirmRemove());
        // An invited user leaving empties the server's admins list but does not mark the user
        // removed.
        assertEquals(0, server.state().getAsJsonArray("admins").size());
        assertFalse(user().has("removed"));
        clickAlertButton(BUTTON_POSITIVE);
        assertSignedOutToStart(s);
    }

    @Test
    public void serverErrorShowsJunkMessageWithTheAppName() {
        // The server does not know this email, so the remove call fails.
        SettingMyAccountEdit s = openInvited("nobody@example.com");
        click(s.mRemoveAccountLay);
        String message = confirmRemove();
        assertEquals(app.getString(R.string.junk_msg), message);
        // The error text includes the app name. The screen stays open and the user stays signed
        // in.
        assertTrue(message.contains(app.getString(R.string.app_name)));
        assertFalse(s.isFinishing());
        assertTrue(signedIn());
    }
}
