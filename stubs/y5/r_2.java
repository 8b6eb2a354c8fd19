// Stand-in for firebase-components' OptionalProvider (com.google.firebase.components), which is
// package-private, so UiTaskRunnable's taskType 1 (its set(Provider) body, merged in by R8) can't
// reach the real class. It keeps the members that branch touches under the names it uses:
// a = the waiting DeferredHandler, b = the delegate Provider, d = the empty provider b holds until
// a provider is set.
package y5;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class r_2<T> {
    public static final Provider<Object> d = () -> null;

    public Deferred.DeferredHandler<T> a;

    @SuppressWarnings("unchecked")
    public volatile Provider<T> b = (Provider<T>) (Provider<?>) d;

    public r_2(Deferred.DeferredHandler<T> handler) {
        a = handler;
    }
}
