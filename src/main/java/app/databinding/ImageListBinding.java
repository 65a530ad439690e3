/*
 * Binds the image_list layout: a back image, a second image, a list and a title text under a
 * ConstraintLayout root. inflate finds the views and passes the root twice, once as rootView and
 * once as container, which is not stored. Three views each get a second field name through plain
 * assignment, so both names always refer to the same widget.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ImageListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView content;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvReference;

    /** The back and more buttons and the title, under the names the records page reads. */
    @NonNull
    public final ImageView leftImage, rightImage;

    @NonNull
    public final TextView titleText;

    /**
     * img also becomes leftImage, content becomes rightImage and tvReference becomes titleText;
     * container is dropped.
     */
    public ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                            @NonNull ImageView img, @NonNull ImageView content,
                            @NonNull RecyclerView recyclerView, @NonNull TextView tvReference) {
        this.rootView = rootView;
        this.img = img;
        this.content = content;
        this.recyclerView = recyclerView;
        this.tvReference = tvReference;
        this.leftImage = img;
        this.rightImage = content;
        this.titleText = tvReference;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** image_list: the records page (back, title, more, and the chart and records list). */
    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.image_list, null, false);
        // img_back is passed as img, img_more as content and tv_title as tvReference, so
        // tvReference and titleText both hold the title view.
        return new ImageListBinding((ConstraintLayout) root, (ConstraintLayout) root, root.findViewById(R.id.img_back),
                root.findViewById(R.id.img_more), root.findViewById(R.id.recycler_view), root.findViewById(R.id.tv_title));
    }
}
