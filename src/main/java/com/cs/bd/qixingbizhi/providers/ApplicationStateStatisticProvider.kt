/*
 * Makes the app's IApplicationStateStatisticProvider for TheRouter's service provider.
 */
package com.cs.bd.qixingbizhi.providers

import com.cs.bd.business.providers.IApplicationStateStatisticProvider

fun providerIApplicationStateStatistic(): IApplicationStateStatisticProvider =
    object : IApplicationStateStatisticProvider {}
