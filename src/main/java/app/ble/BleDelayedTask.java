/*
 * Runnable bound to one BLEService; each run calls that service's scanLeDevices with false, so the
 * call can be posted to run later.
 */
package app.ble;

import com.belveza.box.service.BLEService;

public final class BleDelayedTask implements Runnable {
    public final BLEService service;

    public BleDelayedTask(BLEService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        BLEService bleService = service;
        int flag = BLEService.instanceFlag;
        bleService.scanLeDevices(false);
    }
}
