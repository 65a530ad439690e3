/*
 * inflate reads fragment_device_name with no parent. The public constructor then resolves the
 * title bar include and the four buttons once through Views.find, so a view inflated elsewhere can
 * be wrapped as well. Every field is final: the binding keeps the views found at construction, and
 * getRoot returns the root it was given.
 */
package app.core.box.databinding;

import static app.databinding.Views.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.databinding.ActionTitleBarBinding;
import com.belveza.box.R;

/** DeviceNameFragment's layout (fragment_device_name): the title bar (save is its action), three presets, custom. */
public final class FragmentDeviceNameBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final ActionTitleBarBinding itemTitle;
    public final Button btnStudy;
    public final Button btnParlor;
    public final Button btnOffice;
    public final Button btnCustom;

    public FragmentDeviceNameBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The include is wrapped as its own ActionTitleBarBinding, through which the save action
        // is reached.
        itemTitle = ActionTitleBarBinding.bind(find(rootView, R.id.item_title));
        btnStudy = find(rootView, R.id.btn_study);
        btnParlor = find(rootView, R.id.btn_parlor);
        btnOffice = find(rootView, R.id.btn_office);
        btnCustom = find(rootView, R.id.btn_custom);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentDeviceNameBinding(inflater.inflate(R.layout.fragment_device_name, null, false));
    }
}
