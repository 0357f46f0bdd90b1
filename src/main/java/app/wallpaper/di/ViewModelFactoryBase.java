/*
 * Abstract base joining HiltViewModelFactory.ViewModelFactoriesEntryPoint and GeneratedComponent for
 * WallpaperViewModelModule to extend.
 */
package app.wallpaper.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelFactoryBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        ViewModelComponent,
        GeneratedComponent {}
