// The MQTT broker the app and the boxes meet on: a real, served one (Moquette), embedded and listening on
// 127.0.0.1 only, in memory (no persistence, no telemetry), taking anonymous clients. The launcher and the tests
// that need it start one and give its URL to the app and the backend stand-in as the setting box.mqtt.url.
package stubs.backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

public final class Broker {
    private final Server server = new Server();
    private int port;

    private Broker() {
    }

    /** Starts a broker on 127.0.0.1:port (0 = any free port). */
    public static Broker start(int port) throws IOException {
        // A free port is taken here rather than read back from Moquette, whose map of bound ports is filled by its
        // own thread without synchronisation (a read racing the write could lose the port for good).
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("immediate_buffer_flush", "true");
        Broker broker = new Broker();
        broker.port = port;
        broker.server.startServer(new MemoryConfig(p));
        // The listening socket is bound in the background: wait until it takes a connection.
        for (long end = System.currentTimeMillis() + 30_000; ; ) {
            try (Socket probe = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return broker;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) throw new IOException("the MQTT broker did not start listening", e);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted while the MQTT broker started", e);
            }
        }
    }

    /** The address to give MQTT clients, e.g. tcp://127.0.0.1:1883. */
    public String url() {
        return "tcp://127.0.0.1:" + port;
    }

    public void stop() {
        server.stopServer();
    }
}
