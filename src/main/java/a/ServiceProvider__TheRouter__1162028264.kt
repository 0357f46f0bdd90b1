/*
 * Supplies one service through TheRouter's Interceptor: interception answers a single interface
 * and returns null for anything else. The flow-task hooks are empty, so FLOW_TASK_JSON is an empty
 * object and addFlowTask adds nothing to the digraph.
 */
package a

@androidx.annotation.Keep
public class ServiceProvider__TheRouter__1162028264 : com.therouter.inject.Interceptor {

    public companion object {

        public const val TAG: String = "Created by jdoe, and KSP Version is 1.2.2."

        public const val THEROUTER_APT_VERSION: String = "1.2.2"

        public const val FLOW_TASK_JSON: String = "{}"

        @kotlin.jvm.JvmStatic
        public fun addFlowTask(context: android.content.Context, digraph: com.therouter.flow.Digraph): Unit {
        }
    }

    @kotlin.Suppress(names = arrayOf("UNCHECKED_CAST"))
    override fun <T> interception(find: Class<T>?, vararg params: Any?): T {
        // This matches only on exact class equality with zero params, so passing any argument,
        // even null, yields null.
        if (com.cs.bd.business.providers.IApplicationStateStatisticProvider::class.java == find && params.size == 0) {
            return com.cs.bd.qixingbizhi.providers.`providerIApplicationStateStatistic`() as T
        }
        return null as T
    }
}
