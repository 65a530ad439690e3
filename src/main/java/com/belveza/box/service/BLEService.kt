/*
 * The app's side of the BLE exchange. It hands itself to BleScanCallback, BleGattCallback,
 * BleWriteCallback and BleDelayedTask, and shares its public fields with them. A start checks
 * support, permission, location and Bluetooth before scanning, and START_CONNECT replaces any GATT
 * connection with a new one. send queues each frame and posts MSG_WRITE to the main-looper handler
 * whose callback is BleWriteCallback. writeNextChunk sends pendingData from writeOffset on, 20
 * bytes at a time. CLOSE ends the scan, then the GATT connection, then the service.
 */
package com.belveza.box.service

import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.ble.BleDelayedTask
import app.ble.BleGattCallback
import app.ble.BleScanCallback
import app.ble.BleWriteCallback
import app.util3.GsonProvider
import com.belveza.box.bean.BLEAction
import com.belveza.box.bean.BLEActionEvent
import com.belveza.box.bean.BLEState
import com.belveza.box.bean.BLEStateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The BLE link to a box while binding it or resetting its Wi-Fi. It turns the app's BLEActionEvents into scans, a
 * GATT connection and frames, and posts the box's state (BLEStateEvent) and data (BLEDataEvent, read by
 * BleGattCallback). A frame either way is `AB BA | type | length | payload`, the length (2 bytes, big-endian) counting
 * the whole frame; the app sends 1 (ask for the Wi-Fi list), 3 (SET_WIFI), 5 (CONNECT_WIFI), 7 (RESET_WIFI), the
 * last three with the JSON of their Wifi or WifiBind, in chunks of 20 bytes; the box answers 2 (the Wi-Fi list) and 4
 * (the result byte).
 */
class BLEService : Service() {

    companion object {
        const val instanceFlag = 0

        /** Writes the pending payload's chunk at writeOffset (20 bytes at most) and records its size. */
        @JvmStatic
        fun writeNextChunk(service: BLEService) {
            // With no pending payload nothing is written, and chunkSize keeps its old value.
            val data = service.pendingData ?: return
            // writeOffset must not pass data.size, or copyOfRange throws. For example, a 47-byte
            // frame goes out as 20, 20 and 7 bytes from offsets 0, 20 and 40, provided writeOffset
            // moves on by chunkSize between calls. If it does not move, the same chunk is sent
            // again.
            val chunk = data.copyOfRange(service.writeOffset, minOf(service.writeOffset + 20, data.size))
            service.chunkSize = chunk.size
            service.writeCharacteristic?.value = chunk
            service.gatt?.writeCharacteristic(service.writeCharacteristic)
        }
    }

    val eventBus: EventBus = EventBus.getDefault()

    /**
     * BleWriteCallback, the Handler.Callback given here, handles this handler's messages on the
     * main thread.
     */
    val handler = Handler(Looper.getMainLooper(), BleWriteCallback(this))

    @JvmField val MSG_WRITE = 1
    @JvmField val MSG_RETRY = 2
    @JvmField val MSG_TIMEOUT = 3

    /**
     * send changes writeQueue and connected only while holding this lock.
     */
    @JvmField val lock = Any()

    /** A payload is being written (the write callback starts the next queued one only when none is). */
    @JvmField var connected = false
    @JvmField val writeQueue: MutableList<ByteArray> = ArrayList()
    @JvmField var pendingData: ByteArray? = null
    @JvmField var writeOffset = 0
    @JvmField var chunkSize = 0

    /** The write offset, under the name the disconnect resets it by. */
    var pendingOffset: Int
        get() = writeOffset
        set(value) {
            writeOffset = value
        }

    @JvmField var gatt: BluetoothGatt? = null
    @JvmField var writeCharacteristic: BluetoothGattCharacteristic? = null

    /** The box's frames are put together here: pendingCount bytes so far, the frame's type and whole length. */
    val BUFFER_SIZE = 1024
    val buffer = ByteArray(BUFFER_SIZE)
    var pendingCount = 0
    var retryCount = 0
    var maxRetry = 0

    val gson = GsonProvider.getGson()

    val currentTimeServiceUuid = "00001805-0000-1000-8000-00805f9b34fb"
    val currentTimeCharUuid = "00002a2b-0000-1000-8000-00805f9b34fb"
    val timeCharUuid = "00002a0f-0000-1000-8000-00805f9b34fb"
    val cccdUuid = "00002902-0000-1000-8000-00805f9b34fb"

    private val scanCallback = BleScanCallback(this)
    private val stopScan = BleDelayedTask(this)
    private var scanning = false

    private val adapter: BluetoothAdapter?
        get() = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        eventBus.register(this)
    }

    /** Each start checks what a scan needs (the screens ask for what is missing) and then scans. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // From Android 10 on, BLE scan results need fine location; earlier versions accept coarse
        // location.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACCESS_FINE_LOCATION
        else Manifest.permission.ACCESS_COARSE_LOCATION
        val adapter = adapter
        // The checks run in order and only the first problem is posted. For example, with
        // permission granted but location off, NO_GPS goes out and Bluetooth's state is not
        // checked. A scan starts only when all checks pass.
        when {
            adapter == null -> eventBus.post(BLEStateEvent(BLEState.NO_SUPPORT))
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ->
                eventBus.post(BLEStateEvent(BLEState.NO_PERMISSION))
            !LocationManagerCompat.isLocationEnabled(getSystemService(LOCATION_SERVICE) as LocationManager) ->
                eventBus.post(BLEStateEvent(BLEState.NO_GPS))
            !adapter.isEnabled -> eventBus.post(BLEStateEvent(BLEState.UNENABLE))
            else -> scanLeDevices(true)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scanLeDevices(false)
        closeGatt()
        eventBus.unregister(this)
        super.onDestroy()
    }

    /** Starts a scan of 10 seconds (BleDelayedTask ends it), or stops the running one. */
    fun scanLeDevices(enable: Boolean) {
        val adapter = adapter ?: return
        // Clears any pending stop, so a restarted scan gets its full 10 s and a stop call leaves
        // no stop task waiting.
        handler.removeCallbacks(stopScan)
        if (enable) {
            // A running scan is stopped before the same callback starts again. scanning keeps
            // startLeScan's result, so a failed start leaves nothing to stop.
            if (scanning) adapter.stopLeScan(scanCallback)
            scanning = adapter.startLeScan(scanCallback)
            handler.postDelayed(stopScan, 10_000)
            eventBus.post(BLEStateEvent(BLEState.START_SCAN))
        } else if (scanning) {
            scanning = false
            adapter.stopLeScan(scanCallback)
            eventBus.post(BLEStateEvent(BLEState.STOP_SCAN))
        }
    }

    /** Ends the GATT connection; the field is cleared first, so the disconnect callback's own call returns at once. */
    fun closeGatt() {
        val closing = gatt ?: return
        // Both fields are cleared before disconnect, so writeNextChunk sends nothing through the
        // connection that is closing.
        gatt = null
        writeCharacteristic = null
        closing.disconnect()
        closing.close()
    }

    /**
     * Prints each byte as two upper-case hex digits, separated by spaces: bytes AB BA 01 give "AB
     * BA 01", because Java's formatter prints a negative Byte as unsigned.
     */
    fun toHexString(bytes: ByteArray): String = bytes.joinToString(" ") { "%02X".format(it) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionEvent(event: BLEActionEvent) {
        when (event.action) {
            BLEAction.START_SCAN -> scanLeDevices(true)
            BLEAction.STOP_SCAN -> scanLeDevices(false)
            BLEAction.START_CONNECT -> {
                closeGatt()
                eventBus.post(BLEStateEvent(BLEState.START_CONNECT))
                // event.data must be a BluetoothDevice here; autoConnect false makes a direct
                // connection attempt.
                gatt = (event.data as BluetoothDevice).connectGatt(this, false, BleGattCallback(this))
            }
            // An empty payload gives the 5-byte frame AB BA 01 00 05.
            BLEAction.REQUEST_WIFI -> send(1, ByteArray(0))
            BLEAction.SET_WIFI -> send(3, gson.toJson(event.data).toByteArray())
            BLEAction.CONNECT_WIFI -> send(5, gson.toJson(event.data).toByteArray())
            BLEAction.RESET_WIFI -> send(7, gson.toJson(event.data).toByteArray())
            BLEAction.CLOSE -> {
                scanLeDevices(false)
                closeGatt()
                stopSelf()
            }
        }
    }

    /** Queues one frame; the write callback sends it when the one before is through. */
    private fun send(type: Int, payload: ByteArray) {
        // The 5 header bytes count in the length: a 100-byte payload makes size 105, sent as the
        // bytes 00 69.
        val size = payload.size + 5
        // Only the low 16 bits of size fit in the two length bytes, so the length of a frame over
        // 65535 bytes wraps.
        val frame = byteArrayOf(0xAB.toByte(), 0xBA.toByte(), type.toByte(), (size shr 8).toByte(), size.toByte()) + payload
        synchronized(lock) {
            writeQueue.add(frame)
            // Only the frame that finds no write in progress posts MSG_WRITE; frames sent while a
            // write is under way just join the queue.
            if (!connected) {
                connected = true
                handler.sendEmptyMessage(MSG_WRITE)
            }
        }
    }
}
