/*
 * Stand-in for the buy-channel SDK (not served by any registry). An install is organic until a
 * paid campaign's channel is attributed to it.
 */
package buychannel;

public final class BuyChannelSdk {
  private static String buyChannel;

  private BuyChannelSdk() {}

  public static synchronized void setBuyChannel(String channel) {
    buyChannel = channel;
  }

  public static synchronized boolean isOrganic() {
    return buyChannel == null;
  }
}
