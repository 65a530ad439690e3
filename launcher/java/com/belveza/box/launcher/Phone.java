/*
 * Simulates the phone around the app under Robolectric: its own stack of activity controllers, a
 * map of running app services and the boxes in Bluetooth range. Every gesture ends in settle,
 * which works in 50 ms steps: it sleeps for real, runs the main looper, then calls follow. follow
 * fires alarms, makes boxes advertise, builds started services and activities, drops finished ones
 * and delivers their results. launch must come before any gesture, because top throws while the
 * stack is empty. visible, find and fragments read that same stack.
 */
package com.belveza.box.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.text.Spanned;
import android.os.SystemClock;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.box.BleBox;

/**
 * The phone's part, for the launcher and the tests (inside Robolectric): launches the activities the app starts,
 * leaves the finished ones, runs the app's own services it starts and stops (a library's service, such as Paho's,
 * runs when the app binds it: robolectric.bindRealServices), fires alarms when they are due, and taps, types, swipes
 * and presses back the way a person would.
 */
public class Phone {

    /**
     * The component is explicit so that start can load the class by name; launch copies the
     * intent, so this shared one is never handed to an activity.
     */
    public static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.belveza.box", "com.belveza.box.ui.login.LoginActivity");

    /**
     * The app's activities with the top at the head (push and peek); the phone drives each one's
     * lifecycle through its controller.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** The request code of each activity started for a result. */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();

    /**
     * Running app services keyed by class name; there is one controller per class, so a second
     * start reuses it.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /**
     * Start ids passed to onStartCommand, counting up from 1 across all services.
     */
    private int startId;

    /** The boxes in the phone's Bluetooth range (BleBox). */
    private final List<BleBox> boxes = new ArrayList<>();

    /** Thrown where the app ends its process (System.exit): the phone's process ends, not the launcher's. */
    public static class AppExit extends SecurityException {
        /**
         * As a SecurityException, this is what the guard throws to refuse System.exit, so the exit
         * call itself fails in the app's thread.
         */
        public AppExit(int status) {
            super("the app ended its process with status " + status);
        }
    }

    @SuppressWarnings("removal")
    public Phone() {
        // Installed only once per JVM even when several phones are built, since an ExitGuard
        // already in place is kept.
        if (!(System.getSecurityManager() instanceof ExitGuard)) System.setSecurityManager(new ExitGuard());
        // Set before the app starts, so that binding a service runs the service's real code.
        System.setProperty("robolectric.bindRealServices", "true");
        // Alarms the app sets are scheduled by the shadow on looper time; follow adds firing of
        // wall-clock alarms by real time.
        ShadowAlarmManager.setAutoSchedule(true);
        // The phone plays any sound it is given (a voice mail's address) for three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @SuppressWarnings("removal")
    private static class ExitGuard extends SecurityManager {
        /** Only the app's own exits are stopped; the test runner's stay as they are. */
        @Override
        public void checkExit(int status) {
            // Walks the calling stack: any frame in com.belveza.box.ui. marks the exit as the
            // app's and refuses it with AppExit. Exits called only from elsewhere, such as the
            // launcher's own System.exit in main, go through.
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                if (frame.getClassName().startsWith("com.belveza.box.ui.")) throw new AppExit(status);
            }
        }

        /**
         * Every other check passes, so this manager restricts nothing but the app's exits.
         */
        @Override
        public void checkPermission(java.security.Permission permission) {
        }
    }

    /** Starts the app from its launcher activity and lets the splash hand on. */
    public Phone launch() throws InterruptedException {
        // The gallery is registered before the first activity, so an image pick the app asks for
        // resolves to an activity.
        gallery();
        // the phone's Bluetooth and location are on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
        // settle(1000) runs 21 steps of 50 ms, time for the splash screen's hand-on to be
        // followed.
        start(new Intent(LAUNCH));
        settle(1000);
        return this;
    }

    /** Closes the app's activities and starts it again from the launcher; what it saved stays. */
    public void restart() throws InterruptedException {
        // Each activity is finished and, if finishing did not already destroy it, taken through
        // pause, stop and destroy before it leaves the stack.
        while (!stack.isEmpty()) {
            Activity activity = top();
            activity.finish();
            if (!activity.isDestroyed()) stack.peek().pause().stop().destroy();
            stack.pop();
        }
        launch();
    }

    /** Starts one of the app's activities as the system would (am start), with whole-number or text extras. */
    public void open(String className, String extras) throws InterruptedException {
        // An explicit component in the app's package; the class name must be fully qualified.
        Intent intent = new Intent().setClassName("com.belveza.box", className);
        for (String pair : extras.trim().isEmpty() ? new String[0] : extras.trim().split("\\s+")) {
            String[] kv = pair.split("=", 2);
            // For example, id=42 title=Tea gives an int extra 42 and a String extra Tea; each pair
            // needs an "=".
            if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        // The current screen goes to the background before the new one is set up.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        start(intent);
        settle(500);
    }

    /** Puts a box in the phone's Bluetooth range: it answers the app's LE scans and GATT connections. */
    public Phone near(BleBox box) {
        // Boxes stay for the life of the phone; every follow step makes all of them advertise.
        boxes.add(box);
        return this;
    }

    /**
     * The number of pictures pick has made so far; it sets the hue of the next one.
     */
    private int picks;

    /** The phone's gallery: it offers to pick an image (ACTION_PICK image/*), and answers with a new picture. */
    private void gallery() {
        // This activity exists only in the shadow package manager; its class is never loaded,
        // because follow answers picks itself.
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Pick");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        pm.addIntentFilterForActivity(gallery, filter);
    }

    /** The phone's camera (ACTION_IMAGE_CAPTURE): it takes a 320x240 grey JPEG into the Uri the app gave (EXTRA_OUTPUT). */
    private void snap(Activity activity, Intent request) {
        // The app must pass EXTRA_OUTPUT; the JPEG is written there through the activity's content
        // resolver before the result is delivered.
        try (OutputStream out = activity.getContentResolver().openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The result carries no data, since the picture is already at the app's Uri.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    /** A picture "taken" for an image pick: a 320x240 JPEG in one colour, another colour each time. */
    private void pick(Activity activity, Intent request) {
        try {
            // A temporary file, deleted when the JVM exits, comes back as a file Uri in the
            // result's data.
            File file = File.createTempFile("picked", ".jpg");
            file.deleteOnExit();
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            // The hue steps by 67 degrees: 0, 67, 134, 201, 268, 335, then wraps to 42, so
            // consecutive picks differ visibly.
            bitmap.eraseColor(Color.HSVToColor(new float[]{(picks++ * 67) % 360, 0.7f, 0.9f}));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the view with that id name or text, or else the link (clickable span) with that text: "#N" after it picks
     * the Nth visible match, " *K" taps K times as quickly as a finger does. A view inside the window is touched at
     * its centre through the window, so the view that hit-testing finds there takes the touch; a view outside it is
     * clicked (or its nearest clickable parent).
     */
    public void tap(String idOrText) throws InterruptedException {
        // Group 1 is the id or text, matched lazily so that a trailing #N or *K is not swallowed;
        // group 2 is the index and group 3 the repeat count. "Save#2 *3" gives Save, 2 and 3.
        Matcher m = Pattern.compile("(.+?)(?:#(\\d+))?(?:\\s+\\*(\\d+))?").matcher(idOrText.trim());
        m.matches();
        // With no *K the tap happens once.
        for (int times = m.group(3) == null ? 1 : Integer.parseInt(m.group(3)), i = 0; i < times; i++) {
            try {
                // The view is looked up again for each tap, since a tap may change the screen.
                View v = find(m.group(1), m.group(2) == null ? 1 : Integer.parseInt(m.group(2)));
                int[] at = centre(v);
                Rect shown = new Rect();
                // Only when the view's centre is really shown is it touched through the window
                // root, so overlapping views and touch listeners handle it as they would a finger.
                // Otherwise a click goes to the nearest clickable ancestor.
                if (v.getGlobalVisibleRect(shown) && shown.contains(at[0], at[1])) {
                    touch(v.getRootView(), at[0], at[1]);
                } else {
                    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    v.performClick();
                }
            } catch (IllegalArgumentException noView) {
                // When no view has that id or text, the tap falls back to a link in visible text;
                // if there is none either, link throws and the remaining taps are skipped.
                link(m.group(1));
            }
            // Repeated taps come about 50 ms apart (settle(0) is one step); a single tap is
            // followed by about 250 ms (five steps).
            settle(times > 1 ? 0 : 200);
        }
        // After a burst, the screen gets the settle a single tap would have had.
        if (m.group(3) != null) settle(200);
    }

    /** A finger's touch at x, y of the window whose root view that is: down, then up a moment later. */
    private void touch(View root, float x, float y) {
        // Both events share the down time; the 50 ms of looper time between them keeps the press
        // well short of a long press.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void link(String text) {
        for (View v : visible()) {
            if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) continue;
            Spanned spanned = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                // The span's end is capped at the text length before the linked words are cut out.
                // A partial, case-sensitive match counts, so "of service" finds a span over "Terms
                // of service"; the first match in visible order is clicked.
                String linked = spanned.subSequence(spanned.getSpanStart(span), Math.min(spanned.getSpanEnd(span), spanned.length())).toString();
                if (linked.contains(text)) {
                    span.onClick(v);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no visible view or link " + text);
    }

    /**
     * Drags a finger dy pixels (negative: up) over the view with that id name, e.g. a picker's wheel, and holds
     * still before lifting it, so that the drag doesn't fling.
     */
    public void drag(String id, int dy) throws InterruptedException {
        // The coordinates are the view's own, because the events go straight to that view and not
        // through the window.
        View v = find(id);
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 30 ms apart in event time: with dy = -100 the finger reaches -10, -20, and so
        // on down to -100 by t+300.
        for (int step = 1; step <= 10; step++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * step, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        // Event times are computed, not read from the clock; the finger rests from t+300 to t+600
        // and lifts at t+700.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle(500);
    }

    /**
     * Holds a finger still on the view with that id name for this many milliseconds, e.g. a hold-to-record button.
     * The phone's microphone hears silence meanwhile: a MediaRecorder the screen holds in a field gets that much
     * sound in its output file (Robolectric's recorder writes none).
     */
    public void hold(String id, long millis) throws Exception {
        View v = find(id);
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Unlike the drags, this waits in real time between down and up, so timers the screen
        // starts on the press run during the hold.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        settle(millis);
        // Only public fields of the foreground activity are searched (getFields, inherited ones
        // included); a private recorder is not found.
        for (Field f : top().getClass().getFields()) {
            Object recorder = f.getType() == MediaRecorder.class ? f.get(top()) : null;
            String path = recorder == null ? null : shadowOf((MediaRecorder) recorder).getOutputPath();
            // Zeros at 24 bytes per millisecond: a 2000 ms hold writes 48,000 bytes.
            if (path != null) Files.write(Paths.get(path), new byte[(int) (millis * 24)]);   // 192 kbit/s
        }
        // The up's event time is read after the hold, so the gesture lasts as long as the wait.
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle(500);
    }

    /**
     * Sets the text in one step without key events; the view found must be an EditText, or the
     * cast throws.
     */
    public void type(String id, String text) throws InterruptedException {
        ((EditText) find(id)).setText(text);
        settle(100);
    }

    /** Moves the visible pager one page on (or back). */
    public void swipe(boolean back) throws InterruptedException {
        ViewPager2 pager = null;
        for (View v : visible()) {
            // The last pager in visible order wins, e.g. an inner pager over an outer one.
            if (v instanceof ViewPager2) pager = (ViewPager2) v;
        }
        if (pager == null) throw new IllegalArgumentException("no visible pager");
        pager.setCurrentItem(pager.getCurrentItem() + (back ? -1 : 1));
        settle(300);
    }

    /** Moves the visible list with that id name to its end as a fling does: it scrolls, settles and goes idle. */
    public void scroll(String id) throws InterruptedException {
        RecyclerView list = (RecyclerView) find(id);
        // The last adapter position is the end; 1500 ms of settling lets the smooth scroll finish
        // and the list go idle.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(1500);
    }

    /**
     * Long-presses the view showing one text (or id name) and drags it step by step onto the one showing another, a
     * quarter of that one's size past its centre, as a finger does to move an item past it.
     */
    public void drag(String from, String to) throws InterruptedException {
        View target = find(to);
        int[] a = centre(find(from)), b = centre(target);
        // The end point moves a quarter of the target's size further from the start along each
        // axis. From (100, 200) to an 80-high item centred at (100, 400), it ends at (100, 420);
        // an axis with no difference gets no push.
        b[0] += Integer.signum(b[0] - a[0]) * target.getWidth() / 4;
        b[1] += Integer.signum(b[1] - a[1]) * target.getHeight() / 4;
        // Events go to the foreground activity's decor view, in the window coordinates that centre
        // returns.
        View window = top().getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        settle(800); // past the long-press timeout
        for (int i = 1; i <= 10; i++) {
            // Each of the ten moves is followed by settle(50), two looper steps of about 100 ms in
            // all.
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    a[0] + (b[0] - a[0]) * i / 10f, a[1] + (b[1] - a[1]) * i / 10f, 0));
            settle(50);
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, b[0], b[1], 0));
        settle(500);
    }

    /**
     * The centre in window coordinates, the frame used by the events that tap and drag send
     * through a window.
     */
    private static int[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[]{at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    public void back() throws InterruptedException {
        top().onBackPressed(); // what the back key does
        settle(200);
    }

    /** Runs the main looper and lets background work go on for about this many milliseconds. */
    public void settle(long millis) throws InterruptedException {
        // Steps of 50 ms from 0 up to millis inclusive: settle(0) is one step, settle(200) five,
        // settle(1000) twenty-one. Each step first sleeps for real so other threads and the
        // network move on, then advances the main looper by the same 50 ms, then lets follow
        // react.
        for (long t = 0; t <= millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    public void shot(String file) throws IOException {
        // Draws the top activity's decor view at its laid-out size; dialogs and popups have
        // windows of their own and are not in the picture.
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The stack empties only when the last activity finishes or restart clears it.
     */
    public boolean exited() {
        return stack.isEmpty();
    }

    public Activity top() {
        // peek gives the most recently pushed controller, that of the foreground activity.
        if (stack.isEmpty()) throw new IllegalStateException("the app has exited");
        return stack.peek().get();
    }

    /** The visible fragments of the foreground activity, outermost first. */
    public List<Fragment> fragments() {
        List<Fragment> out = new ArrayList<>();
        // Only a FragmentActivity has a support fragment manager; any other activity reports no
        // fragments.
        if (top() instanceof FragmentActivity) {
            fragments(((FragmentActivity) top()).getSupportFragmentManager().getFragments(), out);
        }
        return out;
    }

    /** The views a person sees: a showing dialog's or popup's first, then the foreground activity's. */
    public List<View> visible() {
        List<View> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog and the latest popup are considered, and only while showing;
        // their views come first, so find prefers them to the screen beneath.
        if (dialog != null && dialog.isShowing()) visible(dialog.getWindow().getDecorView(), out);
        PopupWindow popup = shadowOf(top().getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) visible(popup.getContentView(), out);
        return visible(top().getWindow().getDecorView(), out);
    }

    public View find(String key) {
        return find(key, 1);
    }

    /** The nth visible view with that id name or text. */
    public View find(String key, int nth) {
        for (View v : visible()) {
            // nth counts down only on a match, because && stops before --nth otherwise: find("OK",
            // 2) passes the first OK and returns the second. An id name or an exact,
            // case-sensitive text both count.
            if ((key.equals(idName(v)) || (v instanceof TextView && key.equals(((TextView) v).getText().toString()))) && --nth == 0) {
                return v;
            }
        }
        throw new IllegalArgumentException("no visible view " + key);
    }

    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    public static String idName(View v) {
        // An id with a zero top byte has no resource entry (View.generateViewId makes such ids),
        // and an id the resources cannot name also reads as none.
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static void fragments(List<Fragment> list, List<Fragment> out) {
        for (Fragment f : list) {
            // A hidden fragment's children are skipped along with it.
            if (!f.isVisible()) continue;
            out.add(f);
            fragments(f.getChildFragmentManager().getFragments(), out);
        }
    }

    private static List<View> visible(View view, List<View> out) {
        // A view that is not VISIBLE hides its whole subtree; views are listed parent first, then
        // children in child order.
        if (view.getVisibility() != View.VISIBLE) return out;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visible(group.getChildAt(i), out);
        }
        return out;
    }

    /** Stops the services that still run, as the phone does when the app's process ends. */
    public void close() {
        // Each controller's destroy runs the service's onDestroy; emptying the map makes a second
        // close do nothing.
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        services.clear();
    }

    /**
     * Launches what the top activity started and drops what finished, handing its result to the activity that
     * started it for one; starts and stops the app's services.
     */
    private void follow() {
        // Every near box advertises once per settle step.
        for (BleBox box : boxes) box.advertise();
        // An alarm on the wall clock (RTC, e.g. Paho's keep-alive) is due by the real time, which the app's code reads.
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        // A copy is walked because firing an alarm can change the scheduled list; alarms of other
        // types are left to the shadow's scheduling on looper time.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (wallClock && alarm.getTriggerAtMs() <= System.currentTimeMillis()) alarms.fireAlarm(alarm);
        }
        Intent service;
        // Stops are handled before starts, so a service stopped and started again within one step
        // comes back as a new instance.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> running = services.remove(service.getComponent().getClassName());
            if (running != null) running.destroy();
        }
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) startService(service);
        // A service that stopped itself is destroyed and forgotten; a later start builds it again.
        services.values().removeIf(running -> {
            if (!shadowOf(running.get()).isStoppedBySelf()) return false;
            running.destroy();
            return true;
        });
        // Each pass handles one started intent or one finished activity and then loops, so a chain
        // of starts and finishes in one step is followed to the end. The loop stops when the top
        // has started nothing and is not finishing.
        while (!stack.isEmpty()) {
            Activity top = top();
            Intent next = shadowOf(top).getNextStartedActivity();
            // An activity started from the application context is queued on the application's
            // shadow, not the activity's.
            if (next == null) next = shadowOf(top.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_PICK.equals(next.getAction())) {
                // The matching for-result record is taken as well, so it is not left in the queue
                // for a later start.
                shadowOf(top).getNextStartedActivityForResult();
                pick(top, next);
                continue;
            }
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The person allows what the app asks for.
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(top.getApplication()).grantPermissions(names);
                // Grant results of all zeros mean every permission is granted (PERMISSION_GRANTED
                // is 0); the request code comes from the for-result record of the permission
                // request.
                top.onRequestPermissionsResult(shadowOf(top).getNextStartedActivityForResult().requestCode, names, new int[names.length]);
                continue;
            }
            if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
                shadowOf(top).getNextStartedActivityForResult();
                snap(top, next);
                continue;
            }
            if (next != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
                // The shown activity is paused before the new one is set up, following the
                // platform's order.
                ActivityController<? extends Activity> shown = stack.peek().pause();
                start(next);
                // If start failed, the top is unchanged, and no request code is recorded against
                // the old activity.
                if (forResult != null && top() != top) requestCodes.put(top(), forResult.requestCode);
                if (!top.isFinishing()) {
                    // An activity that is not finishing stays under the new one, stopped.
                    shown.stop();
                    continue;
                }
                // A finishing activity ends once the next is shown; its result goes to the one that started it for one.
                stack.remove(shown);
                shown.stop().destroy();
                // After the removal the stack holds the new activity, then the one that started
                // the finished one; index 1 is that starter, and it gets the finished one's result
                // code and data.
                Integer requestCode = requestCodes.remove(top);
                if (requestCode != null && stack.size() > 1) {
                    shadowOf(new ArrayList<>(stack).get(1).get()).callOnActivityResult(requestCode, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                continue;
            }
            // With no new start, a finishing or destroyed top leaves the stack.
            if (top.isFinishing() || top.isDestroyed()) {
                ActivityController<? extends Activity> done = stack.pop();
                if (!top.isDestroyed()) done.pause().stop().destroy();
                Integer requestCode = requestCodes.remove(top);
                if (!stack.isEmpty() && !top().isFinishing()) {
                    // The uncovered activity restarts, receives any result and only then resumes,
                    // the platform's order for onActivityResult; a finishing one below is left for
                    // the next pass to pop.
                    stack.peek().restart();
                    if (requestCode != null) {
                        shadowOf(top()).callOnActivityResult(requestCode, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                    }
                    stack.peek().resume();
                }
                continue;
            }
            break;
        }
    }

    private void startService(Intent intent) {
        // Only services whose class is in the app's own package are built here; others, including
        // intents with no component, are ignored.
        String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        if (!name.startsWith(RuntimeEnvironment.getApplication().getPackageName() + ".")) return;
        ServiceController<? extends Service> running = services.get(name);
        try {
            if (running == null) {
                // The service is built and created once, on its first start.
                running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, running);
            }
            // Every start, first or later, delivers its intent to onStartCommand with flags 0 and
            // the next start id.
            running.withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            System.out.println("! no service " + name);
        }
    }

    private void start(Intent intent) {
        // Implicit intents are not resolved: the phone opens an activity only when the intent
        // names its component.
        if (intent.getComponent() == null) {
            System.out.println("! the phone opens no screen for " + intent);
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume and makes the activity visible before it goes on
            // top of the stack.
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("! no activity " + intent.getComponent().getClassName());
        }
    }
}
