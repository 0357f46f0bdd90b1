/*
 * Stand-in for an Android 16 platform class that SDK 35 lacks. Robolectric 4.18.1's
 * ShadowWallpaperManager names it in method signatures, so android.app.WallpaperManager cannot
 * load under Robolectric on SDK 35 without it (Robolectric issue 11520). Nothing calls it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {}
