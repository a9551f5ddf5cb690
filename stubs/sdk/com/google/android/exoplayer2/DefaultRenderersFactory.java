// Stand-in for ExoPlayer 2.x (not served): renderer choice; the stand-in renders nothing and only keeps the mode.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_ON = 1;

    private final int extensionRendererMode;

    public DefaultRenderersFactory(Context context, @ExtensionRendererMode int extensionRendererMode) {
        this.extensionRendererMode = extensionRendererMode;
    }

    public @interface ExtensionRendererMode {
    }
}
