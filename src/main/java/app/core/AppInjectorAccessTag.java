package app.core;

/**
 * Second argument of AppInjector's constructor; BaseApplication passes null.
 */
public final class AppInjectorAccessTag {
}
