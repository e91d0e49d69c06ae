package binding;

/** Joins androidx.viewbinding.ViewBinding (the hand-written view bindings implement it). */
public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
