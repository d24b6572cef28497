package app.text2;

/**
 * Walks a text one character (or surrogate pair) at a time for BidiFormatter, reading each one's
 * Character directionality; BidiFormatter moves charIndex forward itself and calls
 * previousDirectionality to step back.
 */
public final class BidiCharIterator {
    /**
     * Directionality of every char below U+0700, so the common scripts skip
     * Character.getDirectionality.
     */
    public static final byte[] DIRECTIONALITY_CACHE = new byte[1792];

    static {
        for (int i = 0; i < 1792; i++) {
            DIRECTIONALITY_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int charIndex;
    public char lastChar;

    public BidiCharIterator(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Steps back over the character before charIndex (both chars of a surrogate pair) and returns
     * its directionality.
     */
    public byte previousDirectionality() {
        this.lastChar = this.text.charAt(this.charIndex - 1);
        if (Character.isLowSurrogate(this.lastChar)) {
            int codePoint = Character.codePointBefore(this.text, this.charIndex);
            this.charIndex -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        this.charIndex--;
        char c = this.lastChar;
        return c < '\u0700' ? DIRECTIONALITY_CACHE[c] : Character.getDirectionality(c);
    }
}
