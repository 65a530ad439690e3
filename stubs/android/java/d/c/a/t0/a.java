// Stand-in for the chat SDK's string utils (obfuscated d.c.a.t0.a, ~ app.ads.util.PushAdUtils toSafeString/isEmpty),
// which no registry here serves: only the two the app calls.
package d.c.a.t0;

public final class a {

    private a() {
    }

    /** The object's text, or "" for null. */
    public static String Q(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /** Whether the text is null or empty. */
    public static boolean U(String str) {
        return str == null || str.isEmpty();
    }
}
