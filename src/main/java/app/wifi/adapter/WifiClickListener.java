/*
 * Click handler for one Wi-Fi list row. It keeps the adapter, position and Wifi given at
 * construction and passes them to the adapter's dispatchItemClick on each click, ignoring the
 * clicked view.
 */
package app.wifi.adapter;

import android.view.View;

import com.belveza.box.bean.Wifi;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class WifiClickListener
implements android.view.View.OnClickListener
{

    public WifiClickListener(WifiListAdapter wifilistadapter, int i, Wifi wifi)
    {
        fragment = wifilistadapter;
        position = i;
        wifi1 = wifi;
    }

    @Override
    public final void onClick(View view)
    {
        WifiListAdapter wifilistadapter = fragment;
        int i = position;
        Wifi wifi = wifi1;
        Intrinsics.checkNotNullParameter(wifilistadapter, "this$0");
        // A null Wifi or adapter throws here instead of dispatching.
        Intrinsics.checkNotNullParameter(wifi, "$wifi");
        wifilistadapter.dispatchItemClick(i, wifi);
    }

    public final WifiListAdapter fragment;
    public final int position;
    public final Wifi wifi1;
}
