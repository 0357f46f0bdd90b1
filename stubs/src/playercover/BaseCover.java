/*
 * Stand-in for the video player library (not served by any registry): a cover over the player. It
 * holds the view that onCreateCoverView makes, finds views in it and shows or hides it; the player
 * binds it with a PlayerStateGetter and hands it player and error events, and the cover hears
 * when its view is attached to a window.
 */
package playercover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseCover {
  private final View view;
  private PlayerStateGetter playerStateGetter;

  public BaseCover(Context context) {
    view = onCreateCoverView(context);
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        onCoverAttachedToWindow();
      }

      @Override
      public void onViewDetachedFromWindow(View v) {}
    });
  }

  protected abstract View onCreateCoverView(Context context);

  public abstract int getCoverLevel();

  public abstract void onReceiverEvent(int eventCode, Bundle bundle);

  public abstract void onErrorEvent(int eventCode, Bundle bundle);

  public abstract void onPlayerEvent(int eventCode, Bundle bundle);

  public final void bind(PlayerStateGetter getter) {
    playerStateGetter = getter;
    onReceiverBind();
  }

  public void onReceiverBind() {}

  public void onCoverAttachedToWindow() {}

  public final View getView() {
    return view;
  }

  protected final View findViewById(int id) {
    return view.findViewById(id);
  }

  protected final PlayerStateGetter getPlayerStateGetter() {
    return playerStateGetter;
  }

  protected final void setCoverVisibility(int visibility) {
    view.setVisibility(visibility);
  }
}
