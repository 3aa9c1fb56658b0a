/* Stand-in for ExoPlayer 2.11's DefaultTrackSelector: keeps its parameters; the plain player maps no tracks. */
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    private Parameters parameters;

    public DefaultTrackSelector(Context context) {
        parameters = new ParametersBuilder(context).build();
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public static final class Parameters {
        private Parameters() {
        }
    }

    public static final class ParametersBuilder {
        public ParametersBuilder(Context context) {
        }

        public Parameters build() {
            return new Parameters();
        }
    }
}
