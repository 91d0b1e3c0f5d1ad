// Stand-in for the ads SDK's banner view (play-services-ads is not served here). There is no ad
// server, so every load reports a failure to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    /** Answers on the main looper, as a real load would, with a failure. */
    public void loadAd(AdRequest request) {
        // Skips the SDK's check that the size and ad unit id are set; there, a missing value makes
        // loadAd throw IllegalStateException.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad server here for " + adUnitId));
            }
        });
    }
}
