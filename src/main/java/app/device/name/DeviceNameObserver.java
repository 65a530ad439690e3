package app.device.name;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.util3.ToastUtils;
import com.belveza.box.R;
import com.belveza.box.ui.name.fragment.DeviceNameFragment;

import kotlin.Result;

/**
 * Handles the result of saving a device name picked from the list. It mirrors the custom-name
 * observer but applies selectedName.
 */
public final class DeviceNameObserver implements Observer<Result> {
    public final DeviceNameFragment fragment;

    public DeviceNameObserver(DeviceNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result it) {
        // The dialog is closed before either outcome is handled.
        fragment.dismissDialog();
        Object value = it.value;
        if (!(value instanceof Result.Failure)) {
            // selectedName is written to the device only once the server reports success.
            fragment.device.setFriendlyName(fragment.selectedName);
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
            // A failure without an exception message shows nothing.
            Throwable error = Result.exceptionOrNull(value);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
