/*
 * Holds only the singleton component passed by SingletonComponent.retainedComponentBuilder, which creates a
 * new one on each call.
 */
package app.wallpaper.di;

@SuppressWarnings("deprecation")
public final class ActivityRetainedComponentBuilder
    implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  public final SingletonComponent singletonComponent;

  public ActivityRetainedComponentBuilder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ActivityRetainedComponentImpl build() {
    return new ActivityRetainedComponentImpl(singletonComponent);
  }
}
