// Stand-in for Tencent COS XML SDK (not served): client settings; the region goes onto each request.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    /**
     * Only the region is read here; https and debuggable change nothing, unlike the SDK.
     */
    private final boolean https;
    private final String region;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        https = builder.https;
        region = builder.region;
        debuggable = builder.debuggable;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private boolean https;
        private String region;
        private boolean debuggable;

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
