/*
 * Binds the button_image_row layout: an enter button and a welcome image under a ConstraintLayout
 * root. The inflate methods load the layout and delegate to bind, which checks each id in turn and
 * fails with the resource name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ButtonImageRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnEnter;

    @NonNull
    public final ImageView imgWelcome;

    /**
     * Stores the enter button and the welcome image exactly as they are passed, and both fields are final.
     */
    public ButtonImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnter,
                                 @NonNull ImageView imgWelcome) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.imgWelcome = imgWelcome;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
        // The parent only lends layout parameters here; the root is attached below, and only when
        // asked.
        View root = inflater.inflate(R.layout.button_image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonImageRowBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the error path after it knows which lookup
        // was tried last.
        int id;
        // A break skips the constructor and falls through to the throw, while the normal path
        // returns from inside the block. If btn_enter is found but img_welcome is not, id still
        // holds R.id.img_welcome when the throw is reached.
        missingId: {
            id = R.id.btn_enter;
            Button btnEnter = rootView.findViewById(id);
            if (btnEnter == null) {
                break missingId;
            }
            id = R.id.img_welcome;
            ImageView imgWelcome = rootView.findViewById(id);
            if (imgWelcome == null) {
                break missingId;
            }
            return new ButtonImageRowBinding((ConstraintLayout) rootView, btnEnter, imgWelcome);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
