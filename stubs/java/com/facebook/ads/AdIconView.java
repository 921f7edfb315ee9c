// Stand-in for Audience Network's AdIconView (not served here): a plain view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no icon, unlike the library's view, which shows the ad's icon.
 */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
