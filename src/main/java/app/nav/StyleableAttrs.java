package app.nav;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

// Attribute id arrays used to read styled attributes.
public abstract class StyleableAttrs {
    /**
     * These arrays list attribute ids in the order styled-attribute lookups index them. Reordering
     * entries shifts every index read against them.
     */
    public static final int[] threeStateAttrs = {2130970103, 2130970104, 2130970105};
    public static final int[] twoStateAttrs = {2130970103, 2130970105};
    public static final int[] largeAttrs = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968689, 2130968690,
            2130968993, 2130969142, 2130969311, 2130969314, 2130969315, 2130969316, 2130969319, 2130969320, 2130969784,
            2130969819, 2130969827, 2130969918, 2130969919, 2130970102};
    public static final int[] fourStateAttrs = {2130970103, 2130970104, 2130970105, 2130970106};
    public static final int[] listAttrs = {2130969941, 2130969950, 2130970086};

    // aapt v1 numbers the app's attrs 0x7f01.... (README, known gaps): RoleToggle reads its icon, title and text by the ids the build gave.
    static {
        int[] built = {R.attr.toggleIcon, R.attr.toggleIsClickable, R.attr.toggleText, R.attr.toggleTitle};
        System.arraycopy(built, 0, fourStateAttrs, 0, built.length);
    }
}
