/*
 * Holds one file path for an avatar, readable but not settable here.
 */
package com.jalnenor.smarthome.output.model;

public class AvatarResponse {
    private String filePath;

    public String getFilePath() { return filePath; }
}
