/*
 * Adapts one shared Listener to View.OnClickListener, fixing the source id at construction, so
 * each click forwards that id together with the clicked view.
 */
package callback;

import android.view.View;

/**
 * A click listener that reports its source id, so one binding can tell its clickable views apart.
 */
public final class OnClickCallback implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(sourceId, view);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }
}
