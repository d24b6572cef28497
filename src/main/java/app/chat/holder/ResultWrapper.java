/*
 * Holds one chat message view holder in a final public field.
 */
package app.chat.holder;

public final class ResultWrapper {
    public final ChatMessageViewHolder result;

    public ResultWrapper(ChatMessageViewHolder chatMessageViewHolder) {
        this.result = chatMessageViewHolder;
    }
}
