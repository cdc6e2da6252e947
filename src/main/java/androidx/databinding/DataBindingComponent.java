package androidx.databinding;

// The data-binding compiler would generate this interface; the app declares no binding adapters.
public interface DataBindingComponent {
}
