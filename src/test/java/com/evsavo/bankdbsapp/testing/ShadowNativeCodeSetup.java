package com.evsavo.bankdbsapp.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host setup: Fresco takes its Java transcoders and decoders, as the native ones cannot load here. */
@Implements(className = "com.facebook.imagepipeline.core.NativeCodeSetup", isInAndroidSdk = false)
public class ShadowNativeCodeSetup {
    @Implementation
    protected static boolean getUseNativeCode() {
        return false;
    }
}
