/*
 * Gives the repository tests one stub backend and MQTT broker per class loader, and drives the app
 * against them. stub starts them and points the box system properties at them. await and success
 * turn a LiveData result into a value or a test failure, and signIn chains a code request and a
 * login. The other helpers talk HTTP to the stub directly, either as the user or as the box.
 */
package app.http.repository;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.util3.ResultReader;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendStub;
import stubs.backend.Broker;

/** The backend stand-in the repository tests share, and the steps they take through the app. */
public final class Backend {
    /**
     * Static, so each class loader that loads this class keeps its own instance.
     */
    private static BackendStub stub;

    /**
     * Kept so that every call can set box.mqtt.url back to this loader's broker.
     */
    private static String brokerUrl;

    private Backend() {
    }

    /**
     * One stand-in (with its MQTT broker) per class loader: Repository builds its Retrofit once, from the first box.api.url
     * it reads. The settings are JVM-wide and another class loader (a test class with another Robolectric sandbox) may
     * have started its own pair since, so each call points them back at this one's.
     */
    public static synchronized BackendStub stub() throws IOException {
        if (stub == null) {
            brokerUrl = Broker.start(0).url();
            System.setProperty("box.mqtt.url", brokerUrl);
            stub = BackendStub.start(0);
        }
        System.setProperty("box.mqtt.url", brokerUrl);
        // Built by plain concatenation, so the base URL must end in a slash for testPublish to
        // become a path below it.
        System.setProperty("box.test.publish.url", stub.baseUrl() + "testPublish");
        System.setProperty("box.api.url", stub.baseUrl());
        return stub;
    }

    /** The value live first holds, idling the main looper while OkHttp and the IO dispatcher work (10 s at most). */
    public static <T> T await(LiveData<T> live) throws InterruptedException {
        // An observer makes live active, which a LiveData that starts its work only when observed
        // needs; observeForever needs no lifecycle owner.
        Observer<T> active = value -> { };
        live.observeForever(active);
        try {
            // Each round delivers anything posted to the main looper, then sleeps 10 ms so the
            // OkHttp and IO threads can move on.
            for (long end = System.currentTimeMillis() + 10_000; live.getValue() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // One more idle delivers whatever was posted during the last sleep.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull("no result within 10 s", live.getValue());
            return live.getValue();
        } finally {
            // Removed even on failure, so live does not stay active into later tests.
            live.removeObserver(active);
        }
    }

    /** The success value of a fetchLiveData result, failing the test with the error otherwise. */
    public static Object success(Object result) {
        Throwable error = ResultReader.exceptionOf(result);
        // The AssertionError keeps the original error as its cause.
        if (error != null) throw new AssertionError(error.getMessage(), error);
        return ResultReader.valueOf(result);
    }

    /** Signs phone in as a person would: asks for a code, reads it in the stand-in's log, logs in with it. */
    public static void signIn(String phone) throws Exception {
        // The properties are set before UserManager sends its first request.
        stub();
        success(await(UserManager.fetchLiveData(new VerifyCodeCoroutine(phone))));
        success(await(UserManager.fetchLiveData(new LoginFunction(phone, smsCode(phone)))));
    }

    /** The last SMS code the stand-in "sent" to phone, read in its log as a person would. */
    public static String smsCode(String phone) throws IOException {
        String code = null;
        // phone goes into the pattern unescaped; plain digits match literally.
        Pattern sms = Pattern.compile("SMS code for " + phone + ": (\\d{6})");
        // Every matching line overwrites code, so after two requests the later code wins.
        for (String line : stub().log()) {
            Matcher m = sms.matcher(line);
            if (m.find()) code = m.group(1);
        }
        assertNotNull("no SMS code in the log", code);
        return code;
    }

    /** The signed-in user finishes the first-run guide, as the guide's last step tells the server. */
    public static void finishGuide(String uid, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(stub().baseUrl() + "tea/health/guide/" + uid).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", token);
        c.setDoOutput(true);
        // Closing the empty output stream sends a POST with no body.
        c.getOutputStream().close();
        // getInputStream throws IOException on an HTTP error status; a reply without the exact
        // text "code":0 also counts as a failure.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!reply.contains("\"code\":0")) throw new IOException("guide: " + reply);
    }

    /** Plays the box: it presents the bind code to the stand-in, as it does after joining Wi-Fi. */
    public static void boxBinds(String bindCode, String deviceId) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(stub().baseUrl() + "stub/device/bind").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The values are joined in unescaped, so they must hold no quotes or backslashes.
            out.write(("{\"bindCode\":\"" + bindCode + "\",\"deviceId\":\"" + deviceId + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!reply.contains("\"code\":0")) throw new IOException("bind: " + reply);
    }

    /** Calls the stand-in as the signed-in user would (token set when given), returning its reply. */
    public static String call(String token, String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(stub().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // A null token sends no token header, and a null body sends no content and no
        // Content-Type.
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // There is no status check here: an error status throws from getInputStream, and any other
        // reply is returned as is.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The box acts: POST /stub/device/ACTION with that JSON (e.g. voice: it leaves a voice mail for its owner); the reply. */
    public static String boxActs(String action, String json) throws IOException {
        // Sent without a token; the reply is returned so the caller can read its data.
        String reply = call(null, "POST", "stub/device/" + action, json);
        if (!reply.contains("\"code\":0")) throw new IOException(action + ": " + reply);
        return reply;
    }
}
