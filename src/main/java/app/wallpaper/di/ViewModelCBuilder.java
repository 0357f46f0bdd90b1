/*
 * Carries the singleton and activity-retained components into view-model creation.
 * ViewModelComponentImpl creates a new one for each factory and each ll1l1ll1I1lIl call.
 */
package app.wallpaper.di;

import builders.ViewModelBuilder;

@SuppressWarnings("deprecation")
public final class ViewModelCBuilder implements ViewModelBuilder {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelCBuilder(
      SingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
