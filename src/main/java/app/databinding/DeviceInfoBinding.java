/*
 * Resolves device_info's views in its public constructor through the static helper Views.find, so
 * a binding can be built from an already-inflated root as well as from inflate. The title bar is
 * wrapped in ActionTitleBarBinding, and the other views are stored as final fields with their
 * layout types.
 */
package app.databinding;

import static app.databinding.Views.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * DeviceInfoFragment's layout (device_info): the title bar (unbind is its action), the box's picture, the rows
 * (name, model, serial, firmware with its new-version dot, Wi-Fi, MAC, outer IP) and set master.
 */
public final class DeviceInfoBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final ActionTitleBarBinding includeTitle;
    public final ImageView imgDevice;
    public final View viewNameContainer;
    public final TextView tvName;
    public final TextView tvModel;
    public final TextView tvSn;
    /**
     * viewUpdateTips is its own view, separate from tvVersion, so its visibility can change
     * without touching the version text.
     */
    public final View viewVersion;
    public final TextView tvVersion;
    public final View viewUpdateTips;
    /**
     * viewIpInner is bound as a plain View with no text field of its own here, while the outer IP
     * has tvIpOuter.
     */
    public final View viewIpInner;
    public final TextView tvWifiName;
    public final TextView tvMac;
    public final TextView tvIpOuter;
    public final Button btnMaster;

    /**
     * Public, unlike the private constructors of several sibling bindings, so any holder of the
     * inflated root can construct it directly; lookups run in field order with the title bar
     * first.
     */
    public DeviceInfoBinding(@NonNull View rootView) {
        this.rootView = rootView;
        includeTitle = ActionTitleBarBinding.bind(find(rootView, R.id.include_title));
        imgDevice = find(rootView, R.id.img_device);
        viewNameContainer = find(rootView, R.id.view_name_container);
        tvName = find(rootView, R.id.tv_name);
        tvModel = find(rootView, R.id.tv_model);
        tvSn = find(rootView, R.id.tv_sn);
        viewVersion = find(rootView, R.id.view_version);
        tvVersion = find(rootView, R.id.tv_version);
        viewUpdateTips = find(rootView, R.id.view_update_tips);
        viewIpInner = find(rootView, R.id.view_ip_inner);
        tvWifiName = find(rootView, R.id.tv_wifi_name);
        tvMac = find(rootView, R.id.tv_mac);
        tvIpOuter = find(rootView, R.id.tv_ip_outer);
        btnMaster = find(rootView, R.id.btn_master);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return new DeviceInfoBinding(inflater.inflate(R.layout.device_info, null, false));
    }
}
