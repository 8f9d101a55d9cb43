/*
 * Holds three public int constants, each set once in the static initializer when the class first
 * loads.
 */
package b.resids;

public final class LayoutIds {
    public static final int rootViewId;
    public static final int contentViewId;
    public static final int footerViewId;

    static {
        rootViewId = 2131296669;
        contentViewId = 2131297347;
        footerViewId = 2131297525;
    }
}
