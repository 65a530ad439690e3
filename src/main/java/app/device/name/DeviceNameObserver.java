package app.device.name;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import com.belveza.box.R;
import com.belveza.box.ui.name.fragment.DeviceNameFragment;

/**
 * Handles the result of saving a device name picked from the list. It mirrors the custom-name
 * observer but applies the chosen preset name.
 */
public final class DeviceNameObserver implements Observer<Object> {
    public final DeviceNameFragment fragment;

    public DeviceNameObserver(DeviceNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        // The dialog is closed before either outcome is handled.
        fragment.dismissDialog();
        Throwable error = ResultReader.exceptionOf(it);
        if (error == null) {
            // The chosen name is written to the device only once the server reports success.
            fragment.device.setFriendlyName(fragment.getName());
            ToastUtils.show(fragment.getString(R.string.save_success));
            NavController controller = NavHostFragment.findNavController(fragment);
            // Falls back to finishing the activity when navigateUp has nothing to pop.
            if (!controller.navigateUp()) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else {
            // A failure without a message shows nothing.
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
