/*
 * Adds nothing to MessageCallback, so implementors such as ErrorLogger supply only onError.
 */
package app.callback;

public interface StringCallback extends MessageCallback {
}
