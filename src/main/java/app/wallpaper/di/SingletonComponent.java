/*
 * Root component that keeps the StatisticsStopListener and three use-case providers for the child
 * components to read. The constructor wraps one SwitchingProvider per id in DoubleCheck.provider. Ids
 * 0, 1 and 2 map to the menus, menu-detail and materials use cases from
 * WallpaperUseCaseModule.INSTANCE. WallpaperViewModelModule reads the listener's context and these
 * providers when it builds view models. retainedComponentBuilder hands this component to new
 * ActivityRetainedComponentBuilder instances.
 */
package app.wallpaper.di;

import com.cs.bd.wallpaper.di.WallpaperUseCaseModule;
import com.cs.bd.wallpaper.domain.GeniusMaterialsUseCase;
import com.cs.bd.wallpaper.domain.GeniusMenuDetailUseCase;
import com.cs.bd.wallpaper.domain.GeniusMenusUseCase;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.statistics.StatisticsStopListener;

@SuppressWarnings("deprecation")
public final class SingletonComponent extends BaseSingletonComponent {
  public final SingletonComponent selfComponent = this;

  /**
   * Its context is where the view-model providers obtain the Application.
   */
  public final StatisticsStopListener schedulerStopListener;

  public Provider<GeniusMenusUseCase> geniusMenusUseCaseProvider;

  public Provider<GeniusMenuDetailUseCase> geniusMenuDetailUseCaseProvider;

  public Provider<GeniusMaterialsUseCase> geniusMaterialsUseCaseProvider;

  public SingletonComponent(StatisticsStopListener schedulerStopListener) {
    this.schedulerStopListener=schedulerStopListener;
    // Each id must match a case in SwitchingProvider.get; an unmatched id throws AssertionError on
    // the first get.
    this.geniusMenusUseCaseProvider =
        DoubleCheck.provider(new SwitchingProvider<>(0));
    this.geniusMenuDetailUseCaseProvider =
        DoubleCheck.provider(new SwitchingProvider<>(1));
    this.geniusMaterialsUseCaseProvider =
        DoubleCheck.provider(new SwitchingProvider<>(2));

  }

  @Override
  public final void injectApp() {
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder holding this component on each call.
    return new ActivityRetainedComponentBuilder(selfComponent);
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each case calls the matching provide method; a null result throws NullPointerException
      // instead of being returned.
      switch (id) {
        case 0: {
          GeniusMenusUseCase geniusMenusUseCase = WallpaperUseCaseModule.INSTANCE.provideGeniusMenuUseCase();
          if (geniusMenusUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return (T) geniusMenusUseCase;
        }
        case 1: {
          GeniusMenuDetailUseCase geniusMenuDetailUseCase = WallpaperUseCaseModule.INSTANCE.provideGeniusMenuDetailUseCase();
          if (geniusMenuDetailUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return (T) geniusMenuDetailUseCase;
        }
        case 2: {
          GeniusMaterialsUseCase geniusMaterialsUseCase = WallpaperUseCaseModule.INSTANCE.provideGeniusMaterialsUseCase();
          if (geniusMaterialsUseCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return (T) geniusMaterialsUseCase;
        }
        default:
          // The id is the error message.
          throw new AssertionError(id);
      }
    }
  }
}
