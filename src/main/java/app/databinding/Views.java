/*
 * Gives hand-written bindings a checked lookup: a missing id throws at once, with its resource
 * name, instead of leaving a null field.
 */
package app.databinding;

import android.view.View;

/** The lookup the hand-kept bindings of the device screens share. */
public final class Views {
    private Views() {
    }

    /** The view with id under rootView; a NullPointerException names the id when the layout lacks it. */
    public static <V extends View> V find(View rootView, int id) {
        // The cast to V is erased here, so a view of the wrong type fails with ClassCastException
        // at the caller's assignment, not inside find.
        V view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
