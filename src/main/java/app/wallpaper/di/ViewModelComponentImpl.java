/*
 * View-model component that reports which view-model classes it serves and hands out builders for
 * them. getHiltInternalFactoryFactory pairs the name set from getViewModelKeys with a new ViewModelCBuilder.
 * Both the builder and the factory source carry the same singleton and activity-retained
 * references.
 */
package app.wallpaper.di;

import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SetBuilder;

public final class ViewModelComponentImpl extends BaseViewModelComponent {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentImpl(
      SingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }



  @Override
  public final void clearResources() {

  }

  @Override
  public final Set<String> getViewModelKeys() {
    return
        SetBuilder.<String>newSetBuilder(2).add("com.cs.bd.qixingbizhi.main.viewmodel.WallpaperDetailViewModel").add("com.cs.bd.qixingbizhi.main.viewmodel.WallpaperViewModel").build();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
            new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
  }

  @Override
  public final ViewModelCBuilder getViewModelComponentBuilder() {
    return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
  }
}
