// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.e;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** OnOptionsSelectListener under its obfuscated names. */
public interface d_2 extends OnOptionsSelectListener {
    void a(int options1, int options2, int options3, View v);

    @Override
    default void onOptionsSelect(int options1, int options2, int options3, View v) {
        a(options1, options2, options3, v);
    }
}
