/*
 * Holds only the singleton component passed by SingletonComponent.l1IIIIlllIII, which creates a
 * new one on each call.
 */
package app.wallpaper.di;

@SuppressWarnings("deprecation")
public final class ActivityRetainedComponentBuilder {
  public final SingletonComponent singletonComponent;

  public ActivityRetainedComponentBuilder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
