/*
 * Intercepts the hardware back key on the add/edit form. Outside edit mode it lets the key
 * through; in edit mode it consumes the key and clicks the form's back image once.
 */
package app.customize.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.belveza.box.ui.customize.fragment.AddCustomizeFragment;

import app.databinding.FormBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {

    public final AddCustomizeFragment fragment;

    public BackKeyListener(AddCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        AddCustomizeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Returning false passes other keys, and the back key outside edit mode, on to default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || !fragment.isEditMode) {
            return false;
        }
        // In edit mode the back key is routed to the on-screen back button
        FormBinding2 binding = (FormBinding2) fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // Both DOWN and UP are consumed, but clicking only on UP fires the back image once per
        // press.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            binding.contentRow.backImage.callOnClick();
        }
        return true;
    }

}
