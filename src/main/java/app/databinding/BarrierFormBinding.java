/*
 * Holds the views of a form screen with four text inputs, their labels and four marker views, but
 * keeps only the root, the button and an included title bar as fields. There is only a
 * constructor, so a caller must look up every view itself and pass it in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BarrierFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Sixteen views are accepted but only three stay reachable after construction; the barrier,
     * inputs, labels and marker views must be found again from rootView.
     */
    public BarrierFormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                              @NonNull Button button, @NonNull EditText inputZygomaticField,
                              @NonNull EditText inputMaxillaryField, @NonNull EditText inputNoseField,
                              @NonNull EditText inputFrontField, @NonNull TitleBarBinding titleBar,
                              @NonNull TextView labelZygomaticText, @NonNull TextView labelMaxillaryText,
                              @NonNull TextView labelNoseText, @NonNull TextView labelFrontText,
                              @NonNull View zygomaticScrewView, @NonNull View maxillaryScrewView,
                              @NonNull View noseScrewView, @NonNull View frontScrewView) {
        this.rootView = rootView;
        this.button = button;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
