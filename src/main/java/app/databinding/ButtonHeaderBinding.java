/*
 * Binds the button_header layout, keeping the root, the button found under btn_next and the
 * included title bar. inflate is the only factory: it looks up each view and passes it to the
 * constructor, which stores three of them and drops the image and text views.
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

public final class ButtonHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * btnTips is stored under the field name button; the three images and two texts are not kept,
     * so beyond rootView only button and titleBar are reachable.
     */
    public ButtonHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTips,
                               @NonNull ImageView ivLoad, @NonNull ImageView ivReturn,
                               @NonNull ImageView ivBar, @NonNull TitleBarBinding titleBar,
                               @NonNull TextView tvReboot, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.button = btnTips;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ButtonHeaderBinding inflate(LayoutInflater inflater) {
        View r = inflater.inflate(R.layout.button_header, null, false);
        // The title bar is bound from the view with id title_bar, which TitleBarBinding.bind casts
        // to ConstraintLayout and searches for img_back and tv_title.
        return new ButtonHeaderBinding((ConstraintLayout) r, Views.find(r, R.id.btn_next), Views.find(r, R.id.hero_icon), Views.find(r, R.id.hero_icon), Views.find(r, R.id.hero_icon),
                TitleBarBinding.bind(r.findViewById(R.id.title_bar)), Views.find(r, R.id.message_text), Views.find(r, R.id.message_text));
    }
}
