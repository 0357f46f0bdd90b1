/*
 * The application. Besides the Hilt start in BaseHiltApplication, it does at start what the build
 * plugins would have done: it registers TheRouter's route maps (then marks the route map ready) and service provider, and hands the
 * statistics SDK its insert listener and the helpers the application context.
 */
package com.cs.bd.modular

import a.RouterMap__TheRouter__1173829439
import a.RouterMap__TheRouter__1588045071
import a.RouterMap__TheRouter__2023781011
import a.ServiceProvider__TheRouter__1162028264
import app.wallpaper.di.BaseHiltApplication
import app.wallpaper.di.SingletonComponent
import com.cs.bd.download.DownloadCenter
import com.cs.bd.framework.utils.ToastUtil
import com.cs.statistic.StatisticsManager
import com.therouter.TheRouter
import com.therouter.router.asyncInitRouteMap

class MyApp : BaseHiltApplication() {
    override fun onCreate() {
        super.onCreate()
        ToastUtil.init(this)
        DownloadCenter.init(this)
        StatisticsManager.setOnInsertDBListener((generatedComponent() as SingletonComponent).schedulerStopListener)
        RouterMap__TheRouter__1173829439.addRoute()
        RouterMap__TheRouter__1588045071.addRoute()
        RouterMap__TheRouter__2023781011.addRoute()
        asyncInitRouteMap()
        TheRouter.routerInject.addInterceptor(ServiceProvider__TheRouter__1162028264())
    }
}
