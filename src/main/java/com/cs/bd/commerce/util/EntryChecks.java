/*
 * Checks one entry of a view-model map before the map is built.
 */
package com.cs.bd.commerce.util;

public final class EntryChecks {
  private EntryChecks() {}

  public static void checkEntry(String key, Object value) {
    if (value == null) {
      throw new NullPointerException("No provider for " + key);
    }
  }
}
