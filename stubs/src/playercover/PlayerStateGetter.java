/*
 * Stand-in for the video player library (not served by any registry): reads the player's state.
 */
package playercover;

public interface PlayerStateGetter {
  int getState();

  boolean isBuffering();
}
