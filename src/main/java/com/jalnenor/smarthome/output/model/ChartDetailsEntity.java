/*
 * One chart sample: download and upload as doubles and a time stamp as a long, all read-only.
 */
package com.jalnenor.smarthome.output.model;

public class ChartDetailsEntity {
    private double download;
    private double upload;
    private long time;

    public double getDownload() { return download; }
    public long getTime() { return time; }
    public double getUpload() { return upload; }
}
