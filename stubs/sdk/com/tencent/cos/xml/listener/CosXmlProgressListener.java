// Stand-in for Tencent COS XML SDK (not served): bytes sent so far of the whole body.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long progress, long max);
}
