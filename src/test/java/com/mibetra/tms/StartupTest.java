/*
 * Robolectric tests that log drivers in through the Host helpers and check start-up and
 * cross-cutting behaviour through Robolectric shadows: started services and activities, shown
 * dialogs, toasts, logs, the clipboard and the Flutter engine cache. Work after login finishes
 * asynchronously, so most tests poll with Host.waitUntil and run view clicks on the main thread
 * through Host.onMain. Location tests set permission and provider state on the shadows before
 * logging in. The crash-hook tests do not use the app screens at all: they call the app's loop
 * through reflection on a looper thread of their own. Fixtures and lookups come from the sibling
 * LoginTest and HomeTest helpers.
 */
package com.mibetra.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.mibetra.tms.activity.LocationService;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.login.NewLoginActivity;
import com.mibetra.tms.v2.business.driver.Authentication;
import io.flutter.embedding.engine.FlutterEngineCache;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Start-up and cross-cutting work: location permission, feature permissions, map navigation,
 *  the Toast crash hook, the Flutter engine pre-warm and the hot-fix easter egg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartupTest {
    /**
     * Login phone numbers for two drivers whose permission sets differ: LI holds DRIVER_BILL and
     * WANG does not, which the pre-warm tests depend on.
     */
    static final String LI = "13800000002", WANG = "13800000003";
    /**
     * Permission id checked through Authentication.hasPermission; whether the driver holds it
     * decides if opening the mine tab pre-warms the Flutter engine.
     */
    static final String DRIVER_BILL = "85518c3de6d44bfc95ba1af62520aaa4";

    // ------------------------------------------------------------------ location permission

    @Test
    public void grantedLocationWithGpsOnStartsTracking() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and provider state are set before Host.login, so the location check made as
        // the home screen comes up already sees them.
        grantLocation(app);
        gps(app, true);
        Host.login(LI);
        Intent[] start = new Intent[1];
        // The one-slot array lets the lambda hand back what it polled; getNextStartedService
        // consumes the queue, so the intent must be kept from the poll that found it.
        Host.waitUntil("location service started", () -> (start[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(LocationService.class.getName(), start[0].getComponent().getClassName());
    }

    @Test
    public void gpsOffAsksToOpenLocationSettingsInsteadOfTracking() {
        Application app = RuntimeEnvironment.getApplication();
        grantLocation(app);
        gps(app, false);
        MainActivity main = Host.login(LI);
        Host.waitUntil("gps dialog", () -> shownWith(main.getString(R.string.toGps)) != null);
        // The dialog cannot be dismissed with back or an outside tap, so the user has to answer
        // it.
        assertFalse(shadowOf(shownWith(main.getString(R.string.toGps))).isCancelable());
        // With providers off, nothing may start LocationService while the dialog is up.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void deniedLocationSendsToAppSettingsAndReturningWithItGrantedStartsTracking() {
        Application app = RuntimeEnvironment.getApplication();
        gps(app, true);
        MainActivity main = Host.login(LI);
        // RxPermissions adds a headless fragment with this tag to the framework fragment manager,
        // so finding it means the permission request is in flight.
        Host.waitUntil("permission asked", () -> main.getFragmentManager().findFragmentByTag("RxPermissions") != null);
        android.app.Fragment ask = main.getFragmentManager().findFragmentByTag("RxPermissions");
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        // Delivering the result straight to that fragment stands in for the system dialog; -1 is
        // PackageManager.PERMISSION_DENIED for each of the three permissions.
        Host.onMain(() -> ask.onRequestPermissionsResult(42, asked, new int[] {-1, -1, -1}));
        assertEquals("定位权限已被禁止,请在设置中打开", LoginTest.toast());
        Dialog d = shownWith(main.getString(R.string.goLocationSetting));
        assertNotNull(d);
        assertNull(shadowOf(app).getNextStartedService());

        // Drain the activities started so far, so the next one read is the one the click starts.
        while (shadowOf(main).getNextStartedActivity() != null) { /* earlier screens */ }
        Host.onMain(() -> d.findViewById(R.id.hint_cancel).performClick());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opens on the app's own package details page.
        assertEquals("package:com.mibetra.tms", settings.getDataString());

        // Granting and then pausing and resuming the activity mimics returning from system
        // settings; the resume is what must re-check the permission and start tracking.
        grantLocation(app);
        Host.onMain(() -> {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        });
        Intent[] start = new Intent[1];
        Host.waitUntil("location service started", () -> (start[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(LocationService.class.getName(), start[0].getComponent().getClassName());
    }

    // ------------------------------------------------------------------ feature permissions

    @Test
    public void featurePermissionsLoadedOnHomeDifferPerDriver() {
        MainActivity main = Host.login(WANG);
        // The permission list fills asynchronously after login; until it is non-empty,
        // hasPermission would answer false for every id and the checks below would prove nothing.
        Host.waitUntil("permissions loaded", () -> !Authentication.INSTANCE.getPermissionList().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llSignUp).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llSignIn).getVisibility());
        assertFalse(Authentication.hasPermission(DRIVER_BILL));
        assertFalse("no pickup geofence for 王师傅", Authentication.hasPermission("a6a53d18b5a44cef9bafa38f0c672e62"));
        assertTrue(Authentication.hasPermission("833f5898a6ec4c549fa0c986943ab280"));
    }

    // ------------------------------------------------------------------ map navigation

    @Test
    public void navigationGoesToTheInstalledMapAppAtTheSendAddress() {
        // Registers a fake installed package so the app's installed-app check finds it; the shadow
        // only records the intent, so no real activity is needed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        MainActivity main = Host.login(LI);
        Dialog maps = openMaps(main, "WB50011");
        while (shadowOf(main).getNextStartedActivity() != null) { /* earlier screens */ }
        Host.onMain(() -> maps.findViewById(R.id.tv_amap).performClick());
        Intent go = shadowOf(main).getNextStartedActivity();
        assertNotNull(go);
        assertEquals("com.autonavi.minimap", go.getPackage());
        String uri = go.getData().toString();
        // The assert message carries the full URI so a failure shows it; the destination
        // coordinates are those of WB50011's send address.
        assertTrue(uri, uri.startsWith("amapuri://route/plan?") && uri.contains("dlat=23.0106") && uri.contains("dlon=113.0823"));
        // The map chooser closes once an app is picked.
        assertFalse(maps.isShowing());
    }

    @Test
    public void navigationWithoutTheMapAppTellsTheUser() {
        // No map package is installed here, so this option takes the not-installed path: a toast,
        // no started activity, and the chooser is still dismissed.
        MainActivity main = Host.login(LI);
        Dialog maps = openMaps(main, "WB50011");
        while (shadowOf(main).getNextStartedActivity() != null) { /* earlier screens */ }
        Host.onMain(() -> maps.findViewById(R.id.tv_baidu_map).performClick());
        assertEquals("您尚未安装百度地图", LoginTest.toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(maps.isShowing());
    }

    // ------------------------------------------------------------------ Toast crash hook

    /* Robolectric's own Looper.loop swallows a crash on the main looper before the app's loop sees it, so the
       app's loop (LoopHookUtils.loopForever, what hookInit posts to the main thread) runs here on a looper thread
       of its own, where a crash reaches it as on a phone. */

    @Test
    public void aToastCrashIsSwallowedAndTheLoopGoesOn() throws Exception {
        // The message and the single frame in Toast$TN.handleShow make this look like a toast
        // crash; the next test throws one without them and the loop must end.
        IllegalStateException crash = new IllegalStateException("token null is not valid");
        crash.setStackTrace(new StackTraceElement[] {new StackTraceElement("android.widget.Toast$TN", "handleShow", "Toast.java", 500)});
        Throwable[] died = new Throwable[1];
        Handler h = hookedLoop(died);
        java.util.concurrent.CountDownLatch after = new java.util.concurrent.CountDownLatch(1);
        h.post(() -> { throw crash; });
        // Posted after the crash, so it runs only if the loop survives the crash and keeps taking
        // messages.
        h.post(after::countDown);
        assertTrue("the loop still runs messages", after.await(10, java.util.concurrent.TimeUnit.SECONDS));
        // died stays null because loopForever never threw out of the thread.
        assertNull(died[0]);
    }

    @Test
    public void anyOtherCrashStillEndsTheLoop() throws Exception {
        Throwable[] died = new Throwable[1];
        Handler h = hookedLoop(died);
        IllegalStateException crash = new IllegalStateException("not a toast");
        h.post(() -> { throw crash; });
        Thread t = h.getLooper().getThread();
        // Waits at most ten seconds for the crash to end the thread; died holds the very exception
        // thrown, unwrapped from InvocationTargetException.
        t.join(10_000);
        assertFalse(t.isAlive());
        assertEquals(crash, died[0]);
    }

    // ------------------------------------------------------------------ Flutter engine pre-warm

    @Test
    public void mineTabPreWarmsTheFlutterEngine() {
        // The engine cache is a process-wide singleton that can outlive a test, so the key is
        // cleared to make the later checks mean something.
        FlutterEngineCache.getInstance().remove("tms_engine_1");
        MainActivity li = Host.login(LI);
        Host.waitUntil("李师傅's permissions", () -> Authentication.hasPermission(DRIVER_BILL));
        // Still null after login, which shows that tapping the tab, not logging in, is what
        // creates the engine.
        assertNull(FlutterEngineCache.getInstance().get("tms_engine_1"));
        Host.onMain(() -> li.findViewById(R.id.tab_mine).performClick());
        Host.waitUntil("engine cached", () -> FlutterEngineCache.getInstance().get("tms_engine_1") != null);
    }

    @Test
    public void noEngineIsPreWarmedWithoutTheDriverBillPermission() {
        FlutterEngineCache.getInstance().remove("tms_engine_1");
        MainActivity wang = Host.login(WANG);
        Host.waitUntil("permissions loaded", () -> !Authentication.INSTANCE.getPermissionList().isEmpty());
        Host.onMain(() -> wang.findViewById(R.id.tab_mine).performClick());
        // Gives any asynchronous pre-warm time to run, so the null check below is meaningful.
        Host.settle(500);
        assertNull(FlutterEngineCache.getInstance().get("tms_engine_1"));
    }

    // ------------------------------------------------------------------ hot-fix easter egg

    @Test
    public void twentyTapsOnTheLoginTitleForceAHotFixQuery() {
        Host.server();
        Activity splash = Host.start(Host.launcher());
        Dialog agreement = Host.dialog();
        // The agreement dialog may not appear, so it is accepted only when it is present.
        if (agreement != null) Host.onMain(() -> agreement.findViewById(R.id.txt_sure).performClick());
        NewLoginActivity login = Host.next(splash);
        View title = login.findViewById(R.id.tvLoginContent);
        // Clearing earlier toasts makes the null check after 19 taps mean that those taps showed
        // nothing.
        ShadowToast.reset();
        tap(title, 19);
        assertNull("19 taps do nothing", ShadowToast.getLatestToast());
        // Clearing the log ensures that only a query started by the twentieth tap can produce the
        // matching onLoad entry.
        org.robolectric.shadows.ShadowLog.clear();
        tap(title, 1);
        Host.waitUntil("a patch query answered", () -> org.robolectric.shadows.ShadowLog.getLogsForTag("SophixStubApplication")
                .stream().anyMatch(l -> l.msg.contains("onLoad")));
        assertEquals("彩蛋：hotfix 设置标签：disposable", LoginTest.toast());
        ClipboardManager cm = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("disposable", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // the counter starts again
        ShadowToast.reset();
        // After the twentieth tap the counter is back at zero, so another 19 taps again show no
        // toast.
        tap(title, 19);
        assertNull(ShadowToast.getLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    private static void tap(View v, int times) {
        // All taps run in one main-thread task, back to back.
        Host.onMain(() -> { for (int i = 0; i < times; i++) v.performClick(); });
    }

    private static void grantLocation(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private static void gps(Application app, boolean on) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched together so the app sees location as fully on or fully off.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    private static Dialog openMaps(MainActivity main, String code) {
        View card = HomeTest.card(main, code);
        Host.onMain(() -> card.findViewById(R.id.tv_navigation).performClick());
        // A dialog holding tv_amap is the map chooser, which tells it apart from any other dialog
        // showing.
        Host.waitUntil("map choice", () -> Host.dialog() != null && Host.dialog().findViewById(R.id.tv_amap) != null);
        return Host.dialog();
    }

    /** A showing dialog with the text. */
    private static Dialog shownWith(String text) {
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs that were dismissed, so isShowing filters them
            // out; HomeTest.find searches the decor view for the text.
            if (d.isShowing() && HomeTest.find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    /** A looper thread running the app's crash-hooking loop; a crash that ends it lands in died[0]. */
    private static Handler hookedLoop(Throwable[] died) throws Exception {
        org.robolectric.shadows.ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        // loopForever is private, so it is reached through reflection with setAccessible.
        java.lang.reflect.Method loop = com.mibetra.tms.v2.utils.LoopHookUtils.class.getDeclaredMethod("loopForever");
        loop.setAccessible(true);
        Looper[] looper = new Looper[1];
        java.util.concurrent.CountDownLatch ready = new java.util.concurrent.CountDownLatch(1);
        Thread t = new Thread(() -> {
            // prepare gives this thread its Looper; the latch publishes it before the caller
            // builds a Handler, and without the await looper[0] could still be null.
            Looper.prepare();
            looper[0] = Looper.myLooper();
            ready.countDown();
            try {
                // invoke blocks for as long as the loop runs; an exception from inside arrives
                // wrapped in InvocationTargetException and is unwrapped into died[0].
                loop.invoke(com.mibetra.tms.v2.utils.LoopHookUtils.INSTANCE);
            } catch (java.lang.reflect.InvocationTargetException e) {
                died[0] = e.getCause();
            } catch (IllegalAccessException e) {
                died[0] = e;
            }
        }, "hooked-loop");
        t.start();
        ready.await();
        return new Handler(looper[0]);
    }
}
