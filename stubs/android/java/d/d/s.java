// Stand-in for the customer-service chat SDK's end-dialog reply handler (obfuscated d.d.s), whose SDK no registry here
// serves. The app does nothing with the reply, so this only logs how the post went.
package d.d;

import android.util.Log;
import d.d.v.c_2;
import e.n.a.a.g.f_2;

public final class s implements f_2.Callback {

    public s(c_2.Client client) {
    }

    @Override
    public void b(Exception e) {
        Log.w("ChatStandIn", "endDialog failed: " + e.getMessage());
    }

    @Override
    public void c(String body) {
        Log.i("ChatStandIn", "endDialog reply: " + body);
    }
}
