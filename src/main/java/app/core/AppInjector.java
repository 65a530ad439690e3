/*
 * Concrete injector that BaseApplication creates once; its constructor stores neither argument.
 */
package app.core;

import com.belveza.box.MyApp;

public final class AppInjector extends BaseInjector {
    public AppInjector(f.a.a.a.b.a contextModule, AppInjectorAccessTag accessTag) {}

    @Override
    public void inject(MyApp instance) {
    }
}
