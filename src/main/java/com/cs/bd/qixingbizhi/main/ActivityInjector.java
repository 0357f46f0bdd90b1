/*
 * What the activity component does for the launcher activity beyond Hilt's entry points.
 */
package com.cs.bd.qixingbizhi.main;

public interface ActivityInjector {
  /** Called when the activity is destroyed. */
  void clearResources();
}
