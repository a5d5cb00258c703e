/*
 * Drives the admin invite form and the admin details screen through the app, then checks both what
 * the screens show and the "admins" array in server.state(). Each test reaches its screen with
 * fromHome and a string resource, fills the form through fill, and reads the array back through
 * admins(). The tests depend on the seeded state: one admin with ACTIVE status already exists, its
 * email is reused by the duplicate test, and a failed invite must leave the array at size 1.
 */
package com.jalnenor.smarthome.v4.myaccountinsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AdminTest extends CloudTest {

    /**
     * Read fresh on every call, so a test sees the array as it is after the app's latest request,
     * including one replaced through state().add.
     */
    private JsonArray admins() {
        return server.state().getAsJsonArray("admins");
    }

    /**
     * Sets all three fields and taps Send in one step. A test can reuse the same form instance, so
     * each call overwrites the text left by the previous call.
     */
    private void fill(InviteAdmin form, String first, String last, String email) {
        form.first_name.setText(first);
        form.last_name_edt.setText(last);
        form.email_address_.setText(email);
        click(form.send_invite_btn);
    }

    @Test
    public void inviteStoresPendingAdminThatDetailsShowWithResend() {
        // Gson's add replaces the seeded admins with an empty array. The new invite therefore
        // becomes element 0, and the details screen below shows it instead of the seeded admin.
        server.state().add("admins", new JsonArray());
        InviteAdmin form = fromHome(R.string.admin_invite, InviteAdmin.class);
        fill(form, "Sam", "Lee", "sam.lee@example.com");
        // A successful invite closes the form.
        assertTrue(form.isFinishing());
        JsonObject admin = admins().get(0).getAsJsonObject();
        assertEquals("Sam", admin.get("firstName").getAsString());
        assertEquals("PENDING", admin.get("status").getAsString());

        AdminDetailsActivity details = fromHome(R.string.admin_secondary, AdminDetailsActivity.class);
        assertEquals("Sam Lee", details.name_txt.getText().toString());
        assertEquals("sam.lee@example.com", details.email_txt.getText().toString());
        // The expected text is built from the stored created value with this pattern in the
        // default locale, so the check does not depend on when or where the test runs.
        assertEquals(new SimpleDateFormat("MMM dd yyyy, hh:mm aa", Locale.getDefault()).format(admin.get("created").getAsLong()),
                details.user_added_txt.getText().toString());
        assertEquals("PENDING", details.account_status_text.getText().toString());
        // Resend is shown for a PENDING admin. The ACTIVE case, where it is hidden, is checked in
        // resendSendsTheInviteAgainAndCloses.
        assertEquals(View.VISIBLE, details.send_invite_btn.getVisibility());
    }

    @Test
    public void eachMissingOrInvalidFieldShowsItsMessageAndSendsNothing() {
        InviteAdmin form = fromHome(R.string.admin_invite, InviteAdmin.class);
        // A single space counts as a missing first name. Validation reports only the first field
        // that fails.
        fill(form, " ", "", "");
        assertEquals(app.getString(R.string.enter_first_name), latestAlertMessage());
        // The field keeps only the letters of this input, as the next assertion shows. The first
        // name therefore passes, and the blank last name is reported next.
        fill(form, "Sam\uD83D\uDE00!", " ", "");
        assertEquals("Sam", form.first_name.getText().toString());
        assertEquals(app.getString(R.string.enter_last_name), latestAlertMessage());
        fill(form, "Sam", "Lee", "");
        assertEquals(app.getString(R.string.enter_email_id), latestAlertMessage());
        // An address with nothing after the @ is reported as invalid, not as missing.
        fill(form, "Sam", "Lee", "sam.lee@");
        assertEquals(app.getString(R.string.enter_valid_email_id), latestAlertMessage());
        // After four rejected attempts the array still holds only the seeded admin, and the form
        // is still open.
        assertEquals(1, admins().size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void invitingAnExistingEmailShowsTheInUseMessage() {
        InviteAdmin form = fromHome(R.string.admin_invite, InviteAdmin.class);
        // Reusing the email of the admin already in the seeded state gives the in-use message.
        // Nothing is added and the form stays open.
        fill(form, "Jordan", "Reyes", "jordan.reyes@example.com");
        assertEquals(app.getString(R.string.error_message_email), latestAlertMessage());
        assertFalse(form.isFinishing());
        assertEquals(1, admins().size());
    }

    @Test
    public void resendSendsTheInviteAgainAndCloses() {
        AdminDetailsActivity active = fromHome(R.string.admin_secondary, AdminDetailsActivity.class);
        assertEquals("ACTIVE", active.account_status_text.getText().toString());
        assertEquals(View.GONE, active.send_invite_btn.getVisibility());

        // Changing the seeded admin to PENDING in the server state affects only a details screen
        // opened afterwards. That new screen shows the resend button.
        admins().get(0).getAsJsonObject().addProperty("status", "PENDING");
        AdminDetailsActivity details = fromHome(R.string.admin_secondary, AdminDetailsActivity.class);
        click(details.send_invite_btn);
        // One tap must reach the server exactly once, so invitesSent reads 1.
        assertEquals(1, admins().get(0).getAsJsonObject().get("invitesSent").getAsInt());
        assertTrue(details.isFinishing());
    }
}
