/*
 * Inflates dialog_clear_history through inflate, which always ends in bind, and resolves the
 * question text and the two buttons in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** Binds dialog_clear_history (ClearHistoryDialog: the question, cancel and confirm) */
public final class DialogClearHistoryBinding implements ViewBinding {
    /**
     * Private, unlike the public rootView of sibling bindings; callers reach it only through
     * getRoot.
     */
    private final View root;
    public final TextView tvContent;
    public final Button btnCancel;
    public final Button btnConfirm;

    private DialogClearHistoryBinding(View root) {
        this.root = root;
        tvContent = root.findViewById(R.id.tv_content);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogClearHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClearHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so that bind receives the layout root, not the
        // parent. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_clear_history, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogClearHistoryBinding bind(@NonNull View root) {
        // No lookup is checked and no cast is made, so any root view is accepted.
        return new DialogClearHistoryBinding(root);
    }
}
