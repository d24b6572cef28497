/*
 * Holds nine attribute resource ids in a fixed order, read by position.
 */
package app.ui.attrs;

public abstract class ResourceIds {
    // Attribute resource ids
    public static final int[] attrIds = {2130969112, 2130969113, 2130969114, 2130969115, 2130969204, 2130969813, 2130969814, 2130969938, 2130970166};
}
