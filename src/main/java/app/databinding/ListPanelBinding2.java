/*
 * Binds the list_panel2 layout: a refresh button, a back image, a progress bar, a list and four
 * text views. inflate loads the layout and calls bind, which finds the nine views through find in
 * constructor order. The constructor keeps the views under generic names and gives several of them
 * a second or third name, so btnRefresh, actionButton and button are one Button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.belveza.box.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    /** The same views under the names the Wi-Fi screen reads: refresh button, back, spinner, list, the settings link (tvState). */
    @NonNull
    public final Button btnRefresh, actionButton;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ProgressBar proBarLoading, progressBar;

    @NonNull
    public final RecyclerView recyclerViewWifi;

    @NonNull
    public final TextView tvToSet;

    /**
     * tvNumber and tvTime are accepted but not stored; tvState is stored only as tvToSet, and
     * tvTitle only under its own name.
     */
    public ListPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
                             @NonNull ImageView img, @NonNull ProgressBar progress,
                             @NonNull RecyclerView recyclerView, @NonNull TextView tvNumber,
                             @NonNull TextView tvState, @NonNull TextView tvTime,
                             @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.button = button;
        this.img = img;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        // This is a chained assignment: the inner assignment yields button, so actionButton and
        // btnRefresh get the same reference.
        this.btnRefresh = this.actionButton = button;
        this.imgBack = img;
        // In the same way, proBarLoading and progressBar both receive progress.
        this.proBarLoading = this.progressBar = progress;
        this.recyclerViewWifi = recyclerView;
        this.tvToSet = tvState;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_panel2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding2 bind(@NonNull View rootView) {
        // btn_refresh goes to button, img_back to img, pro_bar_loading to progress,
        // recycler_view_wifi to recyclerView, tv_number to tvNumber, tv_to_set to tvState, tv_time
        // to tvTime and tv_title to tvTitle. Arguments are evaluated left to right, so if both
        // tv_number and tv_time are absent the exception names tv_number.
        return new ListPanelBinding2((ConstraintLayout) rootView, find(rootView, R.id.btn_refresh), find(rootView, R.id.img_back),
                find(rootView, R.id.pro_bar_loading), find(rootView, R.id.recycler_view_wifi), find(rootView, R.id.tv_number),
                find(rootView, R.id.tv_to_set), find(rootView, R.id.tv_time), find(rootView, R.id.tv_title));
    }

    /**
     * Throws NullPointerException with the resource name when the id is absent, so bind never
     * builds a binding around a null view.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
