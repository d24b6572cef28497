/*
 * IptcType for a code with no known name: getName always returns Unknown, while toString combines
 * the prefix Unknown (, the code and a closing parenthesis.
 */
package typetable;

import text.StringBuilders;

public final class UnknownIptcType implements IptcType {
    public final int code;

    public UnknownIptcType(int code) {
        this.code = code;
    }

    @Override
    public int getType() {
        return this.code;
    }

    @Override
    public String getName() {
        return "Unknown";
    }

    @Override
    public String toString() {
        return StringBuilders.build(new StringBuilder("Unknown ("), this.code, ")");
    }
}
