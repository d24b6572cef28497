/*
 * Shared instance of Jackson's no-op indenter, adding nothing of its own.
 */
package app.json2;

import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

public final class SpaceIndenter extends DefaultPrettyPrinter.NopIndenter {

    public static final SpaceIndenter INSTANCE = new SpaceIndenter();
}
