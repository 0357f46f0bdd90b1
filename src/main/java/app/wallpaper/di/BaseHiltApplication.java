/*
 * Application base that owns the component manager and injects itself once during onCreate.
 * generatedComponent delegates to the manager. hiltInternalInject casts the component to
 * AppInjector and calls injectApp, guarded by a flag. Injection happens before super.onCreate.
 */
package app.wallpaper.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.cs.bd.modular.MyApp;

import component.ComponentHolder;

@SuppressWarnings("deprecation")
public abstract class BaseHiltApplication extends Application
    implements ComponentHolder {
  /**
   * Set before injecting, so a second hiltInternalInject call does nothing.
   */
  private boolean injected = false;
  private final dagger.hilt.android.internal.managers.ll1l1ll1I1lIl componentManager =
      new dagger.hilt.android.internal.managers.ll1l1ll1I1lIl(new dagger.hilt.android.internal.managers.ll1lI1l11ll11_2() {});

  public ComponentHolder componentManager() {
    return getComponentManager();
  }

  public final dagger.hilt.android.internal.managers.ll1l1ll1I1lIl getComponentManager() {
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
      AppInjector appInjector = ((AppInjector) generatedComponent());

      // The cast throws ClassCastException unless this application is a MyApp.
      MyApp MyApp_Application = ((MyApp) this);

      appInjector.injectApp();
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
