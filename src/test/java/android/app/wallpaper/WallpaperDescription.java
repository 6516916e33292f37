// Stands in for the API 36 class that Robolectric's wallpaper shadow names and android-all 35 lacks.
package android.app.wallpaper;

/**
 * Final and empty; only its name has to resolve.
 */
public final class WallpaperDescription {
}
