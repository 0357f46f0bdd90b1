/*
 * Registers one TheRouter route when addRoute runs, mapping the path feature/web to the web
 * activity; ROUTERMAP holds the same entry as JSON.
 */
package a

import com.therouter.router.addRouteItem

@androidx.annotation.Keep
public class RouterMap__TheRouter__1588045071 {

    public companion object {

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.2.2."

        public const val THEROUTER_APT_VERSION: String = "1.2.2"

        public const val ROUTERMAP: String = "[{\"path\":\"feature/web\",\"className\":\"com.cs.bd.web.WebActivity\",\"action\":\"\",\"description\":\"WebView\",\"params\":{}}]"

        @kotlin.jvm.JvmStatic
        public fun addRoute(): Unit {
            // The empty third argument matches the empty action in ROUTERMAP, and params stay
            // empty.
            addRouteItem(com.therouter.router.RouteItem("feature/web", "com.cs.bd.web.WebActivity", "", "WebView"))
        }
    }
}
