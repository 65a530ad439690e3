/*
 * Serves as a picker layout callback whose customLayout does nothing, so the picker's default
 * layout is left as it is.
 */
package app.ui.guide.user;

import android.view.View;

import com.belveza.box.ui.guid.fragment.user.BirthdayFragment;
import com.bigkoo.pickerview.listener.CustomListener;

public final class NoOpClickListener implements CustomListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void customLayout(View view) {
    }
}
