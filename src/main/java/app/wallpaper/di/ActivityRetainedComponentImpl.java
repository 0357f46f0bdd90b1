/*
 * Activity-retained component that holds the singleton component and passes both itself and that
 * component to new ViewModelComponentBuilder instances. Its lifecycle comes from a
 * SwitchingProvider wrapped by CachedProvider.of, so l1IIIIlllIII reads through that wrapper.
 */
package app.wallpaper.di;

import caching.CachedProvider;
import lifecycle.ScopeLifecycleImpl;
import provider.ValueProvider;
import retention.RetainedScopeLifecycle;

@SuppressWarnings("deprecation")
public final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
  public final SingletonComponent singletonComponent;

  /**
   * Reference to this object, which l1ll11lI1Il passes to each builder.
   */
  public final ActivityRetainedComponentImpl selfComponent = this;

  public ValueProvider<RetainedScopeLifecycle> activityRetainedLifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedLifecycleProvider =
        CachedProvider.of(new SwitchingProvider<>());
  }

  @Override
  public final ViewModelComponentBuilder l1ll11lI1Il() {
    // Returns a new builder on each call.
    return new ViewModelComponentBuilder(singletonComponent, selfComponent);
  }

  @Override
  public final RetainedScopeLifecycle l1IIIIlllIII() {
    return activityRetainedLifecycleProvider.get();
  }

  public static final class SwitchingProvider<T> implements ValueProvider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Every call creates a new ScopeLifecycleImpl; any reuse depends on the CachedProvider
      // wrapper.
      return (T) new ScopeLifecycleImpl();
    }
  }
}
