/*
 * Abstract base for Spannable implementations; it declares no members of its own.
 */
package app.text2;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
