package com.evsavo.bankdbsapp.testing;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup: rx 1.1 asks the system class loader for android.os.Build, which on the JVM holds the
 * plain android-all whose natives do not load; here it reads the SDK level of Robolectric's
 * Android, as rx does on a device.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
