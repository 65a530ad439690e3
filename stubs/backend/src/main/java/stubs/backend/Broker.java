// The MQTT broker the app and the boxes meet on: a real, served one (Moquette), embedded and listening on
// 127.0.0.1 only, in memory (no persistence, no telemetry), taking anonymous clients. The launcher and the tests
// that need it start one and give its URL to the app and the backend stand-in as the setting box.mqtt.url.
package stubs.backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

public final class Broker {
    private final Server server = new Server();

    private Broker() {
    }

    /** Starts a broker on 127.0.0.1:port (0 = any free port). */
    public static Broker start(int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("immediate_buffer_flush", "true");
        Broker broker = new Broker();
        broker.server.startServer(new MemoryConfig(p));
        // The port is known once the listening socket is bound, which happens in the background.
        for (long end = System.currentTimeMillis() + 30_000; broker.port() == 0 && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (broker.port() == 0) throw new IOException("the MQTT broker did not start listening");
        return broker;
    }

    /** The bound port, or 0 while Moquette is still filling its (unsynchronised) map of ports. */
    private int port() {
        try {
            return server.getPort();
        } catch (java.util.ConcurrentModificationException e) {
            return 0;
        }
    }

    /** The address to give MQTT clients, e.g. tcp://127.0.0.1:1883. */
    public String url() {
        return "tcp://127.0.0.1:" + port();
    }

    public void stop() {
        server.stopServer();
    }
}
