// Stand-in for Google Mobile Ads, which no registry here serves. There is no ad network here, so
// nothing is ever loaded or shown.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

object MobileAds {
    /**
     * Does nothing, unlike the real SDK initialization.
     */
    fun initialize(context: Context?, appId: String) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}

open class AdListener {
    open fun onAdClosed() {}
}

class InterstitialAd(context: Context?) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    /**
     * Always false, unlike the real InterstitialAd, where it becomes true once loadAd succeeds.
     */
    val isLoaded = false

    fun loadAd(request: AdRequest) {}

    fun show() {}
}
