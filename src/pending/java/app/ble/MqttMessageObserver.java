package app.ble;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.belveza.box.service.MQTTService;

import kotlin.text.Charsets;

import m.a.a.a.a.j_2;
import m.a.a.a.a.l_2;
import m.a.a.a.a.o;
import m.a.a.b.a.q;

/**
 * Observer that publishes each non-empty string it receives to the service topic at QoS 0, not
 * retained.
 */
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
        // Null or empty strings, or a missing client, are dropped without any error.
        if (str != null && str.length() != 0 && service.mqttClient != null) {
            m.a.a.a.a.f_2 mqttClient = service.mqttClient;
            if (mqttClient != null) {
                final String subscribeTopic = service.topic;

                byte[] bytes = str.getBytes(Charsets.UTF_8);
                q mqttMessage = new q(bytes);
                // QoS 0 with retained off; the copy stored per token below uses the same settings.
                mqttMessage.c(0);
                mqttMessage.c = false;
                m.a.a.b.a.e_2 deliveryToken = null;
                l_2 token = new j_2(mqttClient, null, null, mqttMessage);
                String activityToken = mqttClient.h(token);

                m.a.a.a.a.h_2 connection = mqttClient.c_4.e(mqttClient.d);
                Bundle bundle = new Bundle();
                bundle.putString("MqttService.callbackAction", "send");
                bundle.putString("MqttService.activityToken", activityToken);
                bundle.putString("MqttService.invocationContext", null);
                m.a.a.b.a.j_2 asyncClient = connection.g;
                // When not connected, the error is reported through the callback bundle and
                // nothing is sent.
                if (!(asyncClient != null && asyncClient.f())) {

                    bundle.putString("MqttService.errorMessage", "not connected");
                    connection.i.h("error", "send", "not connected");
                    connection.i.c(connection.e_4, o.ERROR, bundle);
                } else {
                    m.a.a.a.a.h_2.b_2 listener = connection.new b_2(bundle, null);
                    try {
                        q savedMessage = new q(bytes);
                        savedMessage.c(0);
                        savedMessage.c = false;
                        deliveryToken = connection.g.g(subscribeTopic, bytes, 0, false, null, listener);
                        // The four maps are keyed by the same delivery token so a later delivery
                        // callback can find the topic, message and activity token.
                        connection.m_3.put(deliveryToken, subscribeTopic);
                        connection.n.put(deliveryToken, savedMessage);
                        connection.o_2.put(deliveryToken, activityToken);
                        connection.p.put(deliveryToken, null);
                    } catch (Exception e2) {
                        // A send failure is passed to the connection with the bundle instead of
                        // being rethrown.
                        connection.i(bundle, e2);
                    }
                }
                // On the error path deliveryToken stays null, so the token's delivery token is
                // null.
                token.h = deliveryToken;
            }
        }
    }
}
