package androidx.databinding;

/**
 * Written like the data binding compiler's output: the app generates this interface (empty, as
 * the app declares no instance binding adapters). databinding-runtime names it but does not ship it.
 */
public interface DataBindingComponent {
}
