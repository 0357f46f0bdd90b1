/*
 * Use case for the Genius menus; WallpaperViewModel holds it and calls nothing on it yet.
 */
package com.cs.bd.wallpaper.domain

class GeniusMenusUseCase
