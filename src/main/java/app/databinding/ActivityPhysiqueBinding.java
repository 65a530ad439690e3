/*
 * Wraps the root of activity_physique as a ViewBinding; the constructor is private, so inflate is
 * the only way to build one, and no child view is looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** activity_physique (PhysiqueActivity): the nav host of the constitution report graph. */
public final class ActivityPhysiqueBinding implements ViewBinding {
    public final View rootView;

    private ActivityPhysiqueBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityPhysiqueBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is created without parent layout params and is not attached
        // anywhere.
        return new ActivityPhysiqueBinding(inflater.inflate(R.layout.activity_physique, null, false));
    }
}
