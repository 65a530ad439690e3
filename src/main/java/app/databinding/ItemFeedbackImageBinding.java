/*
 * Holds a picture row of the feedback form: the ConstraintLayout root, the photo and its delete
 * icon, as final fields the adapter uses directly. An instance comes either from the public
 * constructor, given views already found, or from inflate, which looks the two images up itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** A picture added to the feedback form, with its remove button (item_feedback_image.xml). */
public final class ItemFeedbackImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    public final ImageView imgDelete;

    public ItemFeedbackImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPhoto, @NonNull ImageView imgDelete) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.imgDelete = imgDelete;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the row, not parent. Attaching happens next,
        // and only when the flag is true.
        View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
        if (attachToParent) parent.addView(root);
        // img_photo and img_delete are searched only inside this row's subtree, so other rows in
        // the same parent cannot match. The root cast throws ClassCastException if it is not a
        // ConstraintLayout.
        return new ItemFeedbackImageBinding((ConstraintLayout) root, root.findViewById(R.id.img_photo), root.findViewById(R.id.img_delete));
    }
}
