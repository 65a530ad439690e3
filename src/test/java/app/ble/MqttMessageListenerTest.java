/*
 * Builds an MqttMessageListener on an MQTTService instance, feeds it JSON messages and checks
 * which MqttLiveData field each header type fills. arrives sends one message on a fixed topic and
 * drains the main looper before the asserts.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.http.repository.UserManager;

import com.belveza.box.bean.Device;
import com.belveza.box.service.MQTTService;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;

/** MqttMessageListener routes each message by its header's type into MqttLiveData. */
@RunWith(RobolectricTestRunner.class)
public class MqttMessageListenerTest {

    private MqttMessageListener listener;

    @Before
    public void clear() {
        listener = new MqttMessageListener(Robolectric.buildService(MQTTService.class).get());
        // MqttLiveData.INSTANCE lives for the whole process, so each test starts from null values
        // and no earlier message can satisfy an assertion.
        MqttLiveData.INSTANCE.getDeviceStatus().setValue(null);
        MqttLiveData.INSTANCE.getWifiStatus().setValue(null);
        MqttLiveData.INSTANCE.getMessage().setValue(null);
        MqttLiveData.INSTANCE.getUnbindMessage().setValue(null);
    }

    private void arrives(String json) {
        listener.messageArrived("app/1/A1", new MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
        // Runs whatever was queued on the main looper, such as a postValue, so the values read
        // below are set.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachTypeReachesItsLiveData() {
        // Type 2 fills the device status, including its attributes.
        arrives("{\"header\":{\"messageId\":\"1\",\"type\":\"2\"},\"data\":{\"deviceId\":\"A1\",\"online\":true,\"attributes\":[{\"code\":\"currentTemperature\",\"value\":\"61\"}]}}");
        assertEquals("61", MqttLiveData.INSTANCE.getDeviceStatus().getValue().getAttributes().get(0).getValue());
        // Type 13 fills the Wi-Fi status, and type 8 below fills the message.
        arrives("{\"header\":{\"messageId\":\"2\",\"type\":\"13\"},\"data\":{\"deviceId\":\"A1\",\"wifiSignalStrength\":35}}");
        assertEquals(35, MqttLiveData.INSTANCE.getWifiStatus().getValue().getWifiSignalStrength());
        arrives("{\"header\":{\"messageId\":\"3\",\"type\":\"8\"},\"data\":{\"type\":2,\"text\":\"http://127.0.0.1/v.amr\",\"length\":4,\"mailId\":7}}");
        assertEquals(7, MqttLiveData.INSTANCE.getMessage().getValue().getMailId());

        // A master device is set first, so the null checked after type 10 shows that this message
        // cleared it.
        UserManager.masterDeviceLiveData.setValue(new Device());
        arrives("{\"header\":{\"messageId\":\"4\",\"type\":\"10\"},\"data\":{\"deviceId\":\"A1\",\"reminder\":\"设备已被其他账号绑定\"}}");
        assertEquals("设备已被其他账号绑定", MqttLiveData.INSTANCE.getUnbindMessage().getValue().getReminder());
        assertNull(UserManager.masterDeviceLiveData.getValue());
    }

    /** Malformed JSON, a payload of the wrong shape and an unknown type are dropped without harm. */
    @Test
    public void whatCantBeReadIsDropped() {
        // Cut-off JSON, then a string where an object is expected, then type 99; messageArrived
        // must return normally for each of them.
        arrives("{\"header\":{\"type\":\"2\"");
        arrives("{\"header\":{\"messageId\":\"5\",\"type\":\"2\"},\"data\":\"not a status\"}");
        arrives("{\"header\":{\"messageId\":\"6\",\"type\":\"99\"},\"data\":{\"deviceId\":\"A1\"}}");
        assertNull(MqttLiveData.INSTANCE.getDeviceStatus().getValue());
        assertNull(MqttLiveData.INSTANCE.getWifiStatus().getValue());
        assertNull(MqttLiveData.INSTANCE.getUnbindMessage().getValue());
    }
}
