/*
 * Binds the title_bar layout: a back image and a title text under a ConstraintLayout root. inflate
 * loads it and calls bind, and several bindings in this package call bind directly on an included
 * title bar view. bind looks up img_back and then tv_title, and throws naming the first one
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class TitleBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    /** The same two views under the names many screens read (includeTitle.imgBack, .tvTitle). */
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each view is stored twice, so backImage and imgBack, and titleText and tvTitle, always hold
     * the same objects.
     */
    public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
                           @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.titleText = titleText;
        this.imgBack = backImage;
        this.tvTitle = titleText;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated detached; addView below attaches the root only on request and needs a non-null
        // parent then.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // id keeps the id last tried for the error message.
        int id;
        // A null lookup breaks out here to the throw. If img_back is found but tv_title is not, id
        // is R.id.tv_title and the message names it.
        missingId: {
            id = R.id.img_back;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast happens after both lookups, so a root of another class fails only once both
            // children exist.
            return new TitleBarBinding((ConstraintLayout) rootView, backImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
