/*
 * Wraps the list of people, which starts empty rather than null.
 */
package com.jalnenor.smarthome.v4.model;

import java.util.ArrayList;

/** The account's people (GET people). */
public class PeopleResponse {
    private ArrayList<PeopleSummaryResponseModel> people = new ArrayList<>();

    public ArrayList<PeopleSummaryResponseModel> getPeople() { return people; }
}
