/*
 * Activity-retained component that holds the singleton component and passes both itself and that
 * component to new ViewModelComponentBuilder instances. Its lifecycle comes from a
 * SwitchingProvider wrapped by DoubleCheck.provider, so getActivityRetainedLifecycle reads through that wrapper.
 */
package app.wallpaper.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
  public final SingletonComponent singletonComponent;

  /**
   * Reference to this object, which activityComponentBuilder passes to each builder.
   */
  public final ActivityRetainedComponentImpl selfComponent = this;

  public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedLifecycleProvider =
        DoubleCheck.provider(new SwitchingProvider<>());
  }

  @Override
  public final ViewModelComponentBuilder activityComponentBuilder() {
    // Returns a new builder on each call.
    return new ViewModelComponentBuilder(singletonComponent, selfComponent);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityRetainedLifecycleProvider.get();
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Every call creates a new RetainedLifecycleImpl; any reuse depends on the DoubleCheck
      // wrapper.
      return (T) new RetainedLifecycleImpl();
    }
  }
}
