/*
 * Binds the button_image layout, keeping only the root and the button. inflate also looks up image
 * and text views, which the constructor takes but does not store.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ButtonImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * btnFilter becomes the button field; the two images and tvPhone are discarded.
     */
    public ButtonImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFilter,
                              @NonNull ImageView ivImg, @NonNull ImageView ivLable,
                              @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.button = btnFilter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ButtonImageBinding inflate(LayoutInflater inflater) {
        View r = inflater.inflate(R.layout.button_image, null, false);
        // The root is cast to ConstraintLayout, so the layout's top-level element has to be one.
        return new ButtonImageBinding((ConstraintLayout) r, Views.find(r, R.id.btn_next), Views.find(r, R.id.hero_icon), Views.find(r, R.id.hero_icon), Views.find(r, R.id.message_text));
    }
}
