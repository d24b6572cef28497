/*
 * A chat message view holder that only passes its view to the base class.
 */
package app.chat.holder;

import android.view.View;

public final class TextFieldViewHolder extends BaseChatMessageViewHolder {
    public TextFieldViewHolder(View view) {
        super(view);
    }
}
