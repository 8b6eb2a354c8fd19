// Stand-in for firebase-components' LazySet (com.google.firebase.components), which is
// package-private, so UiTaskRunnable's taskType 2 (its add(Provider) body, merged in by R8) can't
// reach the real class. It keeps the members that branch touches under the names it uses:
// a = the providers not yet resolved, b = the resolved values (null until the set is first read).
package y5;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class p_2<T> {
    public volatile Set<Provider<T>> a;
    public volatile Set<T> b;

    public p_2(Collection<Provider<T>> providers) {
        a = new HashSet<>(providers);
    }
}
