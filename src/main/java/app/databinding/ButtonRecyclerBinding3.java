/*
 * Binds the button_list layout, the same one ButtonListBinding inflates, for another step. inflate
 * looks up the next button, the title bar under id title, the list and the text under
 * tv_target_title, and stores that one text view in both textView5 and tvTargetTitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import com.belveza.box.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonRecyclerBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView5;

    /** The prompt, as HealthyPhysiqueFragment names it. */
    @NonNull
    public final TextView tvTargetTitle;

    /**
     * The single textView argument backs two fields, so they are always the same object.
     */
    public ButtonRecyclerBinding3(@NonNull ConstraintLayout rootView, @NonNull Button button,
                                  @NonNull TitleBarBinding titleBar,
                                  @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.textView5 = textView;
        this.tvTargetTitle = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** button_list: the physique step. */
    @NonNull
    public static ButtonRecyclerBinding3 inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.button_list, null, false);
        // With a null parent the root's own layout_ attributes are not turned into layout
        // parameters; whoever adds the root supplies them. The title view is handed to
        // TitleBarBinding.bind, which requires img_back and tv_title inside it.
        return new ButtonRecyclerBinding3((ConstraintLayout) root, root.findViewById(R.id.btn_next),
                TitleBarBinding.bind(root.findViewById(R.id.title)), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.tv_target_title));
    }
}
