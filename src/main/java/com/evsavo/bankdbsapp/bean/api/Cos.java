/*
 * Carries what a client needs to reach a COS bucket: the bucket name, the region, a start time and
 * a nested set of temporary credentials. Every value is stored as given, with no checks. The class
 * is Serializable, so it can be passed around whole.
 */
package com.evsavo.bankdbsapp.bean.api;

import java.io.Serializable;

/**
 * COS 临时密钥，startTime 取自返回的 timestamp
 */
public class Cos implements Serializable {
    private String bucket;
    private String region;
    /**
     * A long, unlike the string timestamp in ResponseBean; per the class comment it is taken from
     * that returned timestamp.
     */
    private long startTime;
    private Credentials credentials;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    /**
     * The temporary secret id and key and the session token belong together with expiredTime,
     * which this bean only stores; nothing here checks it.
     */
    public static class Credentials implements Serializable {
        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;
        private long expiredTime;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(long expiredTime) {
            this.expiredTime = expiredTime;
        }
    }
}
