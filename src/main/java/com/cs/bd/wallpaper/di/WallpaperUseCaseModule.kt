/*
 * Provides the wallpaper use cases; SingletonComponent calls these through INSTANCE.
 */
package com.cs.bd.wallpaper.di

import com.cs.bd.wallpaper.domain.GeniusMaterialsUseCase
import com.cs.bd.wallpaper.domain.GeniusMenuDetailUseCase
import com.cs.bd.wallpaper.domain.GeniusMenusUseCase

object WallpaperUseCaseModule {
    fun provideGeniusMenuUseCase() = GeniusMenusUseCase()

    fun provideGeniusMenuDetailUseCase() = GeniusMenuDetailUseCase()

    fun provideGeniusMaterialsUseCase() = GeniusMaterialsUseCase()
}
