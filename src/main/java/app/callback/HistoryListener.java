/*
 * Empty interface that declares no methods of its own.
 */
package app.callback;

public interface HistoryListener {
}
