/*
 * Permission result callback for the Wi-Fi fragment. When every requested permission is granted,
 * it starts BLEService. Otherwise it hides the progress bar, shows the action button again and
 * toasts the no-permission text.
 */
package app.wifi.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.belveza.box.service.BLEService;
import com.belveza.box.ui.wifi.fragment.WifiFragment;

import app.databinding.ListPanelBinding2;
import app.util3.ToastUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WifiPermissionCallback
implements RequestCallback
{

    public WifiPermissionCallback(WifiFragment wififragment)
    {
        fragment = wififragment;
    }

    @Override
    public final void onResult(boolean flag, List list, List list1)
    {
        WifiFragment wififragment = fragment;
        Intrinsics.checkNotNullParameter(wififragment, "this$0");
        if (flag)
        {
            Context context = wififragment.getContext();
            // A null context means the fragment is not attached, and the service start is skipped
            // silently; requireContext is reached only once a context is known to exist.
            if (context != null)
            {
                context.startService(new Intent(wififragment.requireContext(), BLEService.class));
            }
        } else
        {
            // The binding field is cast to ListPanelBinding2 and must be non-null when the result
            // arrives, or the check throws.
            ViewBinding viewbinding = wififragment.binding;
            Intrinsics.checkNotNull(viewbinding);
            ((ListPanelBinding2)viewbinding).progressBar.setVisibility(View.INVISIBLE);
            viewbinding = wififragment.binding;
            Intrinsics.checkNotNull(viewbinding);
            ((ListPanelBinding2)viewbinding).actionButton.setVisibility(View.VISIBLE);
            String string = wififragment.getString(R.string.no_permission_to_start_be);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_permission_to_start_be)");
            ToastUtils.show(string);
        }
    }

    public final WifiFragment fragment;
}
