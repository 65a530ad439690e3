package app.physique.test;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

/**
 * Shared listener that ignores intermediate wheel movement.
 */
public final class NoOpTimeListener implements OnOptionsSelectChangeListener {
    public static final NoOpTimeListener INSTANCE = new NoOpTimeListener();

    @Override
    public final void onOptionsSelectChanged(int options1, int options2, int options3) {
        //no-op
    }
}
