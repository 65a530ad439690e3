/*
 * Wraps any View as a ViewBinding; the constructor stores it and getRoot returns it unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewOnlyBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public ViewOnlyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
