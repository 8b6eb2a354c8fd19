// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served). It does
// the runtime's work for the generated-style bindings of this app: maps a layout's views into the
// bindings array (tagged views "binding_N" and the ids of sViewsWithIds), runs the pending-bindings
// pass on the main thread after requestRebind(), and re-runs it when a registered ObservableField
// or LiveData changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final Object[] mObserved;
    private final Object[] mListeners;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * The binding component is ignored here; the androidx runtime keeps it for the generated
     * code's binding adapters.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObserved = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /**
     * The rebind is always posted through a main-looper Handler. The androidx runtime posts it
     * through the Choreographer on current API levels and skips it while the lifecycle owner is
     * not at least started.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mObserved.length; i++) {
            if (mObserved[i] instanceof LiveData) {
                LiveData<?> liveData = (LiveData<?>) mObserved[i];
                liveData.removeObserver(liveDataObserver(i));
                if (lifecycleOwner != null) liveData.observe(lifecycleOwner, liveDataObserver(i));
            }
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (mObserved[localFieldId] == observable) return false;
        unregister(localFieldId);
        if (observable != null) {
            mObserved[localFieldId] = observable;
            // This callback holds the binding strongly, whereas the androidx runtime registers
            // weak listeners, so there an observable does not keep a binding alive.
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int fieldId) {
                    handleFieldChange(localFieldId, sender, fieldId);
                }
            };
            mListeners[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (mObserved[localFieldId] == observable) return false;
        unregister(localFieldId);
        if (observable != null) {
            mObserved[localFieldId] = observable;
            if (mLifecycleOwner != null) observable.observe(mLifecycleOwner, liveDataObserver(localFieldId));
        }
        return true;
    }

    private Observer<Object> liveDataObserver(int localFieldId) {
        if (mListeners[localFieldId] == null) {
            Observer<Object> observer = value -> handleFieldChange(localFieldId, mObserved[localFieldId], 0);
            mListeners[localFieldId] = observer;
        }
        @SuppressWarnings("unchecked") Observer<Object> observer = (Observer<Object>) mListeners[localFieldId];
        return observer;
    }

    private void unregister(int localFieldId) {
        Object old = mObserved[localFieldId];
        Object listener = mListeners[localFieldId];
        if (old instanceof Observable && listener != null) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
        } else if (old instanceof LiveData && listener != null) {
            @SuppressWarnings("unchecked") Observer<Object> observer = (Observer<Object>) listener;
            ((LiveData<?>) old).removeObserver(observer);
        }
        mObserved[localFieldId] = null;
        mListeners[localFieldId] = null;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    /** The views of a layout by index: "binding_N" tags, then the ids of viewsWithIds. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapBindings(group.getChildAt(i), bindings, viewsWithIds);
        }
    }
}
