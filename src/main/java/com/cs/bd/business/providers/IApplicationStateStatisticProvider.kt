/*
 * Service that TheRouter serves through ServiceProvider__TheRouter__1162028264.
 */
package com.cs.bd.business.providers

interface IApplicationStateStatisticProvider
