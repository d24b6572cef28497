/*
 * ContextUtils subtype, the type ImageSource.getMetadata returns, holding one text string.
 */
package image.pipeline;

import app.race.ui.ContextUtils;

public final class TextSource extends ContextUtils {
    public final String text;

    public TextSource(String str) {
        this.text = str;
    }
}
