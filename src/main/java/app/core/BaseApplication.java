/*
 * Application base that, on startup, creates a single AppInjector inside a shared holder and
 * passes the application to its inject method before Android's own onCreate runs.
 */
package app.core;

import android.app.Application;

import com.belveza.box.MyApp;

public abstract class BaseApplication extends Application {
    public final f.a.a.a.a.a appComponentHolder = new f.a.a.a.a.a(new f.a.a.a.a.b_2() {

    });

    @Override
    public void onCreate() {
        f.a.a.a.a.a holder = this.appComponentHolder;
        // Create the component once, guarded by the holder's lock.
        if (holder.a == null) {
            synchronized (holder.b) {
                if (holder.a == null) {
                    holder.a = new AppInjector(new f.a.a.a.b.a(this), null);
                }
            }
        }
        ((AppInjectable) holder.a).inject((MyApp) this);
        super.onCreate();

    }


}
