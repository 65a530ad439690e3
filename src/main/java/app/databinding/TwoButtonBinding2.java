/*
 * Binds the two_button2 layout, keeping the root and two buttons. inflate looks up primary_button
 * and secondary_button plus an image and text views. The constructor stores only the buttons, and
 * two getters return them under other names.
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

public final class TwoButtonBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnRestore;

    @NonNull
    public final Button btnRestartBle;

    /**
     * The image and both texts are taken but dropped.
     */
    public TwoButtonBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull Button btnRestore, @NonNull Button btnRestartBle,
                             @NonNull ImageView img, @NonNull TextView tvRestore,
                             @NonNull TextView tvRestartBle) {
        this.rootView = rootView;
        this.btnRestore = btnRestore;
        this.btnRestartBle = btnRestartBle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static TwoButtonBinding2 inflate(LayoutInflater inflater) {
        View r = inflater.inflate(R.layout.two_button2, null, false);
        // primary_button becomes btnRestore and secondary_button becomes btnRestartBle, and those
        // are what getPrimaryButton and getSecondaryButton return.
        return new TwoButtonBinding2((ConstraintLayout) r, Views.find(r, R.id.primary_button), Views.find(r, R.id.secondary_button), Views.find(r, R.id.hero_icon), Views.find(r, R.id.message_text),
                Views.find(r, R.id.message_text));
    }

    /** The two buttons under the names GuidTargetFragment reads. */
    public Button getPrimaryButton() {
        return btnRestore;
    }

    /**
     * Returns the button found under secondary_button.
     */
    public Button getSecondaryButton() {
        return btnRestartBle;
    }
}
