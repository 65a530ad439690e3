/*
 * Declares a public class with no fields or methods of its own.
 */
package app.base.empty;

public class EmptyHolder {
}
