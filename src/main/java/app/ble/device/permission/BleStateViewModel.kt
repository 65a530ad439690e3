/*
 * ViewModel holding a mutable list of BLE state events, starting empty.
 */
package app.ble.device.permission

import androidx.lifecycle.ViewModel
import com.belveza.box.bean.BLEStateEvent
import java.util.ArrayList

class BleStateViewModel : ViewModel() {
    val bleEvents = ArrayList<BLEStateEvent>()
}
