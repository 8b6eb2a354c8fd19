// Stand-in for androidx.databinding's runtime (databinding-runtime is not served): the component
// interface the data-binding compiler would generate. No binding adapter needs an instance here.
package androidx.databinding;

public interface DataBindingComponent {
}
