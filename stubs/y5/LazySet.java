// Stand-in for firebase-components' LazySet (com.google.firebase.components), which is
// package-private, so UiTaskRunnable's taskType 2 (its add(Provider) body, merged in by R8) can't
// reach the real class. It keeps the members that branch touches, under the library's names:
// providers = those not yet resolved, actualSet = the resolved values (null until first read).
package y5;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LazySet<T> {
    public volatile Set<Provider<T>> providers;
    public volatile Set<T> actualSet;

    public LazySet(Collection<Provider<T>> providers) {
        this.providers = new HashSet<>(providers);
    }
}
