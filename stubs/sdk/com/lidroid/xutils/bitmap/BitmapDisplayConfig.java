/* Stand-in for xUtils' display options (not served by any registry): the loader takes none. */
package com.lidroid.xutils.bitmap;

/**
 * Empty here; xUtils' config holds the loading and failure drawables.
 */
public class BitmapDisplayConfig {
}
