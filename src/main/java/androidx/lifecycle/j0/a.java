/*
 * Holds one public int constant, set once when the class loads.
 */
package androidx.lifecycle.j0;

public final class a {
    public static final int a;

    static {
        a = 2131297521;
    }
}
