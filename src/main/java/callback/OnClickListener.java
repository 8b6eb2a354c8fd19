package callback;

import android.view.View;

/** A binding's click listener: hands the click to the binding with the id of its source view. */
public final class OnClickListener implements View.OnClickListener {
    private final Callback callback;
    private final int sourceId;

    public OnClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onCallbackClick(sourceId, view);
    }

    public interface Callback {
        void onCallbackClick(int sourceId, View view);
    }
}
