/*
 * Robolectric tests of the location-exception flow. A driver is placed far from every stop, and a
 * delivery or batch pickup is confirmed. The test then follows the app to LocationUnusualActivity
 * or BatchLocationUnusualActivity, fills in the reason, remark and pier, and checks the toasts and
 * the list status afterwards. One test starts LocationUnusualActivity directly, with an intent
 * built from reminder JSON, to check validation, offline handling and the close-at-once case. The
 * package-visible static helpers below handle placing the device, reading toasts, clicking,
 * typing, finding rows, scrolling and searching views. UI work runs through Host.onMain, and waits
 * through Host.waitUntil.
 */
package com.mibetra.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.location.AMapLocationClient;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.delivery.BatchLocationUnusualActivity;
import com.mibetra.tms.activity.delivery.LocationUnusualActivity;
import com.mibetra.tms.bean.waybill.LocationUnusualBean;
import com.mibetra.tms.utils.LocationSingleInstance;
import java.lang.reflect.Field;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Location exceptions: a step confirmed far from its target is judged out of range (100206) by the
 * server and goes to the location-exception screen, which sends the step as abnormal with a reason and a remark.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExceptionTest {
    /** Shenzhen: more than 500 m from every sender and receiver of the server's data. */
    static final double FAR_LAT = 22.5431, FAR_LNG = 114.0579;

    @Test
    public void outOfRangeDeliveryReportsLocationException() {
        MainActivity main = Host.login("13800000001");
        // Waiting for the row first ensures the list has loaded before the position changes.
        View row = row(main, "运单:WB50031");
        placeAt(FAR_LAT, FAR_LNG);
        click(row.findViewById(R.id.item_way_bill_action));
        // Confirming the delivery dialog sends the step with the far position; the server's
        // refusal leads to the exception screen.
        click(Host.dialog().findViewById(R.id.hint_sure));

        // The next screen is the exception screen, opened with a toast naming the failed step.
        LocationUnusualActivity screen = Host.next(main);
        assertEquals("确认送达位置异常", toast());
        // The range shown is the server's allowed distance.
        assertEquals("500m", ((TextView) screen.findViewById(R.id.tv_range)).getText().toString());
        // The target address arrives after the screen opens, so the test waits for it instead of
        // reading it once.
        Host.waitUntil("the target point", () -> ((TextView) screen.findViewById(R.id.tv_clock_address)).getText()
                .toString().equals("目标点：广州市白云区机场路1962号"));

        ViewGroup reasons = screen.findViewById(R.id.flow_layout);
        assertTrue("打卡异常 is preselected", reasons.getChildAt(0).isSelected());
        click(reasons.getChildAt(1));
        // Selecting the second reason clears the first, so only one reason is selected at a time.
        assertTrue(reasons.getChildAt(1).isSelected() && !reasons.getChildAt(0).isSelected());
        type(screen, R.id.edt_remark, "客户临时改到隔壁仓库收货");
        // The counter shows typed length over the limit: the remark has 12 characters, so
        // "12/100".
        assertEquals("12/100", ((TextView) screen.findViewById(R.id.text_num)).getText().toString());
        click(screen.findViewById(R.id.tv_clock));

        Host.waitUntil("the screen to close", screen::isFinishing);
        // toasted is used because a later toast may already have replaced the success one.
        toasted("送达成功");
        // the home list reloads with the waybill delivered
        Host.waitUntil("WB50031 delivered", () -> "已送达".equals(text(row(main, "运单:WB50031"), R.id.tv_waybill_order_status)));
    }

    @Test
    public void locationExceptionNeedsRemarkAndTarget() {
        // No login here; only the server is started before the screen is opened directly.
        Host.server();
        // whitespace only counts as no remark, and nothing is sent
        LocationUnusualActivity screen = Host.start(unusualIntent(25, 50031,
                "{\"reminder\":{\"abn_dis_def_with_meter\":\"500\",\"address\":\"\",\"lat\":0,\"lng\":0}}"));
        // A remark of three spaces must be refused with a toast, leaving the screen open.
        type(screen, R.id.edt_remark, "   ");
        click(screen.findViewById(R.id.tv_clock));
        assertEquals("请输入位置异常说明", toast());
        assertTrue(!screen.isFinishing());
        // an empty target address shows no route
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_clock_address)).getText().toString());
        // offline, nothing is checked or sent
        Host.onMain(() -> shadowOf((android.net.ConnectivityManager) screen.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null));
        type(screen, R.id.edt_remark, "定位漂移");
        click(screen.findViewById(R.id.tv_clock));
        assertEquals("网络不可用，请检查网络连接", toast());
        assertTrue(!screen.isFinishing());

        // without the server's reminder the screen closes at once
        Activity bare = Host.start(unusualIntent(25, 50031, "{}"));
        // The "{}" JSON gives a bean with no reminder, and the screen finishes during start.
        assertTrue(bare.isFinishing());
    }

    @Test
    public void batchPickupOutOfRangeNeedsPierThenReportsAll() {
        MainActivity main = Host.login("13800000002");
        // Only waits for the list to load; the row itself is not used.
        row(main, "运单:WB50011");
        placeAt(FAR_LAT, FAR_LNG);
        // behalf-pay pickup: no confirmation dialog, straight to the location check
        click(main.findViewById(R.id.btn_batch_action));

        BatchLocationUnusualActivity screen = Host.next(main);
        assertEquals("一键取货位置异常", toast());
        // The pier section is shown for batch pickup, and sending without a pier is refused.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_tiler).getVisibility());
        type(screen, R.id.edt_remark, "码头临时换位");
        click(screen.findViewById(R.id.tv_clock));
        assertEquals("请选择码头", toast());

        click(screen.findViewById(R.id.layout_select));
        Dialog piers = Host.dialog();
        assertNotNull("pier dialog", piers);
        // Confirming the dialog without changing it takes its default pier, whose name then shows
        // on the screen.
        click(piers.findViewById(R.id.tv_filter_sure));
        assertEquals("佛山澜石码头", text(screen.getWindow().getDecorView(), R.id.tv_tiler));
        click(screen.findViewById(R.id.tv_clock));

        Host.waitUntil("the screen to close", screen::isFinishing);
        toasted("一键取货成功");
        Host.waitUntil("WB50011 picked up", () -> "待装车".equals(text(row(main, "运单:WB50011"), R.id.tv_waybill_order_status)));
        // WB50012 may sit below the visible rows, so the list is scrolled until it shows before
        // its status is read.
        scrollTo(main, "运单:WB50012");
        assertEquals("待装车", text(row(main, "运单:WB50012"), R.id.tv_waybill_order_status));
    }

    private static Intent unusualIntent(int action, int waybill, String reminderJson) {
        // Gson turns the reminder JSON into the bean sent under "address"; the other extras are
        // fixed, so only the JSON varies between calls.
        LocationUnusualBean bean = new com.google.gson.Gson().fromJson(reminderJson, LocationUnusualBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), LocationUnusualActivity.class)
                .putExtra("action_type", action).putExtra("waybill_order_id", waybill).putExtra("waybill_order_type", 1)
                .putExtra("rule_behalf_pay", 0).putExtra("plan_id", 1003).putExtra("address", bean);
    }

    // ------------------------------------------------------------------ helpers shared with AppealTest

    /**
     * Puts the device at the given place: grants the location permissions and makes the location manager
     * the app's location client reads report that fix (the client lives as long as the app's
     * LocationSingleInstance, which may outlast one test); a cached fix is dropped.
     */
    static void placeAt(double lat, double lng) {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Host.onMain(() -> {
            try {
                Field clientField = LocationSingleInstance.class.getDeclaredField("client");
                clientField.setAccessible(true);
                Field managerField = AMapLocationClient.class.getDeclaredField("manager");
                managerField.setAccessible(true);
                LocationManager manager = (LocationManager) managerField.get(clientField.get(null));
                Field lastTime = LocationSingleInstance.class.getDeclaredField("lastTime");
                lastTime.setAccessible(true);
                // Zeroing the static timestamp makes the singleton treat any cached fix as
                // expired.
                lastTime.setLong(null, 0L);
                shadowOf(manager).setLocationEnabled(true);
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
                // The same point is posted on both providers, so it reaches the client whichever
                // provider it listens to.
                for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location fix = new Location(provider);
                    fix.setLatitude(lat);
                    fix.setLongitude(lng);
                    fix.setAccuracy(10f);
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                    shadowOf(manager).simulateLocation(fix);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    static void grant(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
    }

    /** Text of the latest toast (the app's toasts carry a custom view). */
    static String toast() {
        String[] out = new String[1];
        Host.onMain(() -> {
            Toast t = ShadowToast.getLatestToast();
            // Returns null when no toast was shown; a toast without the tvToastContent view would
            // fail here.
            out[0] = t == null ? null : ((TextView) t.getView().findViewById(R.id.tvToastContent)).getText().toString();
        });
        return out[0];
    }

    /** Waits until a toast with this text has been shown in this test (a later toast may have replaced it). */
    static void toasted(String text) {
        java.util.List<String> seen = new java.util.ArrayList<>();
        try {
            Host.waitUntil("a toast 「" + text + "」", () -> {
                Host.onMain(() -> {
                    // The list is rebuilt on each check, so it holds every toast shown so far, not
                    // only the latest.
                    seen.clear();
                    for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                        seen.add(((TextView) t.getView().findViewById(R.id.tvToastContent)).getText().toString());
                    }
                });
                return seen.contains(text);
            });
        } catch (AssertionError e) {
            // If the wait fails, the error is rethrown with the texts that were shown, to show
            // what appeared instead.
            throw new AssertionError(e.getMessage() + "; toasts shown: " + seen);
        }
    }

    static void click(View v) {
        assertNotNull("view to click", v);
        Host.onMain(v::performClick);
        // The short settle lets work posted by the click run before the caller checks the result.
        Host.settle(100);
    }

    static void type(Activity a, int id, String text) {
        // setText replaces the whole field, so each call sets the remark anew rather than
        // appending.
        Host.onMain(() -> ((EditText) a.findViewById(id)).setText(text));
    }

    static String text(View root, int id) {
        // Returns null when the root or the view is missing, so callers can compare with equals on
        // a constant without a null check.
        TextView t = root == null ? null : root.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    /** The list row (a RecyclerView child) holding a TextView with exactly this text; waits for it. */
    static View row(Activity a, String text) {
        return row(() -> a.getWindow().getDecorView(), text);
    }

    /**
     * The supplier is called again on every check, so a root that changes while waiting is picked
     * up.
     */
    static View row(java.util.function.Supplier<View> root, String text) {
        View[] out = new View[1];
        Host.waitUntil("a row showing " + text, () -> {
            Host.onMain(() -> {
                View child = find(root.get(), v -> v instanceof TextView && v.isShown()
                        && text.equals(((TextView) v).getText().toString()));
                // Climbs from the matching TextView to the direct child of a RecyclerView; text
                // found outside any list climbs to the top, ends as null, and the wait goes on.
                while (child != null && !(child.getParent() instanceof RecyclerView)) {
                    child = child.getParent() instanceof View ? (View) child.getParent() : null;
                }
                out[0] = child;
            });
            return out[0] != null;
        });
        return out[0];
    }

    /** Scrolls the screen's list, row by row from the top, until a row shows this text. */
    static void scrollTo(Activity a, String text) {
        // Takes the first RecyclerView in depth-first order and assumes its layout manager is a
        // LinearLayoutManager.
        RecyclerView list = (RecyclerView) find(a.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        int count = list.getAdapter().getItemCount();
        for (int p = 0; p < count; p++) {
            int position = p;
            // Each position in turn is put at the top, and the search runs after a short settle.
            Host.onMain(() -> ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0));
            Host.settle(100);
            View[] found = new View[1];
            Host.onMain(() -> found[0] = find(list, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())));
            // If no row ever matches, the loop ends after the last position without failing.
            if (found[0] != null) return;
        }
    }

    static View find(View root, Predicate<View> what) {
        if (root == null) return null;
        // Depth-first, with the root tested before its children, so the first match in that order
        // is returned.
        if (what.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }
}
