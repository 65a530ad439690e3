/*
 * Binds the ruler2 layout: a next button, an included title bar, the app's RulerView and a value
 * text. inflate looks up each view and binds the title bar through TitleBarBinding.bind. The
 * constructor keeps four of the views and takes two trailing text views without storing them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

import com.belveza.box.view.RulerView;

public final class RulerBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final RulerView ruler;

    @NonNull
    public final TextView tvValue;

    /**
     * tvTitle and tvUnit are dropped, so tvValue is the only one of the three texts reachable as a
     * field.
     */
    public RulerBinding2(@NonNull ConstraintLayout rootView,
                         @NonNull Button button, @NonNull TitleBarBinding titleBar,
                         @NonNull RulerView ruler, @NonNull TextView tvValue, @NonNull TextView tvTitle,
                         @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.button = button;
        this.titleBar = titleBar;
        this.ruler = ruler;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static RulerBinding2 inflate(LayoutInflater inflater) {
        View r = inflater.inflate(R.layout.ruler2, null, false);
        // btn_next becomes button, ruler the RulerView and tv_value the value text. The title bar
        // comes from title_bar, which must contain the img_back and tv_title that
        // TitleBarBinding.bind requires.
        return new RulerBinding2((ConstraintLayout) r, Views.find(r, R.id.btn_next), TitleBarBinding.bind(r.findViewById(R.id.title_bar)), Views.find(r, R.id.ruler), Views.find(r, R.id.tv_value),
                Views.find(r, R.id.message_text), Views.find(r, R.id.message_text));
    }

    /** tvValue under the name WeightFragment reads. */
    public TextView getLabel() {
        return tvValue;
    }
}
