/*
 * Carries a person id and a bed-time entry. The copy constructor takes them from a
 * SetBetTimeResponse, with profileId becoming personId and the bed-time object shared, not copied.
 */
package com.jalnenor.smarthome.output.model;

public class BasicPCSetBetTimeResponse {
    private String personId;
    private BetTimeEntity bedTime;

    public BasicPCSetBetTimeResponse() {
    }

    public BasicPCSetBetTimeResponse(SetBetTimeResponse response) {
        personId = response.getProfileId();
        bedTime = response.getBedTime();
    }

    public String getPersonId() { return personId; }
}
