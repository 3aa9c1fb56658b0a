/* Stand-in for ExoPlayer 2.11's DefaultTimeBar: a plain view in the controller layout. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {
    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
