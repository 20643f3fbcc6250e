/*
 * Robolectric UI tests that log a driver in with Host.login, which also restores the server's
 * data, then click through the home tabs, current plan, data board filter, goods list, delivery
 * task filter and batch pickup. Clicks run on the main thread through Host.onMain, and
 * Host.waitUntil polls until answers from other threads have reached the screen. Helpers find
 * waybill cards by scrolling every shown RecyclerView, and move wheel pickers by setting the row
 * and calling the wheel's listener, read by reflection. They also place the device by feeding
 * simulated fixes into the LocationManager held inside LocationSingleInstance.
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
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.delivery.DeliveryTaskActivity;
import com.mibetra.tms.activity.delivery.GoodsInfoActivity;
import com.mibetra.tms.activity.delivery.BatchLocationUnusualActivity;
import com.mibetra.tms.activity.order.BatchSelectPierActivity;
import com.mibetra.tms.utils.LocationSingleInstance;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Home and tasks for 李师傅 (driver 102) of stubs/standin-data.json: his current plan
 * PL20001001 (取货中, paid on his behalf, piers 佛山澜石码头 / 佛山三山港) with WB50011 and WB50012 from
 * 佛山华美陶瓷厂 and WB50013 (not ready for pickup) from 佛山新越卫浴.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    /**
     * Phone number used to log in by every test except homeWithoutACurrentPlanShowsNoHeader.
     */
    static final String LI = "13800000002";
    /** 佛山华美陶瓷厂, where WB50011 and WB50012 are picked up. */
    static final double FS_HM_LAT = 23.0106, FS_HM_LNG = 113.0823;

    // ------------------------------------------------------------------ tabs and back

    @Test
    public void tabsSwitchPagesAndBackTwiceLeaves() {
        // Host.login returns only after the password login has opened the main screen, so its
        // views are already set up.
        MainActivity main = Host.login(LI);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The tab indexes checked below are order receive at page 1, mine at page 2 and home at
        // page 0.
        Host.onMain(() -> main.findViewById(R.id.tab_order_receive).performClick());
        assertEquals(1, pager.getCurrentItem());
        Host.onMain(() -> main.findViewById(R.id.tab_mine).performClick());
        assertEquals(2, pager.getCurrentItem());
        // The mine icon's selected state follows the current page and is cleared again when home
        // is chosen.
        assertTrue(main.findViewById(R.id.tab_mine_icon).isSelected());
        Host.onMain(() -> main.findViewById(R.id.tab_home).performClick());
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.findViewById(R.id.tab_mine_icon).isSelected());

        // The first back press only shows the toast and leaves the activity running; only the
        // second press finishes it.
        Host.onMain(main::onBackPressed);
        assertEquals("再按一次离开APP", LoginTest.toast());
        assertFalse(main.isFinishing());
        Host.onMain(main::onBackPressed);
        assertTrue(main.isFinishing());
    }

    // ------------------------------------------------------------------ current plan

    @Test
    public void homeShowsTheCurrentPlansWaybills() {
        MainActivity main = Host.login(LI);
        // The plan arrives from the server on another thread, so this polls; the header must match
        // exactly, trailing space included.
        Host.waitUntil("plan header", () -> "PL20001001 (取货中) ".equals(text(main, R.id.tv_plan_code)));
        // card waits and scrolls the lists until the card is bound, so it can be used right after
        // login.
        View first = card(main, "WB50011");
        assertEquals("确认取货", text(first, R.id.item_way_bill_action));
        // Both ready waybills start out checked, which is why the batch tests can press the batch
        // button without touching any checkbox.
        assertTrue(((CheckBox) first.findViewById(R.id.batch_check)).isChecked());
        assertTrue(((CheckBox) card(main, "WB50012").findViewById(R.id.batch_check)).isChecked());
        // not ready for pickup: never selectable
        assertEquals(View.GONE, card(main, "WB50013").findViewById(R.id.batch_check).getVisibility());
        assertEquals("一键取货", text(main, R.id.btn_batch_action));
    }

    @Test
    public void homeWithoutACurrentPlanShowsNoHeader() {
        MainActivity main = Host.login("13800000003"); // 王师傅: only a finished plan
        // A fixed wait is used instead of waitUntil because the assertions check for things that
        // never appear, so there is no condition to poll for.
        Host.settle(3000);
        assertEquals(View.GONE, main.findViewById(R.id.group2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_batch_action).getVisibility());
        // findCard returns null at once instead of waiting, as card would until it times out.
        assertNull(findCard(main, "WB50061"));
    }

    // ------------------------------------------------------------------ data board

    @Test
    public void dataBoardShowsTheChosenDateRange() {
        // One row back from the first day of the month would leave the month, so the test is
        // skipped on that day.
        Assume.assumeTrue("the day wheel steps back within the month", LocalDate.now().getDayOfMonth() > 1);
        MainActivity main = Host.login(LI);
        // The zero count for today is reached first, so the later change to two proves the board
        // reloaded for the new range.
        Host.waitUntil("today's board", () -> "运单0笔".equals(text(main, R.id.waybill_num)));
        Dialog filter = openTimeFilter(main);
        // Clicking the start field makes the day wheel edit the start date.
        Host.onMain(() -> filter.findViewById(R.id.filter_day_stime).performClick());
        // One row back on the day wheel makes the start yesterday; for example, on the 15th the
        // start becomes the 14th.
        stepBack(filter.findViewById(R.id.filter_day_by_day_picker), 1);
        Host.onMain(() -> filter.findViewById(R.id.order_filter_sure).performClick());
        LocalDate today = LocalDate.now();
        // The label joins the ISO forms of the start and end with the separator character, so it
        // is built from LocalDate values.
        assertEquals(today.minusDays(1) + "至" + today, text(main, R.id.tv_data_indicators_time));
        // yesterday: WB50051 and WB50052 of plan PL20000905
        Host.waitUntil("range board", () -> "运单2笔".equals(text(main, R.id.waybill_num)));
        // Yesterday's two waybills belong to one plan, hence one truck and the rate shown.
        assertEquals("车次1车", text(main, R.id.trucks_num));
        assertEquals("50%", text(main, R.id.praise_rate));
    }

    @Test
    public void dataBoardRefusesAnEndBeforeTheStart() {
        Assume.assumeTrue(LocalDate.now().getDayOfMonth() > 1);
        MainActivity main = Host.login(LI);
        Dialog filter = openTimeFilter(main);
        // This time the end field is edited, so the end becomes yesterday while the start is still
        // today.
        Host.onMain(() -> filter.findViewById(R.id.filter_day_etime).performClick());
        stepBack(filter.findViewById(R.id.filter_day_by_day_picker), 1);
        Host.onMain(() -> filter.findViewById(R.id.order_filter_sure).performClick());
        assertEquals("结束时间需要晚于开始时间!请重新选择", LoginTest.toast());
        // The refusal keeps the dialog open, and the board label still shows only today's date.
        assertTrue(filter.isShowing());
        assertEquals(LocalDate.now().toString(), text(main, R.id.tv_data_indicators_time));
    }

    @Test
    public void endDateWheelOffersTheEndMonthsDays() throws ReflectiveOperationException {
        MainActivity main = Host.login(LI);
        Dialog filter = openTimeFilter(main);
        WheelView month = filter.findViewById(R.id.filter_day_by_month_picker);
        WheelView day = filter.findViewById(R.id.filter_day_by_day_picker);
        Host.onMain(() -> filter.findViewById(R.id.filter_day_etime).performClick());
        // stepBack sets the row to current minus rows, so passing current - 10 lands on row 10
        // from any start: at row 5 it passes -5 and moves to 5 - (-5) = 10.
        stepBack(month, month.getCurrentItem() - 10); // the end in November: 30 days
        Host.onMain(() -> filter.findViewById(R.id.filter_day_stime).performClick());
        stepBack(month, month.getCurrentItem() - 9); // the start in October: 31 days
        Host.onMain(() -> filter.findViewById(R.id.filter_day_etime).performClick());
        // WheelView gives no item count, so the day wheel's adapter is read by reflection after
        // switching back to the end field.
        Field f = WheelView.class.getDeclaredField("adapter");
        f.setAccessible(true);
        int days = ((WheelAdapter<?>) f.get(day)).getItemsCount();
        // Moving to row days - 1 picks the last day the rebuilt wheel offers for the end month.
        stepBack(day, day.getCurrentItem() - (days - 1)); // the last day the wheel offers
        // This holds only if the day wheel offers November's 30 days for the end, not October's 31
        // from the start that was chosen last.
        assertTrue(((TextView) filter.findViewById(R.id.filter_day_etime)).getText().toString().endsWith("-11-30"));
    }

    // ------------------------------------------------------------------ goods list

    @Test
    public void goodsListOfThePlan() {
        MainActivity main = Host.login(LI);
        // The goods button becomes visible only once the plan has loaded.
        Host.waitUntil("goods button", () -> main.findViewById(R.id.commodityDetails).getVisibility() == View.VISIBLE);
        Host.onMain(() -> main.findViewById(R.id.commodityDetails).performClick());
        GoodsInfoActivity goods = LoginTest.started(main, GoodsInfoActivity.class);
        for (String sku : new String[]{"抛釉砖", "岩板", "智能马桶"}) {
            // find matches any shown TextView whose text contains the name, so a longer row label
            // also counts.
            Host.waitUntil("goods row " + sku, () -> find(goods.getWindow().getDecorView(), sku) != null);
        }
    }

    // ------------------------------------------------------------------ delivery tasks

    @Test
    public void deliveryTasksFilterByWaybillStatus() {
        MainActivity main = Host.login(LI);
        // Opens the delivery tasks screen, which shows the same current plan as the home screen.
        Host.onMain(() -> main.findViewById(R.id.llDeliveryTask).performClick());
        DeliveryTaskActivity tasks = LoginTest.started(main, DeliveryTaskActivity.class);
        Host.waitUntil("plan code", () -> "PL20001001".equals(text(tasks, R.id.tv_plan_code)));
        assertNotNull(card(tasks, "WB50011"));

        // pickStatus opens the status list and clicks the row holding that label.
        pickStatus(tasks, "待装车");
        assertEquals("待装车", text(tasks, R.id.tv_plan_status));
        // findCard is polled for null because the filtered list reloads from the server.
        Host.waitUntil("no waybill waiting for loading", () -> findCard(tasks, "WB50011") == null);
        pickStatus(tasks, "取货中");
        assertNotNull(card(tasks, "WB50013"));
    }

    // ------------------------------------------------------------------ batch pickup

    @Test
    public void batchPickupAsksForThePierWithTheSelectedWaybills() {
        MainActivity main = Host.login(LI);
        // The device is placed at the pickup factory first, so the location check on pressing
        // passes and the pier screen opens.
        at(FS_HM_LAT, FS_HM_LNG);
        Host.waitUntil("batch button", () -> main.findViewById(R.id.btn_batch_action).getVisibility() == View.VISIBLE);
        Host.onMain(() -> main.findViewById(R.id.btn_batch_action).performClick());
        BatchSelectPierActivity pier = LoginTest.started(main, BatchSelectPierActivity.class);
        // Only the two checked cards are sent; WB50013 has no checkbox.
        assertEquals(Arrays.asList(50011, 50012), pier.getIntent().getIntegerArrayListExtra("waybill_order_id"));
        assertEquals("PL20001001", pier.getIntent().getStringExtra("plan_code"));
    }

    @Test
    public void batchRefusals() {
        MainActivity main = Host.login(LI);
        at(23.2300, 113.2700); // 广州白云仓, far from the pickup place
        View second = card(main, "WB50012");
        // Both cards are unchecked so that the press below finds an empty selection.
        Host.onMain(() -> ((CheckBox) second.findViewById(R.id.batch_check)).setChecked(false));
        Host.onMain(() -> ((CheckBox) card(main, "WB50011").findViewById(R.id.batch_check)).setChecked(false));
        Host.onMain(() -> main.findViewById(R.id.btn_batch_action).performClick());
        assertEquals("请先选择需要批量处理的运单", LoginTest.toast());

        // With one card checked again and the device far away, the press opens the location
        // exception screen with only that waybill.
        Host.onMain(() -> ((CheckBox) card(main, "WB50011").findViewById(R.id.batch_check)).setChecked(true));
        Host.onMain(() -> main.findViewById(R.id.btn_batch_action).performClick());
        Activity unusual = LoginTest.started(main, BatchLocationUnusualActivity.class);
        // List.equals compares elements across List types, so the wrapping ArrayList only matches
        // the extra's type.
        assertEquals(new ArrayList<>(List.of(50011)), unusual.getIntent().getIntegerArrayListExtra("waybill_order_id"));
        assertEquals("一键取货位置异常", LoginTest.toast());
    }

    @Test
    public void pierChoiceSendsTheBatchPickup() {
        MainActivity main = Host.login(LI);
        at(FS_HM_LAT, FS_HM_LNG);
        Host.waitUntil("batch button", () -> main.findViewById(R.id.btn_batch_action).getVisibility() == View.VISIBLE);
        Host.onMain(() -> main.findViewById(R.id.btn_batch_action).performClick());
        BatchSelectPierActivity pier = LoginTest.started(main, BatchSelectPierActivity.class);

        // Confirming before any pier is chosen is refused with a toast.
        Host.onMain(() -> pier.findViewById(R.id.tv_sure).performClick());
        assertEquals("请选择码头", LoginTest.toast());

        Host.waitUntil("pier picker", () -> {
            // The click is repeated on each poll until a dialog shows, because a click made before
            // the pier list loads opens nothing.
            Host.onMain(() -> pier.findViewById(R.id.layout_select).performClick());
            return Host.dialog() != null;
        });
        Dialog picker = Host.dialog();
        RecyclerView rows = picker.findViewById(R.id.rv_only);
        // The plan has two piers, so the list is full once it holds two rows.
        Host.waitUntil("piers", () -> rows.getChildCount() == 2);
        // The second row is chosen, and the label asserted below must show that pier.
        Host.onMain(() -> rows.getChildAt(1).performClick());
        Host.onMain(() -> picker.findViewById(R.id.tv_filter_sure).performClick());
        assertEquals("佛山三山港", text(pier, R.id.tv_tiler));

        Host.onMain(() -> pier.findViewById(R.id.tv_sure).performClick());
        // Submitting finishes the pier screen, and the home screen reloads its cards after that.
        Host.waitUntil("screen closes", pier::isFinishing);
        assertEquals("到达取货成功", LoginTest.toast());
        // After the batch pickup both waybills move on to the loading action.
        Host.waitUntil("home reloads", () -> "确认装车".equals(text(card(main, "WB50011"), R.id.item_way_bill_action)));
        assertEquals("确认装车", text(card(main, "WB50012"), R.id.item_way_bill_action));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * EventBus's default bus lives for the whole JVM: screens of earlier tests (never destroyed) would
     * still answer this test's events with their old tokens. Each test starts with a new bus.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        // EventBus.getDefault creates its instance lazily when this static field is null, so the
        // next call builds a new bus.
        f.set(null, null);
    }

    /**
     * Puts the device at the position (GPS and network) through the AMap stand-in's LocationManager,
     * and lets the app's location singleton (it lives for the whole JVM) forget its last fix.
     */
    static void at(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // The location permissions are granted so the app's location code may read the providers.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        try {
            // LocationSingleInstance keeps a static client, and that client holds the
            // LocationManager in a field named manager; both are reached by reflection.
            Field clientField = LocationSingleInstance.class.getDeclaredField("client");
            clientField.setAccessible(true);
            Object client = clientField.get(null);
            Field managerField = client.getClass().getDeclaredField("manager");
            managerField.setAccessible(true);
            LocationManager manager = (LocationManager) managerField.get(client);
            Field last = LocationSingleInstance.class.getDeclaredField("lastTime");
            last.setAccessible(true);
            // With lastTime at zero the singleton treats its earlier fix as stale and takes the
            // one simulated below.
            last.setLong(null, 0L);
            Host.onMain(() -> {
                // Both providers are enabled and get the same fix, with the current time and 10 m
                // accuracy, so either provider the client listens to reports the position.
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    shadowOf(manager).setProviderEnabled(provider, true);
                    Location l = new Location(provider);
                    l.setLatitude(lat);
                    l.setLongitude(lng);
                    l.setTime(System.currentTimeMillis());
                    l.setAccuracy(10f);
                    shadowOf(manager).simulateLocation(l);
                }
            });
        } catch (ReflectiveOperationException e) {
            // Reflection failures are turned into an AssertionError so the test fails instead of
            // running without a position.
            throw new AssertionError(e);
        }
    }

    /** The waybill card of the code in the activity's lists, scrolling them through; waits for it. */
    static View card(Activity a, String code) {
        // A one-element array lets the polling lambda keep the card it found.
        View[] out = new View[1];
        Host.waitUntil("card " + code, () -> (out[0] = findCard(a, code)) != null);
        return out[0];
    }

    static View findCard(Activity a, String code) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(a.getWindow().getDecorView(), lists);
        for (RecyclerView rv : lists) {
            // Lists without an adapter or not shown are skipped, so lists on hidden pages are
            // never searched.
            if (rv.getAdapter() == null || !rv.isShown()) continue;
            int n = rv.getAdapter().getItemCount();
            // Each position is scrolled to and given 40 ms so rows off the screen get bound; a
            // list of n rows costs about n × 40 ms per pass.
            for (int p = 0; p < n; p++) {
                int pos = p;
                Host.onMain(() -> rv.scrollToPosition(pos));
                Host.settle(40);
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    TextView c = child.findViewById(R.id.tv_waybill_order_code);
                    // Only an exact match on the label prefix plus the code counts, so WB5001
                    // would not match the card of WB50011.
                    if (c != null && ("运单:" + code).equals(c.getText().toString())) return child;
                }
            }
        }
        // Returns null after every shown list has been scrolled through without a match.
        return null;
    }

    private static void collect(View v, List<RecyclerView> out) {
        // Depth-first walk that collects every RecyclerView in the tree, including lists nested
        // inside other lists.
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static TextView find(View v, String text) {
        // Returns the first shown TextView in depth-first order whose text contains the string;
        // hidden views are passed over.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static Dialog openTimeFilter(MainActivity main) {
        // The board's time label may not exist yet right after login, so it is waited for before
        // being clicked.
        Host.waitUntil("data board", () -> main.findViewById(R.id.tv_data_indicators_time) != null);
        Host.onMain(() -> main.findViewById(R.id.tv_data_indicators_time).performClick());
        // The filter opens as a dialog, which is returned once it is showing.
        Host.waitUntil("time filter", () -> Host.dialog() != null);
        return Host.dialog();
    }

    /** Turns the wheel back by rows as a swipe does: the wheel settles there and tells its listener. */
    private static void stepBack(WheelView wheel, int rows) {
        try {
            Field f = WheelView.class.getDeclaredField("listener");
            f.setAccessible(true);
            OnItemSelectedListener l = (OnItemSelectedListener) f.get(wheel);
            Host.onMain(() -> {
                // rows may be negative to move forward; from row 3 with rows = -2 the wheel goes
                // to row 5.
                int to = wheel.getCurrentItem() - rows;
                wheel.setCurrentItem(to);
                // The listener is called by hand with the same row so the dialog updates its
                // fields as it would after a swipe.
                l.onItemSelected(to);
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pickStatus(DeliveryTaskActivity tasks, String status) {
        // The status options show up as rows of task_list once the status container is clicked.
        Host.onMain(() -> tasks.findViewById(R.id.plan_status_container).performClick());
        RecyclerView options = tasks.findViewById(R.id.task_list);
        Host.waitUntil("status options", () -> find(options, status) != null);
        Host.onMain(() -> {
            View row = find(options, status);
            while (row.getParent() != options) row = (View) row.getParent();
            row.findViewById(R.id.select_container).performClick();
        });
    }

    static String text(Activity a, int id) {
        // Throws if the id is missing or not a TextView, which fails the test at once.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        // Same as above, but searches only inside the view, such as a single waybill card.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
