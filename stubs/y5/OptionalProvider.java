// Stand-in for firebase-components' OptionalProvider (com.google.firebase.components), which is
// package-private, so UiTaskRunnable's taskType 1 (its set(Provider) body, merged in by R8) can't
// reach the real class. It keeps the members that branch touches, under the library's names.
package y5;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class OptionalProvider<T> {
    public static final Provider<Object> EMPTY_PROVIDER = () -> null;

    public Deferred.DeferredHandler<T> handler;

    @SuppressWarnings("unchecked")
    public volatile Provider<T> delegate = (Provider<T>) (Provider<?>) EMPTY_PROVIDER;

    public OptionalProvider(Deferred.DeferredHandler<T> handler) {
        this.handler = handler;
    }
}
