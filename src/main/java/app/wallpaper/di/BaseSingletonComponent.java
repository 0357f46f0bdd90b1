/*
 * Abstract base gathering the interfaces SingletonComponent implements, including AppInjector,
 * which BaseHiltApplication casts to.
 */
package app.wallpaper.di;

import component.ComponentMarker;

@SuppressWarnings("deprecation")
public abstract class BaseSingletonComponent implements AppInjector,

        dagger.hilt.android.internal.managers.I1IlI1Ill11.l1ll11lI1Il_2,
        ComponentMarker {}
