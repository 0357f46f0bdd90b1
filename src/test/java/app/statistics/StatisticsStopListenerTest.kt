/*
 * Checks that posting one statistic event through Art104 ends with SchedulerStaticsService being
 * stopped. The test starts the service under Robolectric, posts an event, then reads the next
 * stopped service from the application's shadow.
 */
package app.statistics

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.cpcphone.abtestcenter.statics.SchedulerStaticsService
import com.cs.bd.business.statistic.Art104
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatisticsStopListenerTest {
    @Test
    fun aStoredStatisticEventStopsTheSchedulerService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.startService(Intent(app, SchedulerStaticsService::class.java))

        Art104.post104("wallpaper_preview1_view")

        // nextStoppedService is null if no stop was recorded, so a missing stop fails here on the
        // non-null assertion before the class name is compared.
        assertEquals(SchedulerStaticsService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
