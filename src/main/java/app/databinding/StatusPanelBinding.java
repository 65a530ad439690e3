package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class StatusPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    /**
     * Only group and divider1 through divider6 are stored. fragmentContainer, the four txt views
     * and line1 through line8 are dropped. The divider and line parameters are interleaved, and
     * all of them are plain Views, so a change in order would compile without error and silently
     * bind the wrong view. Code that needs a dropped view must find it from rootView.
     */
    public StatusPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
                              @NonNull FragmentContainerView fragmentContainer, @NonNull TextView txtIncall,
                              @NonNull TextView txtHangUp, @NonNull TextView txtT, @NonNull TextView txtT_1,
                              @NonNull View line1, @NonNull View line2, @NonNull View line3,
                              @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
                              @NonNull View divider4, @NonNull View line4, @NonNull View line5,
                              @NonNull View line6, @NonNull View divider5, @NonNull View line7,
                              @NonNull View line8, @NonNull View divider6) {
        this.rootView = rootView;
        this.group = group;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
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
