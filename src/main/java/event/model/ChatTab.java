/*
 * Two chat tabs whose index equals their declaration position.
 */
package event.model;

public enum ChatTab {
    INFO_TAB(0),
    CHAT_TAB(1);
    
    public final int index;

    ChatTab(int index) {
        this.index = index;
    }
}
