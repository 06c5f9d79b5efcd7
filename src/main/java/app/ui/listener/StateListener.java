package app.ui.listener;

/**
 * One callback carrying both loading flags together, every time it fires.
 */
public interface StateListener {

    void onStateChanged(boolean startLoading, boolean endLoading);

}
