package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * layoutContent is a separate ConstraintLayout from rootView, so layout changes to one do not
     * reach the other through these fields.
     */
    public PagerLayoutBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout tabBar,
                              @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer ConstraintLayout, not layoutContent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
