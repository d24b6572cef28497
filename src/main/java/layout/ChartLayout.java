package layout;

/**
 * The chart layout a ValueScaler maps values in; its callers read no members of it.
 */
public interface ChartLayout {
}
