/*
 * Carries the singleton component and the activity-retained component that made it;
 * ActivityRetainedComponentImpl.l1ll11lI1Il returns a new one per call, passing itself.
 */
package app.wallpaper.di;

@SuppressWarnings("deprecation")
public final class ViewModelComponentBuilder  {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentBuilder(
      SingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

}
