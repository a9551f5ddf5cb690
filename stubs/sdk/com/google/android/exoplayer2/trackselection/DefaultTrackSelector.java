// Stand-in for ExoPlayer 2.x (not served): track selector holding its factory and parameters.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    private final AdaptiveTrackSelection.Factory trackSelectionFactory;
    private Parameters parameters = new Parameters();

    public DefaultTrackSelector(Context context, AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }

    /**
     * This stub only stores the parameters; ExoPlayer's selector reselects tracks when they
     * change.
     */
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public static final class Parameters {
        private Parameters() {
        }
    }

    public static final class ParametersBuilder {
        public Parameters build() {
            return new Parameters();
        }
    }
}
