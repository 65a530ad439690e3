// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.e;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

/** CustomListener under its obfuscated names. */
public interface a extends CustomListener {
    void a(View v);

    @Override
    default void customLayout(View v) {
        a(v);
    }
}
