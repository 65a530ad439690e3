/*
 * Binds the pager_layout layout: an outer ConstraintLayout holding an inner content layout, a tab
 * bar and a ViewPager2. The inflate methods load it, attach it on request and call bind, which
 * looks up the three children one by one and throws naming the first missing id. All four views
 * are stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belveza.box.R;

public final class PagerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * contentLayout is a separate ConstraintLayout from rootView, so layout changes to one do not
     * reach the other through these fields.
     */
    public PagerLayoutBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout tabBar,
                              @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer ConstraintLayout, not contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
        // With attachToParent false the parent lends layout parameters only; addView attaches the
        // root below, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerLayoutBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so the throw after the block can name the missing view.
        int id;
        // A failed lookup breaks out of this block to the throw, and success returns from inside
        // it. If content_layout and tab_bar are found but view_pager is not, id is R.id.view_pager
        // and the message names that resource.
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.tab_bar;
            LinearLayout tabBar = rootView.findViewById(id);
            if (tabBar == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The root is cast only after all three lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new PagerLayoutBinding((ConstraintLayout) rootView, contentLayout, tabBar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
