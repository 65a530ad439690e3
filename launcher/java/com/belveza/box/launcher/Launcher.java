/*
 * Drives the app from text commands typed by a person or read from a script. run starts a Broker
 * and a BackendStub and puts their addresses in system properties, then launches the app through a
 * Phone. A reader thread queues input lines while the main thread keeps the phone's looper
 * turning. Each line goes through command to a Phone gesture, the box helper or a plain HTTP call,
 * and screen then prints what changed. main runs the class as a JUnit test, so Robolectric builds
 * the Android environment first.
 */
package com.belveza.box.launcher;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.http.repository.UserManager;

import com.belveza.box.bean.User;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendStub;
import stubs.backend.Broker;
import stubs.box.BleBox;

/**
 * Starts the backend stand-in, then the app from its launcher activity under Robolectric (the Application from the
 * manifest), and reads commands from standard input, or from the file named by -Dlauncher.script:
 * tap ID-NAME|TEXT[#N] [*K], type ID-NAME TEXT, drag ID-NAME DY, drag TEXT TEXT (a list item past another), hold ID-NAME MS,
 * swipe [left|right], scroll ID-NAME, back, restart, wait [MS], screen,
 * start CLASS [NAME=VALUE...], shot FILE.png, box bind DEVICE-ID [NAME], box near DEVICE-ID [SSID] (a box to bind over BLE, in the phone's range), box ACTION JSON (the box acts: POST
 * /stub/device/ACTION), server METHOD PATH [JSON] (a call to the backend stand-in as the signed-in user, {uid} filled in, for steps whose screens are
 * pending), quit.
 * After each command it prints the latest new toast, the foreground activity and fragments and each visible view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * The one Phone for the whole session; building it installs the exit guard and the service and
     * alarm settings before run launches anything.
     */
    private final Phone phone = new Phone();

    /**
     * The toast already printed; screen compares by identity, so a toast that is still the latest
     * is not printed again after later commands.
     */
    private Toast lastToast;

    /**
     * Counts the boxes put near the phone and gives each a distinct last address byte: the first
     * gets 01, the second 02.
     */
    private int nearBoxes;

    /**
     * Runs run under JUnit so that the Robolectric runner sets up the Android environment; failure
     * traces are printed, and the exit status is 0 only when the test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The broker and backend start before the app, and their URLs go into system properties
        // before phone.launch because the app reads them there; port 0 is passed when no launcher
        // port property is set.
        Broker broker = Broker.start(Integer.getInteger("launcher.mqtt.port", 0));
        System.setProperty("box.mqtt.url", broker.url());
        System.out.println("MQTT broker at " + broker.url());
        BackendStub backend = BackendStub.start(Integer.getInteger("launcher.backend.port", 0));
        System.setProperty("box.api.url", backend.baseUrl());
        // The test publish URL is the backend base URL with testPublish appended, so both reach
        // the same BackendStub.
        System.setProperty("box.test.publish.url", backend.baseUrl() + "testPublish");
        System.out.println("backend stand-in at " + backend.baseUrl());
        phone.launch();
        String script = System.getProperty("launcher.script");
        // Lines are read aside; while none has come, the phone's clock, main looper and alarms go on in real time.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        // Reading blocks, so it runs on its own thread; only the main thread touches the phone.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(script == null
                    ? new InputStreamReader(System.in) : new FileReader(script))) {
                for (String read; (read = in.readLine()) != null; ) lines.add(read);
            } catch (IOException e) {
                System.out.println("! " + e);
            }
            // END is queued after the last line and also after a read error, so the command loop
            // always ends.
            lines.add(END);
        }, "commands");
        // As a daemon, this thread cannot keep the JVM alive while it waits on standard input
        // after quit.
        reader.setDaemon(true);
        reader.start();
        try {
            String line;
            // The loop runs until END or quit, and next keeps the phone running while it waits for
            // a line.
            while ((line = next(lines)) != END) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped, and no screen is printed for
                // them.
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                if (line.equals("quit")) break;
                try {
                    command(line);
                } catch (Phone.AppExit e) {
                    // When the app ends its own process, the session ends as it does on quit, and
                    // no screen is printed afterwards.
                    System.out.println("= " + e.getMessage());
                    break;
                } catch (Exception | AssertionError e) {
                    // Any other failure of a command, such as a missing argument, an unparsable
                    // number or a failed assertion, is printed with "! " and the session goes on.
                    System.out.println("! " + e);
                }
                // Printed after every command, whether it succeeded or not, so the output always
                // shows the state after the attempt.
                screen();
            }
        } finally {
            // Torn down in reverse order of starting, whether the loop ended by quit, END, the
            // app's exit or an exception.
            phone.close();
            backend.stop();
            broker.stop();
        }
    }

    /**
     * new String makes an object that no input line can be identical to, so the != in run ends the
     * loop only for this marker, even if someone types the same text.
     */
    private static final String END = new String("end of commands");

    private String next(BlockingQueue<String> lines) throws InterruptedException {
        String line;
        while ((line = lines.poll()) == null) phone.settle(0);
        return line;
    }

    private void command(String line) throws Exception {
        // The line splits into at most three parts: the command, its first argument and the rest
        // unsplit, so typed text, JSON and extra pairs keep their spaces. For example, "type name
        // Ann Lee" gives type, name and "Ann Lee".
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                // tap takes everything after its first four characters, because its text and its
                // #N or *K suffix may contain spaces.
                phone.tap(line.substring(4).trim());
                break;
            case "type":
                // type with no text clears the field.
                phone.type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "drag":
                // A whole number, negative included, is a distance in pixels; anything else is the
                // text or id of a second view to drag past.
                if (words[2].matches("-?\\d+")) phone.drag(words[1], Integer.parseInt(words[2]));
                else phone.drag(words[1], words[2]);
                break;
            case "hold":
                phone.hold(words[1], Long.parseLong(words[2]));
                break;
            case "swipe":
                // Only the word right moves back a page; left or no word moves on.
                phone.swipe(words.length > 1 && words[1].equals("right"));
                break;
            case "scroll":
                phone.scroll(words[1]);
                break;
            case "back":
                phone.back();
                break;
            case "restart":
                phone.restart();
                break;
            case "wait":
                // wait on its own settles for about a second.
                phone.settle(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                break;
            case "screen":
                break;
            case "start":
                // Everything after the class name is passed on as the NAME=VALUE pairs.
                phone.open(words[1], words.length > 2 ? words[2] : "");
                break;
            case "server": {
                // Requests are made as the user currently held in UserManager; with no one signed
                // in, {uid} becomes empty and no token header is sent.
                User user = UserManager.userInfo.getValue();
                String[] rest = words[2].split("\\s+", 2);
                // The third part holds PATH and optional JSON, split in two; without JSON, a GET
                // sends no body and any other method sends {}.
                System.out.println("= server " + http(words[1], rest[0].replace("{uid}", user == null ? "" : user.getUid()),
                        rest.length > 1 ? rest[1] : words[1].equals("GET") ? null : "{}", user == null ? null : user.getAccessToken()));
                break;
            }
            case "box":
                // With no further words the action is empty and its argument is {}, which bind
                // treats as missing.
                box(words.length > 1 ? words[1] : "", words.length > 2 ? words[2] : "{}");
                break;
            case "shot":
                phone.shot(words[1]);
                System.out.println("saved " + words[1]);
                break;
            default:
                System.out.println("? commands: tap ID|TEXT[#N] [*K], type ID TEXT, drag ID DY, drag TEXT TEXT, hold ID MS, swipe [left|right], scroll ID, back, restart, wait [MS], screen, start CLASS [NAME=VALUE...], shot FILE.png, box bind DEVICE-ID [NAME], box near DEVICE-ID [SSID], box ACTION JSON, server METHOD PATH [JSON], quit");
        }
    }

    /**
     * The box acts: "bind DEVICE-ID [NAME]" binds a box to the signed-in user as the BLE steps do (the app's bind
     * code, which the box presents); any other ACTION posts JSON to the stand-in's /stub/device/ACTION.
     */
    private void box(String action, String json) throws IOException {
        // near makes no HTTP call; its argument is DEVICE-ID [SSID], split on spaces.
        if (action.equals("near")) {
            String[] args = json.split("\\s+");
            // The address ends in the count of boxes so far, in hex, e.g. 00:01 for the first;
            // every box offers the same two networks.
            BleBox box = new BleBox(args[0], String.format("A4:C1:38:00:00:%02X", ++nearBoxes))
                    .network("home-wifi", "12345678", -48).network("office", "teatime88", -67);
            // With an SSID given, the box is marked as joined to that network.
            if (args.length > 1) box.joined(args[1]);
            phone.near(box);
            System.out.println("= box " + box.device.getName() + " near the phone (networks home-wifi 12345678, office teatime88"
                    + (args.length > 1 ? "; on " + args[1] : "") + ")");
            return;
        }
        if (action.equals("bind")) {
            User user = UserManager.userInfo.getValue();
            // bind needs a signed-in user, because the bind code is fetched for that user's uid
            // with their token.
            if (user == null) throw new IllegalStateException("sign in first");
            String[] args = json.equals("{}") ? new String[0] : json.split("\\s+", 2);
            if (args.length == 0) throw new IllegalArgumentException("box bind DEVICE-ID [NAME]");
            // The code is read from the response text with a regular expression; only the first
            // bindValidateCode made of digits is used.
            Matcher code = Pattern.compile("\"bindValidateCode\":\"(\\d+)\"").matcher(http("GET", "bind/bindcode/" + user.getUid(), null, user.getAccessToken()));
            if (!code.find()) throw new IllegalStateException("no bind code");
            // The body carries the bind code, the device id, a name (a fixed default when none is
            // given) and the first network a near box offers.
            json = "{\"bindCode\":\"" + code.group(1) + "\",\"deviceId\":\"" + args[0] + "\",\"name\":\""
                    + (args.length > 1 ? args[1] : "茶饮机") + "\",\"wifiAccessPointName\":\"home-wifi\"}";
        }
        // Every action, bind included, posts to stub/device/ACTION with no token, as the box and
        // not as the user.
        System.out.println("= box " + http("POST", "stub/device/" + action, json, null));
    }

    /**
     * Sends one request to the API base URL with the path appended and returns the body as UTF-8
     * text. The token goes in a header named token, and a body switches the connection to output.
     * A status of 400 or above makes getInputStream throw an IOException, which run prints as a
     * failed command.
     */
    private static String http(String method, String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("box.api.url") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private void screen() {
        // The latest toast is compared by identity with the one last printed, so each toast prints
        // once.
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("= toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        // With no activity left there is nothing to list, and top would throw.
        if (phone.exited()) {
            System.out.println("= the app has exited");
            return;
        }
        System.out.println("= activity " + phone.top().getClass().getName());
        for (Fragment f : phone.fragments()) {
            System.out.println("  fragment " + f.getClass().getName());
        }
        for (View v : phone.visible()) {
            String id = Phone.idName(v);
            // A view without text reads as its content description (e.g. a picker wheel's centred item).
            CharSequence description = v.getContentDescription();
            // The text of a TextView is used even when it is empty; other views fall back to their
            // content description.
            String text = v instanceof TextView ? ((TextView) v).getText().toString() : description == null ? null : description.toString();
            // Views with neither an id name nor text are left out; line breaks are escaped so that
            // each view stays on one line.
            if (id == null && (text == null || text.isEmpty())) continue;
            System.out.println("  view " + (id == null ? "-" : id) + " " + v.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + text.replace("\n", "\\n") + "\""));
        }
    }
}
