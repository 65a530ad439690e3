/*
 * Contract for receiving the MyApp instance; BaseApplication calls inject during onCreate.
 */
package app.core;

import com.belveza.box.MyApp;

public interface AppInjectable {
    void inject(MyApp instance);
}
