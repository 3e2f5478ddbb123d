package android.databinding;

/**
 * The component the data-binding compiler generates. The project declares no instance
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
