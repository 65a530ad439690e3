/*
 * Handles each result of a legacy LE scan. It logs the device's name and address, then reports
 * named devices that pass the prefix filter by posting a SCANNING BLEStateEvent, with the device
 * and its signal strength, on the service's event bus.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import app.util3.LogUtil;
import com.belveza.box.bean.BLEState;
import com.belveza.box.bean.BLEStateEvent;
import com.belveza.box.service.BLEService;

public final class BleScanCallback implements BluetoothAdapter.LeScanCallback {
    public final BLEService service;

    public BleScanCallback(BLEService service) {
        this.service = service;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bArr) {
        BLEService bleService = service;
        StringBuilder sb = new StringBuilder();
        sb.append("---发现设备---");
        // A null device still gets a log line, with null printed for both name and address.
        sb.append((Object) (bluetoothDevice == null ? null : bluetoothDevice.getName()));
        sb.append(":::");
        sb.append((Object) (bluetoothDevice == null ? null : bluetoothDevice.getAddress()));

        LogUtil.d(sb.toString());

        if (bluetoothDevice != null) {
            String name = bluetoothDevice.getName();
            // Devices with a null or empty name stop here, before the prefix test.
            if (!(name == null || name.length() == 0)) {
                // Only devices whose name has one of the known prefixes are reported.
                if (!bluetoothDevice.getName().startsWith("AS") && !bluetoothDevice.getName().startsWith("ETTSP001")) {
                    return;
                }
                int flag = BLEService.instanceFlag;
                bleService.getEventBus().post(new BLEStateEvent(BLEState.SCANNING, bluetoothDevice, i));
            }
        }
    }
}
