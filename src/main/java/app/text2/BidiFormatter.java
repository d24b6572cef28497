/*
 * Wraps a string with Unicode bidi controls so it displays in the intended order inside a
 * left-to-right or right-to-left context. unicodeWrap estimates the text's direction through
 * TextDirectionHeuristics and puts an LRM or RLM before the text when its start could clash with
 * the context. It places the text between RLE or LRE and PDF when its direction differs from the
 * context, then adds a closing mark chosen with getExitDirection. The two static scanners walk the
 * text with a BidiCharIterator and track explicit embedding depth.
 */
package app.text2;

import android.text.SpannableStringBuilder;

import app.billing.MultiStateHolder;

public final class BidiFormatter {
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    /**
     * True for a right-to-left context; picks RLM over LRM and decides whether the text needs an
     * embedding.
     */
    public final boolean isRtlContext;

    static {
        MultiStateHolder firstStrong = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        // U+200E is LEFT-TO-RIGHT MARK and U+200F RIGHT-TO-LEFT MARK.
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean z10) {
        MultiStateHolder ltr = TextDirectionHeuristics.LTR;
        this.isRtlContext = z10;
    }

    // Returns 1 for right-to-left, -1 for left-to-right and 0 when no strong character decides.
    public static int getEntryDirection(CharSequence charSequence) {
        BidiCharIterator iterator = new BidiCharIterator(charSequence);
        iterator.charIndex = 0;
        // firstNonEmptyEmbeddingLevel records the depth at the first ordinary character met inside
        // an embedding and stops the loop once it is nonzero; embeddingLevelDir keeps the
        // direction of the latest embedding control.
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (true) {
            int charIndex = iterator.charIndex;
            if (charIndex >= iterator.length || firstNonEmptyEmbeddingLevel != 0) {
                break;
            }
            CharSequence text = iterator.text;
            byte directionality;
            // A high surrogate is read as a whole code point and the index moves by its char
            // count, so supplementary characters are classified once.
            if (Character.isHighSurrogate(iterator.lastChar = text.charAt(charIndex))) {
                int codePoint = Character.codePointAt(text, iterator.charIndex);
                int index = iterator.charIndex;
                iterator.charIndex = Character.charCount(codePoint) + index;
                directionality = Character.getDirectionality(codePoint);
            } else {
                iterator.charIndex++;
                char lastChar = iterator.lastChar;
                // Chars below U+0700 use BidiCharIterator.DIRECTIONALITY_CACHE instead of
                // Character.getDirectionality.
                if (lastChar < '\u0700') {
                    directionality = BidiCharIterator.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // Directionality 0 is L, 1 R, 2 AL, 9 BN (skipped), 14 and 15 LRE and LRO, 16 and 17
            // RLE and RLO, 18 PDF; a strong character at depth 0 returns at once, so "abc" gives
            // -1 at 'a'.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingLevelDir = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingLevelDir = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingLevelDir = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Reached for a strong character inside an embedding or for any non-control character;
            // at depth 0 scanning goes on. Example: RLE then 'a' leaves depth 1 here, the loop
            // ends and embeddingLevelDir 1 is returned.
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }
        if (firstNonEmptyEmbeddingLevel != 0) {
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // Walk back to find the embedding that opened the first strong character's level.
            while (iterator.charIndex > 0) {
                switch (iterator.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        // Walking backward, a PDF means one more embedding to pass before reaching
                        // the matching opener.
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        // Also the result for empty text or for text holding only weak and neutral characters at
        // depth 0.
        return 0;
    }

    // Returns 1 for right-to-left, -1 for left-to-right and 0 when no strong character decides.
    public static int getExitDirection(CharSequence charSequence) {
        BidiCharIterator iterator = new BidiCharIterator(charSequence);
        // Scanning runs backward from the end, so the last strong character decides.
        iterator.charIndex = iterator.length;
        int embeddingLevel = 0;
        outer: while (true) {
            // Each restart of outer records the current depth as the one whose opener decides; it
            // stays 0 until a character inside an embedding is met.
            int lastNonEmptyEmbeddingLevel = embeddingLevel;
            while (iterator.charIndex > 0) {
                byte directionality = iterator.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    // An opener at the recorded depth decides; a deeper one only
                                    // lowers the depth below.
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    // Backward, a PDF enters an embedding and raises the depth.
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyEmbeddingLevel == 0) {
                                        continue outer;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    // Example: "x", RLE, an RTL letter, PDF: the PDF sets depth 1, the letter
                    // records depth 1 through continue outer, and the RLE at depth 1 returns 1.
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyEmbeddingLevel == 0) {
                    continue outer;
                }
            }
            return 0;
        }
    }

    public SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        MultiStateHolder textDirectionHeuristicCompat = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        // Null input returns null rather than an empty builder.
        if (charSequence == null) {
            return null;
        }
        boolean zIsRtlText = textDirectionHeuristicCompat.isRtlText(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean zIsRtlText2 = (zIsRtlText ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtlText(charSequence, charSequence.length());
        String suffix = "";
        String str = RLM_STRING;
        String str2 = LRM_STRING;
        boolean z10 = this.isRtlContext;
        // Prefix: in an LTR context an LRM is added when the text tests RTL or starts RTL, in an
        // RTL context an RLM when it tests LTR or starts LTR, else nothing; getEntryDirection runs
        // only when the first test fails.
        spannableStringBuilder.append(!z10 && (zIsRtlText2 || getEntryDirection(charSequence) == 1) ? str2 : z10 && (!zIsRtlText2 || getEntryDirection(charSequence) == -1) ? str : "");
        // Text whose direction differs from the context sits between U+202B RLE (for RTL text) or
        // U+202A LRE and U+202C PDF, so RTL text in an LTR context becomes prefix, RLE, text, PDF,
        // suffix.
        if (zIsRtlText != z10) {
            spannableStringBuilder.append(zIsRtlText ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        // The suffix follows the prefix rule but uses getExitDirection, guarding whatever comes
        // after the wrapped text.
        boolean zIsRtlText3 = (zIsRtlText ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtlText(charSequence, charSequence.length());
        if (!z10 && (zIsRtlText3 || getExitDirection(charSequence) == 1)) {
            suffix = str2;
        } else if (z10 && (!zIsRtlText3 || getExitDirection(charSequence) == -1)) {
            suffix = str;
        }
        spannableStringBuilder.append(suffix);
        return spannableStringBuilder;
    }
}
