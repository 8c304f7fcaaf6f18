// Stands in for the androidx.databinding.DataBindingComponent the data-binding compiler generates (no instance adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
