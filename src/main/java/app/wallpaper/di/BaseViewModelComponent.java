/*
 * Abstract base listing the interfaces ViewModelComponentImpl implements, among them
 * ActivityInjector and FactoryEntryPoint.
 */
package app.wallpaper.di;

import com.cs.bd.qixingbizhi.main.ActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewModelComponent implements ActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        ActivityComponent,
        GeneratedComponent {}
