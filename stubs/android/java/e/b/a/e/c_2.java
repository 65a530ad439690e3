// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.e;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

/** OnOptionsSelectChangeListener under its obfuscated names. */
public interface c_2 extends OnOptionsSelectChangeListener {
    void a(int options1, int options2, int options3);

    @Override
    default void onOptionsSelectChanged(int options1, int options2, int options3) {
        a(options1, options2, options3);
    }
}
