/*
 * Immutable holder for one loaded image: its drawable, a boolean flag, the data source and a
 * string key, each set once by the constructor.
 */
package app.coil.fetch;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;

public final class ImageResult {

    public final Drawable drawable;

    public final boolean flag;

    public final DataSource dataSource;

    public final String key;

    public ImageResult(Drawable drawable, boolean z, DataSource dataSource, String str) {
        this.drawable = drawable;
        this.flag = z;
        this.dataSource = dataSource;
        this.key = str;
    }
}
