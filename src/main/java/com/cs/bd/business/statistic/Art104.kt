/*
 * Posts protocol-104 statistic events to the statistics SDK, which stores them.
 */
package com.cs.bd.business.statistic

import com.cs.statistic.StatisticsManager

object Art104 {
    private const val PROTOCOL_ID = 104

    fun post104(
        eventName: String,
        statisticObject: String? = null,
        entrance: String? = null,
        tabCategory: String? = null,
        position: String? = null,
    ) {
        StatisticsManager.upload(PROTOCOL_ID, eventName, statisticObject, entrance, tabCategory, position)
    }
}
