/*
 * Pairs a block id with a keep_silence_time string in a serializable object. Both fields are
 * private, null until set, and reachable only through the accessors.
 */
package com.evsavo.bankdbsapp.bean.user;

import java.io.Serializable;

/**
 * 禁言信息
 */
public class ForbiddenBean implements Serializable {
    private String block_id;

    private String keep_silence_time;

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setKeep_silence_time(String keep_silence_time) {
        this.keep_silence_time = keep_silence_time;
    }

    public String getKeep_silence_time() {
        return keep_silence_time;
    }
}
