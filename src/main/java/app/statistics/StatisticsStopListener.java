/*
 * Stops SchedulerStaticsService once the statistics library reports a finished database insert;
 * its context is also read by the view-model providers to obtain the Application.
 */
package app.statistics;

import android.content.Context;
import android.content.Intent;

import com.cpcphone.abtestcenter.statics.SchedulerStaticsService;
import com.cs.statistic.OnInsertDBListener;

/**
 * {@link OnInsertDBListener} implement class
 *
 */

public final class StatisticsStopListener implements OnInsertDBListener {

    public final Context context;

    public StatisticsStopListener(Context context) {
        this.context = context;
    }

    @Override
    public void onBeforeInsertToDB() {

    }

    @Override
    public void onInsertToDBFinish() {
        // Runs after every finished insert. The boolean result of stopService, which is false when
        // the service is not running, is ignored.
        context.stopService(new Intent(context, SchedulerStaticsService.class));
    }

}
