// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.g;

import com.bigkoo.pickerview.view.OptionsPickerView;

/** OptionsPickerView under its obfuscated name. */
public class d_2<T> extends OptionsPickerView<T> {
    public d_2(e.b.a.d.a options) {
        super(options);
    }
}
