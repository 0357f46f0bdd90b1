/*
 * Abstract base listing the interfaces ViewModelComponentImpl implements, among them
 * ActivityInjector and FactoryEntryPoint.
 */
package app.wallpaper.di;

import com.cs.bd.qixingbizhi.main.ActivityInjector;

import component.ComponentMarker;
import lifecycle.FactoryEntryPoint;

public abstract class BaseViewModelComponent implements ActivityInjector,
        FactoryEntryPoint,
        dagger.hilt.android.internal.lifecycle.l1IIIIlllIII_2,
        ComponentMarker {}
