// Small replacement for com.github.ybq:Android-SpinKit (SpinKitView), a library that no registry
// here serves. Written from the app's calls: the app only shows and hides it.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate progress spinner. Layout attributes of the original view (SpinKit_Style,
 * SpinKit_Color) are not read: the platform's own spinner is drawn.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
