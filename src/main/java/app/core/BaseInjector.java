/*
 * Abstract AppInjectable with no members, leaving inject to subclasses such as AppInjector.
 */
package app.core;

public abstract class BaseInjector implements AppInjectable {
}
