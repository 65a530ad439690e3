/*
 * Receives GATT events for the connection that BLEService owns, and keeps all of its state in the
 * service's fields. Notified packets are copied into the service's buffer until a frame reaches
 * its declared length. The frame's payload is then posted as a BLEDataEvent on the service's event
 * bus. A connect starts service discovery, and discovery enables notifications on one
 * characteristic and stores another as the service's write characteristic. Each write result goes
 * to the service's handler as one message, and a disconnect clears pending write state and closes
 * the GATT.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import app.util3.LogUtil
import com.belveza.box.bean.BLEData
import com.belveza.box.bean.BLEDataEvent
import com.belveza.box.bean.BLEState
import com.belveza.box.bean.BLEStateEvent
import com.belveza.box.bean.DeviceWifi
import com.belveza.box.service.BLEService
import com.google.gson.reflect.TypeToken
import java.util.UUID

/**
 * Holds no state of its own: every counter and buffer it updates lives in the BLEService passed
 * in, so the service sees frame progress and connection changes directly.
 */
class BleGattCallback(service: BLEService) : BluetoothGattCallback() {
    val self = service

    /**
     * The subclass form lets Gson read DeviceWifi as the target type when a wifi frame is parsed.
     */
    class DeviceWifiTypeToken : TypeToken<DeviceWifi>()

    /**
     * 设备=》手机，通知回调的数据可能存在多包情况，需要拼包
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        super.onCharacteristicChanged(gatt, characteristic)

        characteristic?.value?.takeIf { it.isNotEmpty() }?.let {

            LogUtil.d(self.toHexString(it))
            // Set to 1 only when this packet begins with the bytes 0xAB 0xBA; that resets the
            // buffer position and makes the header fields be read after copying.
            var isHead = 0
            if (it.size > 1 && it[0] == 0XAB.toByte() && it[1] == 0XBA.toByte()) {
                //数据头
                self.pendingCount = 0
                isHead = 1
            }

            //数据总长度
            if (self.pendingCount + it.size > self.BUFFER_SIZE) {
                LogUtil.d("------------数据长度已经超出了接受的范围-----------")
                // A packet that would run past BUFFER_SIZE is dropped together with everything
                // gathered so far, and collection starts again from index 0.
                self.pendingCount = 0
                return@let
            }

            // Appends at pendingCount, so the bytes of a frame sit contiguously from index 0,
            // starting with its header packet.
            for (i in it) {
                self.buffer[self.pendingCount++] = i
            }

            if (isHead == 1) {
                //数据第一包数据，需要数据头解析出数据总长度
                self.retryCount = self.buffer[2].toInt()
                // Byte 2 picks the handling below, and bytes 3 and 4 give the whole frame's
                // length, big-endian and masked to unsigned, header included. For example, a
                // 20-byte packet starting AB BA 02 00 20 gives 2 and 32, so nothing is decoded
                // until 12 more bytes arrive.
                self.maxRetry =
                    ((self.buffer[3].toInt() and 255) shl 8) + (self.buffer[4].toInt() and 255)
            }
            // Checked after every packet, so a frame completes on whichever packet brings
            // pendingCount up to the declared length; bytes beyond that length are not read.
            if (self.pendingCount >= self.maxRetry) {
                // Values other than 2 and 4 complete the frame without posting any event.
                when (self.retryCount) {
                    // The payload is the bytes from index 5 up to the declared length, decoded
                    // with the platform default charset and parsed as JSON; a length of 32 gives
                    // 27 payload bytes.
                    2 -> {
                        //wifi数据
                        val byteArray = ByteArray(self.maxRetry - 5)
                        System.arraycopy(self.buffer, 5, byteArray, 0, self.maxRetry - 5)
                        val result = String(byteArray)
                        LogUtil.d("-----result:$result")
                        val deviceWifi = self.gson.fromJson<Any>(result, DeviceWifiTypeToken().type) as DeviceWifi
                        self.eventBus.post(BLEDataEvent(BLEData.WIFI, deviceWifi))
                    }
                    // Only byte 5, the first payload byte, is read, and it becomes the event's Int
                    // value.
                    4 -> {
                        //wifi连接结果
                        self.eventBus.post(BLEDataEvent(BLEData.WIFI_STATE, self.buffer[5].toInt()))
                    }
                }
                // A frame is read once: packets without a header that follow it start no second reading.
                self.retryCount = 0
            }
        }
    }

    /**
     * 手机=》设备，每写入完一包数据后会回调该方法
     */
    override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        super.onCharacteristicWrite(gatt, characteristic, status)

        // Every write callback sends exactly one message, chosen by status, to the service's
        // handler; what follows is decided by that handler.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            //写入成功
            self.handler.sendEmptyMessage(self.MSG_RETRY)
        } else {
            //写入失败
            self.handler.sendEmptyMessage(self.MSG_TIMEOUT)
        }

        // Logs the characteristic's value bytes in hex after the handler message has been sent.
        characteristic?.value?.let {
            LogUtil.d(self.toHexString(it))
        }
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        //连接状态改变
        when (newState) {
            // Calls discovery on the service's stored gatt rather than on the callback argument.
            // CONNECTED is posted before discovery finishes, and CONNECTED_DATA may follow from
            // onServicesDiscovered.
            BluetoothProfile.STATE_CONNECTED -> {
                self.gatt?.discoverServices()
                self.eventBus.post(BLEStateEvent(BLEState.CONNECTED))
                LogUtil.d("连接成功")
            }
            // Clears partial write state and queued writes and marks the service disconnected,
            // then posts DISCONNECTED and closes the GATT; other states such as connecting are
            // ignored.
            BluetoothProfile.STATE_DISCONNECTED -> {
                self.pendingOffset = 0
                self.pendingData = null
                self.writeQueue.clear()
                self.connected = false
                LogUtil.d("断开连接")
                self.eventBus.post(BLEStateEvent(BLEState.DISCONNECTED))
                self.closeGatt()
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        super.onServicesDiscovered(gatt, status)
        // A failed discovery changes nothing, so neither notifications nor the write
        // characteristic are set.
        if (BluetoothGatt.GATT_SUCCESS == status) {
            LogUtil.d("数据互联成功")
            //注：修改特征值通知时，需要enable bluetoothGattDescriptor
            if (gatt != null) {
                val service = gatt.getService(UUID.fromString(self.currentTimeServiceUuid))
                var characteristic = service?.getCharacteristic(
                    UUID.fromString(self.currentTimeCharUuid)
                )
                // Writing ENABLE_NOTIFICATION_VALUE to the descriptor turns notifications on at
                // the device, while setCharacteristicNotification below enables local delivery;
                // onCharacteristicChanged needs both.
                characteristic?.getDescriptor(UUID.fromString(self.cccdUuid)).let {
                    if (null != it) {
                        it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        gatt.writeDescriptor(it)
                    }
                }
                if (null != characteristic) {
                    // CONNECTED_DATA is posted only when local notification setup returns true.
                    if (gatt.setCharacteristicNotification(characteristic, true)) {
                        self.eventBus.post(BLEStateEvent(BLEState.CONNECTED_DATA))
                    }
                } else {
                    // Without the notify characteristic, the method returns before
                    // writeCharacteristic is assigned.
                    return
                }
                characteristic = service.getCharacteristic(UUID.fromString(self.timeCharUuid))
                // WRITE_TYPE_DEFAULT asks the device to acknowledge each write before the result
                // comes back through onCharacteristicWrite.
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                self.writeCharacteristic = characteristic
            }
        }
    }
}
