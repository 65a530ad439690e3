/*
 * Holds a layout with a title bar include and several texts, built only through the constructor.
 * The root, the title bar and two texts are kept, and the title bar is exposed under two field
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextStackBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Same object as includeTitle.
     */
    public final TitleBarBinding headerInclude;

    /** The same title bar, under the name PhysiqueDescFragment reads. */
    public final TitleBarBinding includeTitle;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Parameter order: the content container comes before the title bar, and titleText and
     * subtitleText are the fourth and sixth arguments.
     */
    public TextStackBinding(
            ConstraintLayout root,
            ConstraintLayout contentContainer,
            TitleBarBinding headerInclude,
            TextView titleText,
            TextView badgeDash,
            TextView subtitleText,
            TextView supportText) {
        this.root = root;
        this.headerInclude = headerInclude;
        this.includeTitle = headerInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
