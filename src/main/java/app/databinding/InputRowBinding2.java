/*
 * Binds the input_row2 layout: a password field, an image, an included title bar, a cancel text
 * and a divider. inflate loads the layout and calls bind, which finds each view through find and
 * binds the included bar through TitleBarBinding2.bind. The constructor stores the field, the
 * image and the bar, each under two names, and drops the cancel text and the divider.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.belveza.box.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputRowBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TitleBarBinding2 titleBar;

    /** The same views under the names the Wi-Fi password screen reads. */
    @NonNull
    public final TitleBarBinding2 contentRow;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final EditText edtTxtPassword;

    /**
     * inputField and edtTxtPassword, img and iconImage, and titleBar and contentRow are each pairs
     * of fields holding one object.
     */
    public InputRowBinding2(@NonNull ConstraintLayout rootView, @NonNull EditText inputField,
                            @NonNull ImageView img, @NonNull TitleBarBinding2 titleBar,
                            @NonNull TextView tvCancel, @NonNull View divider) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.img = img;
        this.titleBar = titleBar;
        this.contentRow = titleBar;
        this.iconImage = img;
        this.edtTxtPassword = inputField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static InputRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so only layout parameters come from parent.
        View root = inflater.inflate(R.layout.input_row2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputRowBinding2 bind(@NonNull View rootView) {
        // include_title is found first and then handed to TitleBarBinding2.bind. tv_cancel and
        // divider are still looked up, so their absence throws although neither is stored.
        // Arguments are evaluated left to right, so the first missing id in that order, starting
        // with edt_txt_password, is the one named.
        return new InputRowBinding2((ConstraintLayout) rootView, find(rootView, R.id.edt_txt_password), find(rootView, R.id.img_visible),
                TitleBarBinding2.bind(find(rootView, R.id.include_title)), find(rootView, R.id.tv_cancel), find(rootView, R.id.divider));
    }

    /**
     * The generic result is cast to the parameter type at each call site, and a missing id throws
     * before any binding is built.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
