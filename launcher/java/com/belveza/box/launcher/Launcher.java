package com.belveza.box.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubs.backend.BackendStub;

/**
 * Plays the phone's part for a run: starts the backend stand-in, then the app from its launcher activity under
 * Robolectric (the Application from the manifest), and reads commands from standard input, or from the file named
 * by -Dlauncher.script: tap ID-NAME|TEXT, type ID-NAME TEXT, back, wait [MS], screen, shot FILE.png, quit.
 * After each command it prints the foreground activity and fragments and each visible view.
 * Activities the app starts are launched here, as the system would; finished ones are left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendStub backend = BackendStub.start(Integer.getInteger("launcher.backend.port", 0));
        System.setProperty("box.api.url", backend.baseUrl());
        System.setProperty("box.test.publish.url", backend.baseUrl() + "testPublish");
        System.out.println("backend stand-in at " + backend.baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.belveza.box", "com.belveza.box.ui.login.LoginActivity");
        start(launch);
        settle(1000);
        String script = System.getProperty("launcher.script");
        try (BufferedReader in = new BufferedReader(script == null
                ? new InputStreamReader(System.in) : new FileReader(script))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                if (line.equals("quit")) break;
                try {
                    command(line);
                } catch (Exception | AssertionError e) {
                    System.out.println("! " + e);
                }
                screen();
            }
        } finally {
            backend.stop();
        }
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                View target = find(line.substring(4).trim());
                target.performClick();
                settle(200);
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                settle(100);
                break;
            case "back":
                ((androidx.activity.ComponentActivity) top()).getOnBackPressedDispatcher().onBackPressed();
                settle(200);
                break;
            case "wait":
                settle(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                break;
            case "screen":
                break;
            case "shot":
                View root = top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(words[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + words[1]);
                break;
            default:
                System.out.println("? commands: tap ID|TEXT, type ID TEXT, back, wait [MS], screen, shot FILE.png, quit");
        }
    }

    /** Runs the main looper and lets background work go on for about this many milliseconds. */
    private void settle(long millis) throws InterruptedException {
        for (long t = 0; t <= millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            follow();
        }
    }

    /** Launches what the top activity started and drops what finished. */
    private void follow() {
        while (!stack.isEmpty()) {
            Activity top = top();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(top.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (!top.isFinishing()) stack.peek().pause().stop();
                start(next);
                continue;
            }
            if (top.isFinishing() || top.isDestroyed()) {
                ActivityController<? extends Activity> done = stack.pop();
                if (!top.isDestroyed()) done.pause().stop().destroy();
                if (!stack.isEmpty() && !top().isFinishing()) stack.peek().restart().resume();
                continue;
            }
            break;
        }
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("! no activity " + intent.getComponent().getClassName());
        }
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("the app has exited");
        return stack.peek().get();
    }

    private View find(String key) {
        for (View v : visible(top().getWindow().getDecorView(), new ArrayList<>())) {
            if (key.equals(idName(v)) || (v instanceof TextView && key.equals(((TextView) v).getText().toString()))) {
                return v;
            }
        }
        throw new IllegalArgumentException("no visible view " + key);
    }

    private static List<View> visible(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visible(group.getChildAt(i), out);
        }
        return out;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void screen() {
        if (stack.isEmpty()) {
            System.out.println("= the app has exited");
            return;
        }
        Activity activity = top();
        System.out.println("= activity " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }
        for (View v : visible(activity.getWindow().getDecorView(), new ArrayList<>())) {
            String id = idName(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
            if (id == null && (text == null || text.isEmpty())) continue;
            System.out.println("  view " + (id == null ? "-" : id) + " " + v.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + text.replace("\n", "\\n") + "\""));
        }
    }

    private static void fragments(List<Fragment> list, String indent) {
        for (Fragment f : list) {
            if (!f.isVisible()) continue;
            System.out.println(indent + "fragment " + f.getClass().getName());
            fragments(f.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }
}
