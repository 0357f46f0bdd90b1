/*
 * Application base that owns the component manager and injects itself once during onCreate.
 * generatedComponent delegates to the manager. hiltInternalInject casts the component to
 * AppInjector and calls injectApp, guarded by a flag. Injection happens before super.onCreate.
 */
package app.wallpaper.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.statistics.StatisticsStopListener;

@SuppressWarnings("deprecation")
public abstract class BaseHiltApplication extends Application
    implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a second hiltInternalInject call does nothing.
   */
  private boolean injected = false;
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          return new SingletonComponent(new StatisticsStopListener(BaseHiltApplication.this));
        }
      });

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Injects the application at most once.
  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).injectApp();
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs first, so super.onCreate already sees an injected application.
    hiltInternalInject();
    super.onCreate();
  }
}
