package databinding;

/**
 * Marks the component a binding is created with. This app's bindings need nothing from it.
 */
public interface DataBindingComponent {
}
