// Stand-in for the dependency-injection library's application context module (obfuscated name); AppInjector
// ignores it.
package f.a.a.a.b;

import android.content.Context;

public final class a {

    /**
     * Drops the context; the library's module keeps it to provide the application context.
     */
    public a(Context context) {
    }
}
