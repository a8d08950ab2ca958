// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what cece calls.
// There is no ad network: loadAd makes the ad loaded at once, and show() logs one line, leaves the
// ad not loaded and tells the listener that it closed.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log

open class AdListener {
    open fun onAdClosed() {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun show() {
        if (!isLoaded) return
        Log.i("InterstitialAd", "showing interstitial ad $adUnitId")
        isLoaded = false
        adListener?.onAdClosed()
    }
}
