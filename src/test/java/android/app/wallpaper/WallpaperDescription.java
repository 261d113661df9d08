// Test-only placeholder of an API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names
// in its signatures; SDK 35's android-all lacks it, so WallpaperManager could not load without it.
package android.app.wallpaper;

/**
 * Declares no members; only the type needs to resolve for WallpaperManager to load.
 */
public final class WallpaperDescription {
}
