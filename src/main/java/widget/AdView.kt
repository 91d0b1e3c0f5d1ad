/*
 * Wraps a banner in a frame. The init block sizes the banner, sets its ad unit, attaches the load
 * listener, adds it as the only child and starts the load. The listener reads callback only when
 * the load finishes, so a callback set after construction still hears the result.
 */
package widget

import android.content.Context
import android.widget.FrameLayout
import callback.DataCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import common.utils.CommonUtils
import com.google.android.gms.ads.AdView as BannerView

/**
 * The list's ad row: a banner that loads at once and reports how the load went to its callback,
 * as {"loaded": Boolean} plus "error" when it failed.
 */
class AdView(context: Context) : FrameLayout(context) {
    private var callback: DataCallback? = null

    init {
        val banner = BannerView(context)
        banner.setAdSize(CommonUtils.getAdSize(context))
        banner.setAdUnitId(CommonUtils.getStringByName(context, "admob_banner_ad_unitId"))
        banner.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                callback?.onDataChanged(hashMapOf<String, Any>("loaded" to true))
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                callback?.onDataChanged(hashMapOf<String, Any>("loaded" to false, "error" to loadAdError.message))
            }
        })
        addView(banner)
        // Loading comes last, so the listener and the view are in place before any result can
        // arrive.
        banner.loadAd(AdRequest.Builder().build())
    }

    fun setDataCallbackEvent(callback: DataCallback?) {
        this.callback = callback
    }
}
