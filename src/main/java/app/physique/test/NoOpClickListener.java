package app.physique.test;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Shared custom-layout hook that leaves the picker layout untouched.
 */
public final class NoOpClickListener implements CustomListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void customLayout(View v) {
        //no-op
    }
}
