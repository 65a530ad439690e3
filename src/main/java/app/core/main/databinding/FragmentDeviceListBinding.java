/*
 * Only inflate builds this binding, since the constructor is private. It reads
 * fragment_device_list without a parent and resolves the back image, refresh button, loading
 * spinner and device list once by findViewById. The root must be a ConstraintLayout, or the cast
 * in the constructor throws ClassCastException.
 */
package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** Layout fragment_device_list: back, the scan's refresh button and spinner, the boxes found. */
public final class FragmentDeviceListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final ProgressBar proBarLoading;

    /**
     * This class only finds the list; it sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerViewDevice;

    private FragmentDeviceListBinding(@NonNull View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        imgBack = rootView.findViewById(R.id.img_back);
        btnRefresh = rootView.findViewById(R.id.btn_refresh);
        proBarLoading = rootView.findViewById(R.id.pro_bar_loading);
        recyclerViewDevice = rootView.findViewById(R.id.recycler_view_device);
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes wait until the fragment's container
        // attaches it.
        return new FragmentDeviceListBinding(inflater.inflate(R.layout.fragment_device_list, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
