/*
 * Inflates the search screen and looks up its views once, so callers reach them as fields instead
 * of searching the view tree.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.allevan.starwarscelebration.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The views of the search screen (layout search_fragment). */
public final class SearchFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout headerBackground;
    public final TextInputLayout inputLayoutSearch;
    public final TextInputEditText inputTextSearch;
    public final View separator;
    public final RecyclerView searchListRecycler;

    /**
     * findViewById returns null for an id missing from the layout, so a field can be null rather
     * than failing here.
     */
    private SearchFragmentBinding(LinearLayout root) {
        this.root = root;
        this.headerBackground = root.findViewById(R.id.search_header_background);
        this.inputLayoutSearch = root.findViewById(R.id.search_input_layout);
        this.inputTextSearch = root.findViewById(R.id.search_input_text);
        this.separator = root.findViewById(R.id.search_separator);
        this.searchListRecycler = root.findViewById(R.id.search_list_recycler);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or the cast throws. It is inflated without a
        // parent and not attached, so the caller adds it to its container, and the root's layout_
        // attributes are not resolved against any parent.
        return new SearchFragmentBinding((LinearLayout) inflater.inflate(R.layout.search_fragment, null, false));
    }
}
