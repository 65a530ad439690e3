// Stand-in for the customer-service chat SDK's manager (obfuscated d.d.v.c_2, ~ app.session.ChatManager), whose SDK
// no registry here serves: only what WuYouFragment reads. The chat service is an outside service that can't be had
// here, so the URLs are placeholders under example.invalid (the form post stand-in e.n.a.a.g.f_2 connects only to
// loopback). g(context) gives the one instance; d_4 is its client.
package d.d.v;

import android.content.Context;
import java.util.Map;

public final class c_2 {

    private static c_2 instance;

    public final Client d_4 = new Client();

    public static synchronized c_2 g(Context context) {
        if (instance == null) instance = new c_2();
        return instance;
    }

    public static final class Client {
        /** The init URL the form post goes to. */
        public String c = "https://chat.example.invalid/app/init";
        public final Config e_4 = new Config();
    }

    public static final class Config {
        /** The server's base path ("bsPath"). */
        public String b = "https://chat.example.invalid";
        /** The init form (compId, appId, appKey, appSecret) kept by d.d.m_2 from a successful init; null before. */
        public Map<String, Object> c;

        /** The open conversation's record id: none here, as the chat screen is a stand-in that opens no record. */
        public Object d() {
            return null;
        }
    }
}
