/*
 * Abstract base joining HiltViewModelFactory.l1IIIIlllIII_2 and ComponentMarker for
 * WallpaperViewModelModule to extend.
 */
package app.wallpaper.di;

import component.ComponentMarker;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelFactoryBase implements HiltViewModelFactory.l1IIIIlllIII_2,
        ComponentMarker {}
