/*
 * Stand-in for the buy-channel SDK (not served by any registry). No paid campaign can attribute an
 * install here, so every install is organic.
 */
package buychannel;

public final class BuyChannelSdk {
  private BuyChannelSdk() {}

  public static boolean isOrganic() {
    return true;
  }
}
