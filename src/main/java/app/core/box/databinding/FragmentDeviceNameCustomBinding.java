/*
 * Follows the pattern of FragmentDeviceNameBinding with one input. inflate reads
 * fragment_device_name_custom without a parent, and the public constructor resolves the title bar
 * include and the name field once through Views.find, keeping them in final fields.
 */
package app.core.box.databinding;

import static app.databinding.Views.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.databinding.ActionTitleBarBinding;
import com.belveza.box.R;

/** DeviceNameCustomFragment's layout (fragment_device_name_custom): the title bar (save is its action), the name. */
public final class FragmentDeviceNameCustomBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final ActionTitleBarBinding itemTitle;
    public final EditText edtTxtName;

    public FragmentDeviceNameCustomBinding(@NonNull View rootView) {
        this.rootView = rootView;
        itemTitle = ActionTitleBarBinding.bind(find(rootView, R.id.item_title));
        // Found by id edt_txt_name; this class neither reads nor sets its text.
        edtTxtName = find(rootView, R.id.edt_txt_name);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceNameCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentDeviceNameCustomBinding(inflater.inflate(R.layout.fragment_device_name_custom, null, false));
    }
}
