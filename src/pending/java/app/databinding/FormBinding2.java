package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText inputFloatField;

    @NonNull
    public final EditText inputNoseField;

    @NonNull
    public final TitleBarBinding2 titleBar;

    @NonNull
    public final TextView tvDegree;

    @NonNull
    public final TextView tvAxis;

    @NonNull
    public final TextView tvUnit1;

    @NonNull
    public final TextView tvUnit2;

    /**
     * Stores everything except tvValue, tvTitle, divider1 and divider2, which are accepted and
     * dropped. titleBar is a TitleBarBinding2, not a TitleBarBinding, so the two title bar
     * bindings are not interchangeable here.
     */
    public FormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
                        @NonNull EditText inputFloatField, @NonNull EditText inputNoseField,
                        @NonNull TitleBarBinding2 titleBar, @NonNull TextView tvDegree,
                        @NonNull TextView tvAxis, @NonNull TextView tvValue, @NonNull TextView tvUnit1,
                        @NonNull TextView tvUnit2, @NonNull TextView tvTitle,
                        @NonNull View divider1, @NonNull View divider2) {
        this.rootView = rootView;
        this.button = button;
        this.inputFloatField = inputFloatField;
        this.inputNoseField = inputNoseField;
        this.titleBar = titleBar;
        this.tvDegree = tvDegree;
        this.tvAxis = tvAxis;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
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
