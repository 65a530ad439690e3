// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.g;

import com.bigkoo.pickerview.view.BasePickerView;

/** BasePickerView under its obfuscated name. */
public abstract class a extends BasePickerView {
    protected a(e.b.a.d.a options) {
        super(options);
    }
}
