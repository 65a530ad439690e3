// Stand-in for the obfuscated JPush interface class (d.c.a.m.c_2 ~ cn.jpush.android.api.JPushInterface), whose SDK
// no registry here serves: only the calls the app makes, which log what they would do. c(context, sequence) drops
// the push alias (sign-in and logout call it first), a(context) resumes push for the signed-in user.
package d.c.a.m;

import android.content.Context;
import android.util.Log;

public final class c_2 {

    static final String TAG = "JPushStandIn";

    private c_2() {
    }

    /** Stands in for deleteAlias(context, sequence). */
    public static void c(Context context, int sequence) {
        // Only logs; JPush would remove the alias from its service.
        Log.i(TAG, "deleteAlias sequence=" + sequence);
    }

    /** Stands in for resumePush(context). */
    public static void a(Context context) {
        Log.i(TAG, "resumePush");
    }
}
