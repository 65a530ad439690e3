package app.databinding;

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

    /**
     * The tvCancel and divider arguments are dropped. titleBar is a TitleBarBinding2 and keeps its
     * own child references.
     */
    public InputRowBinding2(@NonNull ConstraintLayout rootView, @NonNull EditText inputField,
                            @NonNull ImageView img, @NonNull TitleBarBinding2 titleBar,
                            @NonNull TextView tvCancel, @NonNull View divider) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.img = img;
        this.titleBar = titleBar;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
