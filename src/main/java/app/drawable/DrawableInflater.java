/*
 * Static helpers that forward to the platform's Drawable and TypedArray calls. They let callers
 * create a drawable from the current XML parser position, inflate an existing drawable from a
 * parser with a theme, and read the configuration-change mask of a typed attribute array.
 */
package app.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableInflater {
   public static Drawable createDrawable(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      return Drawable.createFromXmlInner(resources, parser, attrs, theme);
   }

   public static int getChangingConfigurations(TypedArray array) {
      return array.getChangingConfigurations();
   }

   public static void inflateDrawable(Drawable drawable, Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      drawable.inflate(resources, parser, attrs, theme);
   }
}
