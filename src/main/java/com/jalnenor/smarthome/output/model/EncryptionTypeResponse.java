/*
 * The encryption types on offer, in a list that starts empty rather than null.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class EncryptionTypeResponse {
    private ArrayList<EncryptionTypeEntity> types = new ArrayList<>();

    public ArrayList<EncryptionTypeEntity> getTypes() { return types; }
}
