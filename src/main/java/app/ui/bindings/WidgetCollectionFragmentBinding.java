/*
 * Holds widget_collection_fragment's toolbar, floating buttons and widget list as fields. inflate
 * looks these views up under the inflated root, while the public constructor lets a caller supply
 * the views directly.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.starwarscelebration.R;

/** The views of widget_collection_fragment: the widget list under the back/close toolbar, and the floating back and close buttons. */
public final class WidgetCollectionFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final CustomBackButtonToolbar backCloseButtonToolbar;
    public final NavigateBackButton navigateBackButton;
    public final NavigateCloseButton navigateCloseButton;
    public final WidgetCollectionView widgetCollectionRecyclerView;

    /**
     * Stores the views as given; nothing checks that they lie under root or that they are
     * non-null.
     */
    public WidgetCollectionFragmentBinding(FrameLayout root, CustomBackButtonToolbar backCloseButtonToolbar,
            NavigateBackButton navigateBackButton, NavigateCloseButton navigateCloseButton, WidgetCollectionView widgetCollectionRecyclerView) {
        this.root = root;
        this.backCloseButtonToolbar = backCloseButtonToolbar;
        this.navigateBackButton = navigateBackButton;
        this.navigateCloseButton = navigateCloseButton;
        this.widgetCollectionRecyclerView = widgetCollectionRecyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WidgetCollectionFragmentBinding inflate(LayoutInflater inflater) {
        // The root must be a FrameLayout, or the cast throws. It is inflated without a parent, so
        // the caller attaches it.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.widget_collection_fragment, null, false);
        // Each findViewById result takes the type of the parameter it fills: a missing id gives a
        // null field, and a view of another type throws ClassCastException.
        return new WidgetCollectionFragmentBinding(root,
                root.findViewById(R.id.backCloseButtonToolbar),
                root.findViewById(R.id.navigateBackButton),
                root.findViewById(R.id.navigateCloseButton),
                root.findViewById(R.id.widgetCollectionRecyclerView));
    }
}
