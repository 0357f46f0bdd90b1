/*
 * Maps each wallpaper view-model class name to a provider that builds that view model on demand.
 * Both providers read the singleton component: the Application comes from its
 * StatisticsStopListener context, and WallpaperViewModel also takes three use cases from its
 * providers. The map keys are the same strings ViewModelComponentImpl returns as its name set.
 */
package app.wallpaper.di;

import android.app.Application;

import com.cs.bd.commerce.util.EntryChecks;
import com.cs.bd.qixingbizhi.main.viewmodel.WallpaperDetailViewModel;
import com.cs.bd.qixingbizhi.main.viewmodel.WallpaperViewModel;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.MapBuilder;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class WallpaperViewModelModule extends ViewModelFactoryBase {

  public WallpaperViewModelModule(SingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    // Ids 0 and 1 select the case in SwitchingProvider.get; any other id makes get throw
    // AssertionError.
    wallpaperDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, 0);
    wallpaperViewModelProvider = new SwitchingProvider<>(singletonComponent, 1);
  }

  public SwitchingProvider wallpaperDetailViewModelProvider;

  public SwitchingProvider wallpaperViewModelProvider;

  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    EntryChecks.checkEntry("com.cs.bd.qixingbizhi.main.viewmodel.WallpaperDetailViewModel",
        wallpaperDetailViewModelProvider);
    EntryChecks.checkEntry("com.cs.bd.qixingbizhi.main.viewmodel.WallpaperViewModel",
        wallpaperViewModelProvider);
    return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2)
        .put("com.cs.bd.qixingbizhi.main.viewmodel.WallpaperDetailViewModel",
            wallpaperDetailViewModelProvider)
        .put("com.cs.bd.qixingbizhi.main.viewmodel.WallpaperViewModel", wallpaperViewModelProvider)
        .build();
  }

  // Builds a new view model on every get call, with no caching; id picks the class.
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;

    public final int id;

    public SwitchingProvider(SingletonComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {

        case 0: { // com.cs.bd.qixingbizhi.main.viewmodel.WallpaperDetailViewModel
          // A null Application throws NullPointerException rather than reaching the view-model
          // constructor.
          Application application = Contexts.getApplication(singletonComponent.schedulerStopListener.context);
          if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return (T) new WallpaperDetailViewModel(application);
        }

        case 1: { // com.cs.bd.qixingbizhi.main.viewmodel.WallpaperViewModel
          Application application = Contexts.getApplication(singletonComponent.schedulerStopListener.context);
          if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          // The three use cases come from the singleton's providers, which DoubleCheck.provider
          // wraps; the view model itself is new on each call.
          return (T) new WallpaperViewModel(application,
              singletonComponent.geniusMenusUseCaseProvider.get(),
              singletonComponent.geniusMenuDetailUseCaseProvider.get(),
              singletonComponent.geniusMaterialsUseCaseProvider.get());
        }

        // Any id other than 0 or 1 fails with the id as the message.
        default: throw new AssertionError(id);
      }
    }
  }
}
