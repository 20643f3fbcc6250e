/*
 * Robolectric tests that drive the logged-in app from outside its screens and check the background
 * work it does. They feed location fixes to the location manager behind LocationSingleInstance's
 * client, then read the uploaded track out of the StandInServer backend by reflection. They also
 * hand a push message to the PushAgent handlers, throw on a worker thread and watch the "AliHa"
 * log tag, and count patch-query log lines across resumes. Most tests start with Host.login for a
 * driver phone number. The consent tests instead call freshProcess before opening the launcher
 * screen. Several helpers read private fields by name, so renaming those fields breaks the tests.
 */
package com.mibetra.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import com.jalnedor.service.sp.SpLong;
import com.mibetra.tms.activity.LocationService;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.core.PrivacyComplianceManger;
import com.mibetra.tms.utils.LocationSingleInstance;
import com.mibetra.tms.utils.UserUtils;
import com.taobao.sophix.PatchStatus;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import standin.StandInServer;

/** Background work: position upload, push, crash reporting, consent-gated start-up and the hot-fix query. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BackgroundTest {

    // ------------------------------------------------------------------ position upload

    @Test
    public void positionsAreBufferedAndUploadedOnceThreeMinutesHavePassed() throws Exception {
        // All three location permissions, background included, are granted before login, because
        // the login starts the location service.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // a new process: no listener left from an earlier service; the location manager the app's one AMap client listens to
        ((Map<?, ?>) field(LocationSingleInstance.class, null, "mList")).clear();
        // The client field is static (owner null), and its manager field is read from that client
        // object; both providers are enabled so that simulated fixes reach the client's listeners.
        LocationManager lm = (LocationManager) field(field(LocationSingleInstance.class, null, "client"), "manager");
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // Robolectric only records a started service without running it, so the test waits for the
        // recorded intent and then builds the service itself.
        Host.login("13800000002");
        Intent[] start = new Intent[1];
        Host.waitUntil("location service started", () -> (start[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(LocationService.class.getName(), start[0].getComponent().getClassName());
        LocationService[] service = new LocationService[1];
        // create then startCommand with flags 0 and start id 1 runs the service's onCreate and
        // onStartCommand as the system would.
        Host.onMain(() -> service[0] = Robolectric.buildService(LocationService.class, start[0]).create().startCommand(0, 1).get());
        // The foreground notification's text shows the service has gone to the foreground with its
        // upload notice.
        assertEquals("正在上传定位中", shadowOf(service[0]).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));

        fix(lm, 113.2700, 23.2300);
        Host.settle(1000);
        // track returns "[]" when the server holds no entry for the driver, so this shows nothing
        // was sent after one fix and a one-second settle.
        assertEquals("a fix within three minutes is only buffered", "[]", track(102));

        // three minutes pass: the next fix sends the whole batch
        Field last = LocationService.class.getDeclaredField("lastTime");
        // lastTime is pushed back by exactly LocationService.mTime, so the service's own interval
        // check sees the whole interval as passed.
        last.setAccessible(true);
        last.setLong(service[0], System.currentTimeMillis() - LocationService.mTime);
        // The system clock is moved forward as well, so time taken from the clock agrees with the
        // back-dated lastTime.
        Host.onMain(() -> ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(3)));
        fix(lm, 113.2800, 23.2400);
        // The wait keys on the second fix's longitude, which only appears once the batch has been
        // sent.
        Host.waitUntil("the batch on the server", () -> track(102).contains("113.28"));
        String track = track(102);
        // Finding the first fix's coordinates as well proves the buffered fix went up in the same
        // batch as the new one.
        assertTrue(track, track.contains("113.27") && track.contains("23.23") && track.contains("23.24"));
    }

    // ------------------------------------------------------------------ push

    @Test
    public void pushMessageShowsANotificationAndItsTapOpensTheMainScreen() throws Exception {
        Host.login("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(app);
        UMessage msg = new UMessage(new JSONObject(
                "{\"body\":{\"title\":\"新运单\",\"text\":\"您有一个新的运单待取货\"},\"extra\":{\"waybill_order_id\":\"50011\"}}"));
        // The message JSON carries title and text under body and the waybill id under extra;
        // handling it must post exactly one notification, on channel "1".
        Host.onMain(() -> agent.getMessageHandler().handleMessage(app, msg));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新运单", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一个新的运单待取货", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("1", shown.get(0).getChannelId());

        // Drains every earlier recorded start, so the next read returns only what the click
        // handler starts.
        while (shadowOf(app).getNextStartedActivity() != null) { /* earlier screens */ }
        Host.onMain(() -> agent.getNotificationClickHandler().handleMessage(app, msg));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("push_order_detail", open.getStringExtra("from"));
        Bundle data = open.getBundleExtra("data");
        assertEquals("50011", data.getString("waybill_order_id"));
        // The click handler starts from an application context, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Starting the intent shows MainActivity accepts the push extras without failing.
        assertNotNull(Host.start(open));
    }

    // ------------------------------------------------------------------ crash reporting

    @Test
    public void anUncaughtCrashIsReportedWithTheActivityStack() throws Exception {
        Host.login("13800000002");
        // Clearing the log first means the count of exactly one report covers only this crash.
        ShadowLog.clear();
        Thread t = new Thread(() -> {
            throw new IllegalStateException("crash on a worker");
        }, "b4-worker");
        t.start();
        // join returns only after the thread has died, so the uncaught-exception handling has run
        // by the time the log is read.
        t.join();
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("AliHa");
        assertEquals(1, reports.size());
        ShadowLog.LogItem report = reports.get(0);
        assertTrue(report.msg, report.msg.startsWith("crash"));
        assertTrue(report.msg, report.msg.contains("activityStack"));
        assertEquals("crash on a worker", report.throwable.getMessage());
    }

    @Test
    public void aFailedRequestIsReportedWithItsUrl() {
        MainActivity main = Host.login("13800000002");
        ShadowLog.clear();
        // The server is marked down for the API host, so the profile request fails.
        StandInServer.down("api-tms.onl.example", true);
        Host.onMain(() -> main.findViewById(R.id.tab_mine).performClick()); // the tab loads the driver's profile
        Host.waitUntil("the failure reported", () -> ShadowLog.getLogsForTag("AliHa").stream().anyMatch(r -> {
            java.io.StringWriter report = new java.io.StringWriter();
            r.throwable.printStackTrace(new java.io.PrintWriter(report));
            // The first line of printStackTrace is the throwable's toString, so this check covers
            // the report's type text, the 503 status and the request URL prefix together.
            return report.toString().startsWith("report.Net:503: 链接：https://api-tms.onl.example/wap/v1/");
        }));
    }

    // ------------------------------------------------------------------ consent-gated start-up

    @Test
    public void pushAndReportingStartOnlyAfterAgreement() throws Exception {
        // Without this reset, set-up done by an earlier test would hide whether consent gates it.
        freshProcess();
        Host.server();
        Activity splash = Host.start(Host.launcher());
        Dialog agreement = Host.dialog();
        assertNotNull(agreement);
        assertFalse(PrivacyComplianceManger.INSTANCE.isInit());
        PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        assertNull("no push handlers before consent", agent.getMessageHandler());

        // Accepting must turn on the set-up, register both push handlers, store that the agreement
        // need not be shown, and move on from the splash screen.
        Host.onMain(() -> agreement.findViewById(R.id.txt_sure).performClick());
        assertTrue(PrivacyComplianceManger.INSTANCE.isInit());
        assertNotNull(agent.getMessageHandler());
        assertNotNull(agent.getNotificationClickHandler());
        assertFalse("consent is stored", UserUtils.getShowProtocol());
        assertNotNull(Host.next(splash));
    }

    @Test
    public void refusingTheAgreementClosesTheAppAndStartsNothing() throws Exception {
        freshProcess();
        Host.server();
        Activity splash = Host.start(Host.launcher());
        Dialog agreement = Host.dialog();
        // Declining finishes the splash screen, starts nothing and leaves the agreement flag set
        // for the next launch.
        Host.onMain(() -> agreement.findViewById(R.id.txt_cancle).performClick());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PrivacyComplianceManger.INSTANCE.isInit());
        assertNull(PushAgent.getInstance(RuntimeEnvironment.getApplication()).getMessageHandler());
        assertTrue("asked again on the next launch", UserUtils.getShowProtocol());
    }

    // ------------------------------------------------------------------ hot-fix query

    @Test
    public void launchQueriesForAPatchAndResumesQueryAgainOnlyAfterAnHour() {
        SpLong lastQuery = new SpLong("AliSophix.QueryPatch");
        // Removing the key makes this launch behave as if no patch query was ever made.
        lastQuery.removeKey();
        ShadowLog.clear();
        MainActivity main = Host.login("13800000002");
        assertTrue("query time kept", lastQuery.getSpValue() > 0);
        assertEquals(1, patchAnswers());
        // The first patch answer logged must carry the no-update code.
        assertTrue(ShadowLog.getLogsForTag("SophixStubApplication").get(0).msg.contains("code: " + PatchStatus.CODE_REQ_NOUPDATE));

        // a resume within the hour does not query again
        resume(main);
        assertEquals(1, patchAnswers());
        // an hour later it does
        lastQuery.setSpValue(System.currentTimeMillis() - 61 * 60 * 1000L);
        resume(main);
        assertEquals(2, patchAnswers());
    }

    // ------------------------------------------------------------------ helpers

    /** The user leaves the app and comes back to the screen. */
    private static void resume(Activity a) {
        // Pause then resume through the instrumentation, on the main thread, runs the screen's
        // onResume path without recreating it.
        Host.onMain(() -> {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        });
    }

    private static int patchAnswers() {
        int n = 0;
        // Counts "onLoad" lines under the tag; callers clear the log first, so the count covers
        // only the current test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SophixStubApplication")) if (item.msg.contains("onLoad")) n++;
        return n;
    }

    /** The state a new process starts with: consent-gated set-up not run, no push registration. */
    private static void freshProcess() throws Exception {
        // Clears the flag checked after consent, and nulls PushAgent's static instance so the next
        // getInstance builds an agent with no handlers.
        PrivacyComplianceManger.INSTANCE.setInit(false);
        Field instance = PushAgent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void fix(LocationManager lm, double lng, double lat) {
        // the network provider: the client asks for it in every mode
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLongitude(lng);
        l.setLatitude(lat);
        // Accuracy 5 with the current wall time and elapsed time makes the fix look fresh and
        // precise.
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        Host.onMain(() -> shadowOf(lm).simulateLocation(l));
    }

    /** The positions the stand-in server holds for the driver (its state, read where it keeps it). */
    private static String track(int driverId) {
        try {
            Object reset = System.getProperties().get("standin.reset");
            // Takes the first declared field of the object stored under the system property
            // "standin.reset", so it depends on that field being declared first.
            Field captured = reset.getClass().getDeclaredFields()[0];
            captured.setAccessible(true);
            Object server = captured.get(reset);
            Object backend = field(server, "backend");
            Object tracks = field(backend, "tracks");
            // The map is read while holding the backend's monitor, so the read does not interleave
            // with code that synchronizes on the same object.
            synchronized (backend) {
                // driverId is boxed to an Integer, so the lookup only matches if the map's keys
                // are Integer.
                Object t = ((Map<?, ?>) tracks).get(driverId);
                return t == null ? "[]" : t.toString();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Uses the owner's runtime class, so only fields declared on that exact class are found,
        // not inherited ones.
        return field(owner.getClass(), owner, name);
    }

    /**
     * owner is null for static fields; setAccessible lets private fields be read.
     */
    private static Object field(Class<?> cls, Object owner, String name) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
