/*
 * The ad placements of this flavour and their ad SDK ids.
 */
package com.cs.bd.flavors.configs

object ConfigAd {
    class AdPlacement(val adVirtualId: Int)

    class AdsConfig(val feedHome: AdPlacement)

    fun adsCamera() = AdsConfig(feedHome = AdPlacement(adVirtualId = 8001))
}
