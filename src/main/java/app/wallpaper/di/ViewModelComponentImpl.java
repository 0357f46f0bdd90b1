/*
 * View-model component that reports which view-model classes it serves and hands out builders for
 * them. createViewModelFactory pairs the name set from l1IIIIlllIII with a new ViewModelCBuilder.
 * Both the builder and the factory source carry the same singleton and activity-retained
 * references.
 */
package app.wallpaper.di;

import collections.CompactSet;
import lifecycle.ViewModelFactorySource;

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
  public final CompactSet l1IIIIlllIII() {
    return
        CompactSet.create(2, "com.cs.bd.qixingbizhi.main.viewmodel.WallpaperDetailViewModel", "com.cs.bd.qixingbizhi.main.viewmodel.WallpaperViewModel");
  }

  @Override
  public final ViewModelFactorySource createViewModelFactory() {
    return new ViewModelFactorySource(l1IIIIlllIII(),
            new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
  }

  @Override
  public final ViewModelCBuilder ll1l1ll1I1lIl() {
    return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
  }
}
