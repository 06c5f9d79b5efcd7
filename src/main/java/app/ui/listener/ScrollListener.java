/*
 * An empty listener interface that declares no methods to implement.
 */
package app.ui.listener;

public interface ScrollListener {
}
