package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnRestore;

    @NonNull
    public final Button btnRestartBle;

    /**
     * The img, tvRestore and tvRestartBle arguments are dropped. Only the two buttons can be
     * reached after construction.
     */
    public TwoButtonBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull Button btnRestore, @NonNull Button btnRestartBle,
                             @NonNull ImageView img, @NonNull TextView tvRestore,
                             @NonNull TextView tvRestartBle) {
        this.rootView = rootView;
        this.btnRestore = btnRestore;
        this.btnRestartBle = btnRestartBle;
    }

    /**
     * Returns the ConstraintLayout that holds both buttons.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
