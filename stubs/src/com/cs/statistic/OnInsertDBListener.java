/*
 * Stand-in for the statistics SDK (not served by any registry): the listener it calls around
 * each stored event.
 */
package com.cs.statistic;

public interface OnInsertDBListener {
  void onBeforeInsertToDB();

  void onInsertToDBFinish();
}
