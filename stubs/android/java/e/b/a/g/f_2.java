// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.g;

import com.bigkoo.pickerview.view.TimePickerView;

/** TimePickerView under its obfuscated name. */
public class f_2 extends TimePickerView {
    public f_2(e.b.a.d.a options) {
        super(options);
    }
}
