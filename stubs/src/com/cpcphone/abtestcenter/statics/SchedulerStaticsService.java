/*
 * Stand-in for the A/B test center SDK's statistics scheduler service (not served by any
 * registry): a started service that does nothing until it is stopped.
 */
package com.cpcphone.abtestcenter.statics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SchedulerStaticsService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
