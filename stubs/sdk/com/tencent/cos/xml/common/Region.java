// Stand-in for Tencent COS XML SDK (not served): bucket regions the app names.
package com.tencent.cos.xml.common;

public enum Region {
    AP_Chengdu("ap-chengdu");

    private final String region;

    Region(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }
}
