package com.evsavo.bankdbsapp.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup: the device's native memory chunks cannot load on the JVM, so Fresco uses its Java
 * buffer memory (BUFFER_MEMORY = 1) under Robolectric.
 */
@Implements(className = "com.facebook.imagepipeline.core.ImagePipelineConfig", isInAndroidSdk = false)
public class ShadowImagePipelineConfig {
    @Implementation
    protected int getMemoryChunkType() {
        return 1;
    }
}
