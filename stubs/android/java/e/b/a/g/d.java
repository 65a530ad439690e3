// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.g;

import com.bigkoo.pickerview.view.OptionsPickerView;

/** OptionsPickerView under the other obfuscated name it is called by. */
public class d<T> extends OptionsPickerView<T> {
    public d(e.b.a.d.a options) {
        super(options);
    }
}
