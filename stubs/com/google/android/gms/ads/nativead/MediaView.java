// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): loads nothing, every load fails (no fill).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public final class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }

    public void setMediaContent(MediaContent mediaContent) {}
}
