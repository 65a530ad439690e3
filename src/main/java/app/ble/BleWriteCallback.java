/*
 * Drives the service's outgoing BLE writes from Handler messages, all under the service's lock.
 * MSG_WRITE takes the next queued payload into pendingData and writes it whole when it fits in 20
 * bytes, otherwise through writeNextChunk. MSG_RETRY, logged as a success, advances writeOffset by
 * chunkSize and then either sends the next chunk or resets and schedules the next payload.
 * MSG_TIMEOUT, logged as a failure, resends. pendingData, writeOffset, chunkSize, connected and
 * writeQueue are state shared with the service.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Message;

import app.util3.LogUtil;
import com.belveza.box.service.BLEService;

public final class BleWriteCallback implements Handler.Callback {
    public final BLEService service;

    public BleWriteCallback(BLEService service) {
        this.service = service;
    }

    @Override
    public final boolean handleMessage(Message message) {
        BLEService bleService = service;
        int i = message.what;

        if (i == bleService.MSG_WRITE) {
            synchronized (bleService.lock) {
                // Set while a payload is being sent; cleared only when a finished write finds the
                // queue empty.
                bleService.connected = true;
                if (!bleService.writeQueue.isEmpty()) {
                    // With an empty queue, whatever pendingData already holds is sent again.
                    bleService.pendingData = bleService.writeQueue.remove(0);
                }
                // Payloads longer than 20 bytes are sent in chunks.
                if ((bleService.pendingData == null ? 0 : bleService.pendingData.length) <= 20) {
                    byte[] bArr2 = bleService.pendingData;
                    if (bArr2 != null) {

                        // Recording the full length lets the success branch finish in one step: a
                        // 12-byte payload moves writeOffset from 0 to 12, which is not below 12.
                        bleService.chunkSize = bArr2.length;
                        BluetoothGattCharacteristic characteristic = bleService.writeCharacteristic;
                        if (characteristic != null) {
                            characteristic.setValue(bArr2);
                        }
                        BluetoothGatt bluetoothGatt = bleService.gatt;
                        if (bluetoothGatt != null) {
                            bluetoothGatt.writeCharacteristic(bleService.writeCharacteristic);
                        }
                    }
                } else {
                    BLEService.writeNextChunk(bleService);
                }
            }
        } else if (i == bleService.MSG_RETRY) {
            LogUtil.d("写入成功");

            synchronized (bleService.lock) {
                bleService.writeOffset += bleService.chunkSize;
                if (bleService.pendingData != null) {
                    byte[] data = bleService.pendingData;
                    if (bleService.writeOffset < data.length) {
                        BLEService.writeNextChunk(bleService);
                        return true;
                    }
                }
                // Resetting before the queue check means the next MSG_WRITE starts at offset 0.
                bleService.pendingData = null;
                bleService.writeOffset = 0;
                bleService.chunkSize = 0;
                if (bleService.writeQueue.isEmpty()) {
                    bleService.connected = false;
                } else {
                    bleService.getHandler().sendEmptyMessage(bleService.MSG_WRITE);
                }
            }
        } else if (i == bleService.MSG_TIMEOUT) {
            LogUtil.d("写入失败");
            synchronized (bleService.lock) {
                // A chunkSize of 0 resends pendingData whole; otherwise writeNextChunk retries
                // from the unchanged writeOffset.
                if (bleService.chunkSize == 0) {
                    if (bleService.pendingData != null) {
                        BluetoothGattCharacteristic characteristic = bleService.writeCharacteristic;
                        if (characteristic != null) {
                            characteristic.setValue(bleService.pendingData);
                        }
                        BluetoothGatt bluetoothGatt = bleService.gatt;
                        if (bluetoothGatt != null) {
                            bluetoothGatt.writeCharacteristic(bleService.writeCharacteristic);
                        }
                    }
                } else {
                    BLEService.writeNextChunk(bleService);
                }
            }
        }
        return true;
    }
}
