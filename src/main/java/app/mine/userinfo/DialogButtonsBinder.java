/*
 * Wires the cancel and confirm buttons of the picker's custom layout to listeners that close the
 * picker.
 */
package app.mine.userinfo;

import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.listener.CustomListener;
import com.belveza.box.R;
import com.belveza.box.ui.mine.fragment.UserInfoEditFragment;

public final class DialogButtonsBinder implements CustomListener {
    public final UserInfoEditFragment fragment;

    public DialogButtonsBinder(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The layout must contain both button ids, because findViewById returns null for a missing id
     * and the listener call then throws.
     */
    @Override
    public final void customLayout(View v) {
        ((Button) v.findViewById(R.id.btn_cancel)).setOnClickListener(new CancelClickListener(fragment));
        ((Button) v.findViewById(R.id.btn_confirm)).setOnClickListener(new ConfirmClickListener(fragment));
    }
}
