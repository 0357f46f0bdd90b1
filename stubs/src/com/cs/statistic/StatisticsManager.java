/*
 * Stand-in for the statistics SDK (not served by any registry). It stores each uploaded event in
 * memory as its protocol id and fields joined by "||", calling the insert listener before and
 * after storing.
 */
package com.cs.statistic;

import java.util.ArrayList;
import java.util.List;

public final class StatisticsManager {
  private static final List<String> storedEvents = new ArrayList<>();
  private static OnInsertDBListener insertListener;

  private StatisticsManager() {}

  public static synchronized void setOnInsertDBListener(OnInsertDBListener listener) {
    insertListener = listener;
  }

  public static synchronized void upload(int protocolId, String... fields) {
    if (insertListener != null) {
      insertListener.onBeforeInsertToDB();
    }
    storedEvents.add(protocolId + "||" + String.join("||", fields));
    if (insertListener != null) {
      insertListener.onInsertToDBFinish();
    }
  }

  public static synchronized List<String> getStoredEvents() {
    return new ArrayList<>(storedEvents);
  }
}
