package com.mibetra.tms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import standin.StandInServer;

/** What Android's host does for the app under Robolectric: start activities from intents, run the main loop, draw screens. */
public final class Host {
    private Host() {}

    /**
     * The system applies an activity's manifest android:screenOrientation, which ArchActivity requires;
     * Robolectric's activity reports -1 until it is set. Named in robolectric.properties for every run.
     */
    @Implements(Activity.class)
    public static class ManifestOrientation extends ShadowActivity {
        @RealObject private Activity real;

        @Implementation
        @Override
        protected int getRequestedOrientation() {
            int set = super.getRequestedOrientation();
            try {
                return set != -1 ? set : real.getPackageManager().getActivityInfo(real.getComponentName(), 0).screenOrientation;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return set;
            }
        }
    }

    /** Starts the stand-in server, or brings the running one back to its data file's state. */
    public static void server() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        // screens of earlier tests are never destroyed: a new process starts with a new event bus
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher's intent for the app. */
    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.mibetra.tms", "com.mibetra.tms.activity.splash.SplashActivity");
    }

    /**
     * Starts the app from the launcher against a fresh stand-in server, agrees to the agreement and logs in
     * with the phone's password (123456 for every driver of stubs/standin-data.json) through the login
     * screen, as a user does; returns the main screen.
     */
    public static <T extends Activity> T login(String phone) {
        server();
        Activity splash = start(launcher());
        waitUntil("the agreement dialog", () -> dialog() != null);
        Dialog agreement = dialog();
        onMain(() -> agreement.findViewById(R.id.txt_sure).performClick());
        Activity login = next(splash, "com.mibetra.tms.activity.login.NewLoginActivity");
        onMain(() -> {
            login.findViewById(R.id.tvLoginSwitch).performClick();
            ((android.widget.EditText) login.findViewById(R.id.edt_login_phone_by_pwd)).setText(phone);
            ((android.widget.EditText) login.findViewById(R.id.edt_login_pwd)).setText("123456");
            login.findViewById(R.id.tvLoginPwd).performClick();
        });
        return next(login, "com.mibetra.tms.activity.MainActivity");
    }

    /** Starts the named activity once {@code from} asks for it, passing over other requests (permissions). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, String className) {
        Intent[] holder = new Intent[1];
        waitUntil(className + " started from " + from.getClass().getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                    holder[0] = i;
                    return true;
                }
            }
            return false;
        });
        return (T) start(holder[0]);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) fail("timed out waiting for " + what);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Runs what is due on the main looper (after moving its clock on by {@code millis}). From this thread
     * Robolectric posts the idling to the main looper; when the app's own loop takes that message first it
     * reports "Runnable is not in the queue": the main thread ran it all the same, so that is let pass.
     */
    public static void idle(long... millis) {
        try {
            if (millis.length == 0) ShadowLooper.idleMainLooper();
            else org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis[0]));
        } catch (IllegalStateException e) {
            if (!String.valueOf(e.getMessage()).contains("not in the queue")) throw e;
        }
    }

    /** Lets pending work, answers and animations settle for a while; the app's clock moves with it. */
    public static void settle(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
            idle(20);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        idle();
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] holder = new Intent[1];
        waitUntil("an activity started from " + from.getClass().getSimpleName(),
                () -> (holder[0] = shadowOf(from).getNextStartedActivity()) != null);
        return (T) start(holder[0]);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        assertNotNull(intent.getComponent());
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            Object[] a = new Object[1];
            onMain(() -> a[0] = Robolectric.buildActivity(cls, intent).setup().get());
            return (T) a[0];
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs on the main thread and then lets it settle. The app keeps its main looper inside a loop of its
     * own (LoopHookUtils), so the tests run beside the main thread as an instrumentation does.
     */
    public static void onMain(Runnable r) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(r);
        idle();
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Draws the activity's window and a dialog showing over it into target/screens/NAME.png. */
    public static File shot(Activity a, String name) throws Exception {
        File[] out = new File[1];
        onMain(() -> out[0] = draw(a, name));
        return out[0];
    }

    private static File draw(Activity a, String name) {
        View root = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        draw(root, canvas, w, h);
        Dialog d = dialog();
        if (d != null) {
            canvas.drawColor(0x66000000);
            View dv = d.getWindow().getDecorView();
            dv.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            canvas.save();
            canvas.translate((w - dv.getMeasuredWidth()) / 2f, (h - dv.getMeasuredHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.out.println("screen " + a.getClass().getSimpleName() + (d != null ? " + " + d.getClass().getSimpleName() : "")
                + " -> " + out.getAbsolutePath());
        return out;
    }

    private static void draw(View root, Canvas canvas, int w, int h) {
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        root.draw(canvas);
    }
}
