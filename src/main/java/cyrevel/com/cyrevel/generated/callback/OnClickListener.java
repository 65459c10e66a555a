/*
 * Forwards a click to a shared Listener along with the integer id fixed at construction, so one
 * listener can tell which view fired.
 */
package cyrevel.com.cyrevel.generated.callback;

/**
 * Click listener that data bindings create once per clickable view; a click is handed back to the
 * owning binding together with the source id the binding gave this listener.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * Set once in the constructor, so an instance always reports the same id.
     */
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
