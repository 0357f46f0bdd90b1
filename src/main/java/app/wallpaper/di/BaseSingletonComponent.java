/*
 * Abstract base gathering the interfaces SingletonComponent implements, including AppInjector,
 * which BaseHiltApplication casts to.
 */
package app.wallpaper.di;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

@SuppressWarnings("deprecation")
public abstract class BaseSingletonComponent implements AppInjector,

        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {}
