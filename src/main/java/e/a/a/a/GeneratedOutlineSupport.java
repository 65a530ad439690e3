/*
 * Appends two number-and-label pairs to sb, so c0(sb, 3, "x", 4, "y") adds 3x4y.
 */
package e.a.a.a;

/** The shrinker's outlined StringBuilder appends, which LayoutChangeListener calls: a value, a label, a value, a label. */
public final class GeneratedOutlineSupport {
    public static void c0(StringBuilder sb, int first, String label, int second, String label2) {
        sb.append(first).append(label).append(second).append(label2);
    }
}
