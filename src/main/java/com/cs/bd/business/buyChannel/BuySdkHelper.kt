/*
 * Answers questions about the install's buy channel from the buy-channel SDK.
 */
package com.cs.bd.business.buyChannel

import buychannel.BuyChannelSdk

object BuySdkHelper {
    fun isOrganic() = BuyChannelSdk.isOrganic()
}
