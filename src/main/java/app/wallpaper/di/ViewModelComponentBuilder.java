/*
 * Carries the singleton component and the activity-retained component that made it;
 * ActivityRetainedComponentImpl.activityComponentBuilder returns a new one per call, passing itself.
 */
package app.wallpaper.di;

@SuppressWarnings("deprecation")
public final class ViewModelComponentBuilder
    implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentBuilder(
      SingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder activity(android.app.Activity activity) {
    return this;
  }

  @Override
  public ViewModelComponentImpl build() {
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
  }
}
