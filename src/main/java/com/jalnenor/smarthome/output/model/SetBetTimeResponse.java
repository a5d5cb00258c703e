/*
 * A profile id and one bed-time entry, both settable. BasicPCSetBetTimeResponse copies them into
 * its own fields.
 */
package com.jalnenor.smarthome.output.model;

public class SetBetTimeResponse {
    private String profileId;
    private BetTimeEntity bedTime;

    public BetTimeEntity getBedTime() { return bedTime; }
    public String getProfileId() { return profileId; }
    public void setBedTime(BetTimeEntity bedTime) { this.bedTime = bedTime; }
    public void setProfileId(String profileId) { this.profileId = profileId; }
}
