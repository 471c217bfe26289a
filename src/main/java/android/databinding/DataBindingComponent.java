package android.databinding;

/**
 * What the data binding compiler generates per app: the app declares no binding adapters with
 * instance methods, so the component has no getters.
 */
public interface DataBindingComponent {
}
