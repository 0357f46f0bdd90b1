/*
 * Registers one TheRouter route when addRoute runs, mapping the path feature/intro to the intro
 * activity; ROUTERMAP holds the same entry as JSON.
 */
package a

import com.therouter.router.addRouteItem

@androidx.annotation.Keep
public class RouterMap__TheRouter__1173829439 {

    public companion object {

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.2.2."

        public const val THEROUTER_APT_VERSION: String = "1.2.2"

        public const val ROUTERMAP: String = "[{\"path\":\"feature/intro\",\"className\":\"com.cs.bd.intro.IntroActivity\",\"action\":\"\",\"description\":\"功能介绍页\",\"params\":{}}]"

        @kotlin.jvm.JvmStatic
        public fun addRoute(): Unit {
            // The arguments follow ROUTERMAP's field order: path, class name, empty action, then
            // description.
            addRouteItem(com.therouter.router.RouteItem("feature/intro", "com.cs.bd.intro.IntroActivity", "", "功能介绍页"))
        }
    }
}
