/*
 * Use case for one Genius menu's detail; WallpaperViewModel holds it and calls nothing on it yet.
 */
package com.cs.bd.wallpaper.domain

class GeniusMenuDetailUseCase
