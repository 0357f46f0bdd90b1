/*
 * Carries the singleton and activity-retained components into view-model creation.
 * ViewModelComponentImpl creates a new one for each factory and each getViewModelComponentBuilder call.
 */
package app.wallpaper.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

@SuppressWarnings("deprecation")
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelCBuilder(
      SingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
    return this;
  }

  @Override
  public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  public WallpaperViewModelModule build() {
    return new WallpaperViewModelModule(singletonComponent, activityRetainedComponent);
  }
}
