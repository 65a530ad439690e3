/*
 * Drives the app's repository layer against Backend, which is started before every test. The first
 * two tests go through UserManager: a coroutine object or a getDeviceList call is handed to
 * Backend.await, and Backend.success or ResultReader.exceptionOf reads the result. The last two
 * bypass Backend. They point a Retrofit DeviceApi at a throwaway local HTTP server or at a closed
 * port, then capture what GetDeviceListCallback resumes its continuation with. UserManager's
 * LiveData fields are static, so the asserts read values the calls have just written.
 */
package app.http.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belveza.box.bean.Device;
import com.belveza.box.http.response.GetDeviceListResponse;
import com.sun.net.httpserver.HttpServer;

import app.http.api.DeviceApi;
import app.util3.ResultReader;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    @Before
    public void backend() throws Exception {
        // Runs before each test so Backend is up before the sign-ins below need it.
        Backend.stub();
    }

    /** The signed-in user's device list comes back as LiveData, and its master device is taken up. */
    @Test
    public void deviceListArrivesWithItsMasterDevice() throws Exception {
        Backend.signIn("13800000001");
        // A bind code fetched for the signed-in user is what Backend.boxBinds needs to attach a
        // box to that account; without the bind the list below would have nothing to return.
        String bindCode = (String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine())));
        Backend.boxBinds(bindCode, "box-1");

        List<?> devices = (List<?>) Backend.success(Backend.await(UserManager.INSTANCE.getDeviceList()));

        assertEquals(1, devices.size());
        assertEquals("box-1", ((Device) devices.get(0)).getDeviceId());
        // The list call also sets masterDeviceLiveData; with one bound device it is that device.
        assertEquals("box-1", UserManager.masterDeviceLiveData.getValue().getDeviceId());
        assertEquals(devices, UserManager.deviceListLiveData.getValue());
    }

    /** A reply with a non-zero code fails with the code and the server's message. */
    @Test
    public void nonZeroCodeFails() throws Exception {
        Object result = Backend.await(UserManager.fetchLiveData(new VerifyCodeCoroutine("123")));

        // The expected message is the app's prefix, a comma, the code 400, "::" and the server's
        // text, so changing either side of that format breaks this assert.
        assertEquals("请求验证码失败,400::not a mobile number: 123.", ResultReader.exceptionOf(result).getMessage());
    }

    /** An HTTP error's {status,error} body is read into code and msg, and the caller resumes once. */
    @Test
    public void errorBodyBecomesCodeAndMsg() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back through getAddress,
        // so runs never clash on a fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // Every path answers status 500 with a JSON body in the {status,error} shape the
            // callback reads.
            byte[] body = "{\"status\":500,\"error\":\"x\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            GetDeviceListResponse reply = (GetDeviceListResponse) resumeOnce("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            assertEquals(500, reply.getCode());
            assertEquals("x", reply.getMsg());
        } finally {
            // Stopping with delay 0 frees the port at once, and the finally runs it even when an
            // assert fails.
            server.stop(0);
        }
    }

    /** With no server listening, the caller resumes once with code -1 instead of an exception. */
    @Test
    public void noServerGivesCodeMinusOne() throws Exception {
        int port;
        // Binding port 0 and then closing the socket leaves a port number with nothing listening
        // on it.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        GetDeviceListResponse reply = (GetDeviceListResponse) resumeOnce("http://127.0.0.1:" + port + "/");
        assertEquals(-1, reply.getCode());
        assertTrue(reply.getMsg().length() > 0);
    }

    /**
     * Sends the device-list request to baseUrl through the app's RetrofitProvider and client, and
     * returns what the app's callback resumed its caller with, checking it resumed exactly once.
     */
    private static Object resumeOnce(String baseUrl) throws Exception {
        // box.api.url is a JVM-wide property that other tests also read, so it is set only around
        // the create call and restored in finally.
        String shared = System.getProperty("box.api.url");
        DeviceApi api;
        try {
            System.setProperty("box.api.url", baseUrl);
            api = RetrofitProvider.INSTANCE.invoke().create(DeviceApi.class);
        } finally {
            System.setProperty("box.api.url", shared);
        }
        // Records every resume from the callback's thread so the test can count them.
        BlockingQueue<Object> resumed = new LinkedBlockingQueue<>();
        api.getDeviceList("10001").enqueue(new GetDeviceListCallback(new Continuation<GetDeviceListResponse>() {
            @Override
            public CoroutineContext getContext() {
                // An empty context is enough, since this continuation only records the result.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        }));
        // Waits up to 15 s for the first resume; a further 200 ms poll then catches a duplicate,
        // and an empty second poll passes assertNull.
        Object first = resumed.poll(15, TimeUnit.SECONDS);
        assertNull("resumed twice", resumed.poll(200, TimeUnit.MILLISECONDS));
        return first;
    }
}
