/*
 * Handles the result of a custom device rename. It closes the progress dialog first. On success it
 * stores the new name on the fragment's device, shows a saved toast and leaves the screen. On
 * failure it shows the error message.
 */
package app.device.name;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import com.belveza.box.R;
import com.belveza.box.ui.name.fragment.DeviceNameCustomFragment;

public final class DeviceNameCustomObserver implements Observer<Object> {
    public final DeviceNameCustomFragment fragment;

    public DeviceNameCustomObserver(DeviceNameCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        // The dialog is dismissed before the result is examined, so it closes on both success and
        // failure.
        fragment.dismissDialog();
        Throwable error = ResultReader.exceptionOf(it);
        if (error == null) {
            // The local device takes the new name only after the server accepts it.
            fragment.device.setFriendlyName(fragment.getNewName());
            ToastUtils.show(fragment.getString(R.string.save_success));
            NavController controller = NavHostFragment.findNavController(fragment);
            // navigateUp returns false when there is nothing to pop, and the host activity is then
            // finished instead; this is skipped when the fragment has no activity.
            if (!controller.navigateUp()) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else {
            // A failure with no message is dropped without a toast.
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
