// Stand-in for the dependency-injection library's application component holder (these are its obfuscated names),
// which the app's BaseApplication fills once: a = the component, b = the lock guarding it.
package f.a.a.a.a;

public final class a {

    public volatile Object a;

    public final Object b = new Object();

    /**
     * Ignores the supplier; the library's holder keeps it to create the component when first
     * asked.
     */
    public a(b_2 componentSupplier) {
    }
}
