/*
 * Shows the native ad that the ad SDK returns for an ad placement.
 */
package com.cs.bd.qixingbizhi.main

import adsdk.AdSdk
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cs.bd.qixingbizhi.R

@Composable
fun NativeAdItem(adVirtualId: Int, modifier: Modifier = Modifier) {
    // remember keyed on adVirtualId asks the SDK once per id while this item stays in composition;
    // a new id loads a new ad, and leaving composition and coming back loads again.
    val ad = remember(adVirtualId) { AdSdk.loadNativeAd(adVirtualId) }
    Row(modifier = modifier.fillMaxWidth().background(Color(0xFFFFF3E0)).padding(12.dp)) {
        Text(text = stringResource(R.string.ad_label), color = Color(0xFF8D6E63), modifier = Modifier.padding(end = 8.dp))
        // The title sits after the label in the same row, and the label's 8dp end padding keeps
        // the two apart.
        Text(text = ad.title, color = Color(0xFF3E2723))
    }
}
