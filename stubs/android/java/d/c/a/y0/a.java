// Stand-in for the obfuscated JPush tag/alias operator (d.c.a.y0.a), whose SDK no registry here serves: only the
// calls the app makes. b() gives the one instance; e(context, sequence, alias, action, protocol) sets the push alias
// (the app passes the user's uid) and here only logs it and keeps it in memory.
package d.c.a.y0;

import android.content.Context;
import android.util.Log;

public final class a {

    private static final a INSTANCE = new a();

    /** The alias last set, or null before any sign-in. */
    public volatile String alias;

    private a() {
    }

    public static a b() {
        return INSTANCE;
    }

    public void e(Context context, int sequence, String alias, int action, int protocol) {
        this.alias = alias;
        Log.i("JPushStandIn", "setAlias sequence=" + sequence + " alias=" + alias);
    }
}
