/*
 * Wraps a layout whose root is a single TextView, kept as the only field. getRoot returns it typed
 * as View, so callers that need its text use the field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding3 implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public TextOnlyBinding3(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
