/*
 * Observer that publishes each non-empty String it receives to the MQTTService's topic field as a
 * UTF-8 MQTT message, QoS 0 and not retained.
 */
package app.ble;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.belveza.box.service.MQTTService;

import kotlin.text.Charsets;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public final class MqttMessageObserver implements Observer {
    public final MQTTService mqttService;

    public MqttMessageObserver(MQTTService mqttService) {
        this.mqttService = mqttService;
    }

    @Override
    public final void onChanged(Object obj) {
        MQTTService service = mqttService;
        final String str = (String) obj;
        int flag = MQTTService.instanceFlag;
        // Null or empty values, and a service whose client is null, are ignored without
        // publishing.
        if (str != null && str.length() != 0 && service.mqttClient != null) {
            MqttAndroidClient mqttClient = service.mqttClient;
            if (mqttClient != null) {
                // subscribeTopic holds service.topic as read when each value arrives, so a topic
                // change applies to the next publish.
                final String subscribeTopic = service.topic;

                byte[] bytes = str.getBytes(Charsets.UTF_8);
                MqttMessage mqttMessage = new MqttMessage(bytes);
                // QoS 0 with retained off.
                mqttMessage.setQos(0);
                mqttMessage.setRetained(false);
                try {
                    // When not connected, the error goes to the client's callback and nothing is sent.
                    mqttClient.publish(subscribeTopic, mqttMessage);
                } catch (MqttException e2) {
                    // A publish exception is only printed; the value is not retried.
                    e2.printStackTrace();
                }
            }
        }
    }
}
