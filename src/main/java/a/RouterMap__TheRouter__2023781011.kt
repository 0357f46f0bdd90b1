/*
 * Registers one TheRouter route when addRoute runs, mapping the path feature/setting to the
 * settings activity; ROUTERMAP holds the same entry as JSON.
 */
package a

import com.therouter.router.addRouteItem

@androidx.annotation.Keep
public class RouterMap__TheRouter__2023781011 {

    public companion object {

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.2.2."

        public const val THEROUTER_APT_VERSION: String = "1.2.2"

        public const val ROUTERMAP: String = "[{\"path\":\"feature/setting\",\"className\":\"com.cs.bd.setting.SettingActivity\",\"action\":\"\",\"description\":\"设置页\",\"params\":{}}]"

        @kotlin.jvm.JvmStatic
        public fun addRoute(): Unit {
            // The arguments follow ROUTERMAP's field order: path, class name, empty action, then
            // description.
            addRouteItem(com.therouter.router.RouteItem("feature/setting", "com.cs.bd.setting.SettingActivity", "", "设置页"))
        }
    }
}
