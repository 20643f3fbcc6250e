/*
 * Robolectric tests that drive the plan screens through their real views. Each test logs in as a
 * driver or captain and opens screens by clicking views or starting intents. It then waits for the
 * server's data and asserts on text, visibility, dialogs and toasts. Several tests change a plan
 * on the server (accept, cancel, assign) and then reopen a list to confirm the new state. The
 * static helpers at the end are imported by ReceiptTest. find walks the view tree depth-first with
 * a predicate, row and waitRow locate a list item by container id and contained text, tab selects
 * a ViewPager page and returns its fragment's view, and pick with nextRequest replays a
 * start-for-result round trip by handing the picker's result back to the caller's shadow.
 */
package com.mibetra.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.order.AppointDriverActivity;
import com.mibetra.tms.activity.order.WaitOrderReceiveDelActivity;
import com.mibetra.tms.activity.plancar.PlanCarActivity;
import com.mibetra.tms.activity.plancar.PlanCarDetailActivity;
import com.mibetra.tms.activity.plancar.PlanCarSearchActivity;
import com.mibetra.tms.core.App;
import com.mibetra.tms.fragment.OrderReceiveFragment;
import com.mibetra.tms.fragment.PlanCarListFragment;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plans: the plan list by status, search by order code, plan detail, the pending plans tab and its detail,
 * accepting, cancelling and the captain's assignment, against the stand-in server's plans (driver 李师傅
 * holds PL20001002 pending, PL20001001 picking up and PL20000905 done).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanTest {
    /**
     * Login accounts passed to Host.login; only the captain's pending rows show the assign button
     * (compare the visibility checks in the pending-tab and captain tests).
     */
    static final String DRIVER = "13800000002", CAPTAIN = "13800000001";

    // ------------------------------------------------------------------ plan list and detail

    @Test
    public void planListShowsOneTabPerStatusAndOpensDetail() {
        MainActivity main = Host.login(DRIVER);
        // Opening the plan list goes through the main screen's entry view, so Host.next must fetch
        // the activity that main started.
        click(main.findViewById(R.id.llPlanCar));
        PlanCarActivity plans = Host.next(main);
        assertEquals("线路计划", text(plans, R.id.toolbar_title));

        // first tab is 待接单: the pending plan with its 接单/取消 buttons
        View pending = waitRow(tab(plans, "待接单", 5), R.id.wait_plan_container, "PL20001002");
        // A driver's pending row carries the accept/cancel container but not the assign button;
        // captainAssignsADriverAndACar checks the opposite for the captain.
        assertEquals(View.VISIBLE, pending.findViewById(R.id.wait_plan_action_container).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.item_wait_appoint).getVisibility());

        // 取货中 tab: no action buttons; tapping the plan opens its detail with its waybills
        View picking = waitRow(tab(plans, "取货中", 10), R.id.wait_plan_container, "PL20001001");
        // Rows outside the pending status hide the whole action container, so the row itself is
        // the only tap target.
        assertEquals(View.GONE, picking.findViewById(R.id.wait_plan_action_container).getVisibility());
        click(picking);
        PlanCarDetailActivity detail = Host.next(plans);
        androidx.recyclerview.widget.RecyclerView cards = detail.findViewById(R.id.recycler_view);
        // The waybills load after the screen opens, so this waits for the adapter to exist and
        // hold exactly three items before reading the header.
        Host.waitUntil("waybills of PL20001001", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        assertEquals("PL20001001", text(detail, R.id.txt_wait_sn));
        View root = detail.getWindow().getDecorView();
        // The adapter count can be right before the card views are laid out, so this waits
        // separately for the first card's code to be in the tree.
        Host.waitUntil("first card", () -> find(root, hasText("WB50011")) != null);
        // find returns the first shown action view in depth-first order, which is the first card's
        // button.
        assertEquals("确认取货", ((TextView) find(root, v -> v.getId() == R.id.item_way_bill_action && v.isShown())).getText().toString());
    }

    @Test
    public void planListOpensOnTheRequestedStatusAndShowsEmptyTabs() {
        Host.login(DRIVER);
        // The status_id extra picks the tab shown first; 40 must map to the completed tab checked
        // below.
        PlanCarActivity plans = Host.start(new Intent(App.get(), PlanCarActivity.class).putExtra("status_id", 40));
        ViewPager pager = plans.findViewById(R.id.viewpager);
        Host.waitUntil("tabs", () -> pager.getAdapter() != null);
        assertEquals("已完成", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        waitRow(tab(plans, "已完成", 40), R.id.wait_plan_container, "PL20000905");

        // a status with no plans shows the tab's own empty text
        View empty = tab(plans, "待装车", 15);
        // The empty page's hint is filled in after its fragment loads, so it is waited for before
        // its visibility is asserted.
        Host.waitUntil("empty hint", () -> find(empty, hasText("您还没有待装车的计划")) != null);
        assertTrue(find(empty, hasText("您还没有待装车的计划")).isShown());

        // an unknown status falls back to the first tab
        PlanCarActivity other = Host.start(new Intent(App.get(), PlanCarActivity.class).putExtra("status_id", 99));
        ViewPager otherPager = other.findViewById(R.id.viewpager);
        Host.waitUntil("tabs", () -> otherPager.getAdapter() != null);
        // status_id 99 matches no tab, so the activity is expected to stay on index 0.
        assertEquals(0, otherPager.getCurrentItem());
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchByOrderCodeRoutesByPlanStatus() {
        Host.login(DRIVER);
        PlanCarActivity plans = Host.start(new Intent(App.get(), PlanCarActivity.class));
        click(plans.findViewById(R.id.toolbar_search));
        PlanCarSearchActivity search = Host.next(plans);

        // a pending plan's code opens the pending detail
        type(search, R.id.edt_order_code, " SO2024004 ");
        click(search.findViewById(R.id.tv_search));
        // The code is typed with spaces around it and must still match. Waiting for the other
        // plan's row to disappear proves the list was filtered rather than merely loaded.
        Host.waitUntil("only the matching plan", () -> row(search.getWindow().getDecorView(), R.id.wait_plan_container, "PL20001001") == null);
        View row = waitRow(search.getWindow().getDecorView(), R.id.wait_plan_container, "PL20001002");
        click(row);
        // Routing depends on the plan's status: a pending plan opens WaitOrderReceiveDelActivity,
        // while a plan under way opens PlanCarDetailActivity.
        assertTrue(Host.next(search) instanceof WaitOrderReceiveDelActivity);

        // a plan under way opens the plan detail
        type(search, R.id.edt_order_code, "SO2024001");
        click(search.findViewById(R.id.tv_search));
        View under = waitRow(search.getWindow().getDecorView(), R.id.wait_plan_container, "PL20001001");
        click(under);
        assertTrue(Host.next(search) instanceof PlanCarDetailActivity);

        // no match
        type(search, R.id.edt_order_code, "NOSUCH");
        click(search.findViewById(R.id.tv_search));
        // The hint must be shown, not merely present, since the layout can hold it while it is
        // hidden.
        Host.waitUntil("no result", () -> {
            View hint = find(search.getWindow().getDecorView(), hasText("未搜到相关订单"));
            return hint != null && hint.isShown();
        });
    }

    // ------------------------------------------------------------------ pending tab

    @Test
    public void pendingTabAcceptsAPlan() {
        MainActivity main = Host.login(DRIVER);
        View list = pendingTab(main);
        View row = waitRow(list, R.id.wait_plan_container, "PL20001002");
        // The row shows the driver the plan is assigned to.
        assertEquals("李师傅", ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString());

        click(row.findViewById(R.id.item_wait_receive));
        // Accepting goes through a confirmation dialog whose message is checked before its
        // positive button is tapped.
        confirm("确定接收该计划吗？");
        Host.waitUntil("accepted", () -> toasted("接收成功"));
        // the plan leaves the pending list: the server now has it at 取货中
        Host.waitUntil("pending list empty", () -> {
            View hint = find(list, hasText("暂无待接收的计划"));
            return hint != null && hint.isShown();
        });
        // A new PlanCarActivity is started at status 10 so the check reads fresh server data
        // instead of the reloaded pending list.
        PlanCarActivity plans = Host.start(new Intent(App.get(), PlanCarActivity.class).putExtra("status_id", 10));
        waitRow(tab(plans, "取货中", 10), R.id.wait_plan_container, "PL20001002");
    }

    @Test
    public void pendingTabIsEmptyForADriverWithoutPendingPlans() {
        // A third account with no pending plans.
        MainActivity main = Host.login("13800000003");
        View list = pendingTab(main);
        Host.waitUntil("empty hint", () -> {
            View hint = find(list, hasText("暂无待接收的计划"));
            return hint != null && hint.isShown();
        });
    }

    @Test
    public void refusingTheAcceptDialogSendsNothing() {
        MainActivity main = Host.login(DRIVER);
        View list = pendingTab(main);
        click(waitRow(list, R.id.wait_plan_container, "PL20001002").findViewById(R.id.item_wait_receive));
        // Host.dialog is used to get the dialog on top; backing out through its cancel button must
        // leave the plan pending.
        Dialog d = Host.dialog();
        assertNotNull(d);
        click(d.findViewById(R.id.hint_cancel));
        // still pending on the server
        PlanCarActivity plans = Host.start(new Intent(App.get(), PlanCarActivity.class).putExtra("status_id", 5));
        waitRow(tab(plans, "待接单", 5), R.id.wait_plan_container, "PL20001002");
    }

    // ------------------------------------------------------------------ pending detail

    @Test
    public void pendingDetailShowsThePlanAndCancelsIt() {
        MainActivity main = Host.login(DRIVER);
        View list = pendingTab(main);
        click(waitRow(list, R.id.wait_plan_container, "PL20001002"));
        WaitOrderReceiveDelActivity detail = Host.next(main);
        // The toolbar title turns into the plan code only after the plan loads, so that is the
        // signal to wait on.
        Host.waitUntil("plan loaded", () -> "PL20001002".equals(text(detail, R.id.toolbar_title)));
        assertEquals("PL20001002", text(detail, R.id.txt_wait_sn));
        assertEquals("李师傅", text(detail, R.id.txt_wait_driver));
        assertEquals("粤A23456", text(detail, R.id.txt_wait_car));
        Host.waitUntil("waybill", () -> find(detail.getWindow().getDecorView(), hasText("WB50021")) != null);
        // The assign button stays hidden for a driver on the detail screen too.
        assertEquals(View.GONE, detail.findViewById(R.id.item_wait_appoint).getVisibility());

        click(detail.findViewById(R.id.item_wait_cancel));
        // A null message makes confirm skip the message check and only tap the positive button.
        confirm(null);
        Host.waitUntil("cancelled", () -> toasted("取消成功"));
        // A successful cancel closes the detail screen.
        assertTrue(detail.isFinishing());
        // the plan went back to the team: no longer in this driver's pending list
        Host.waitUntil("pending list empty", () -> {
            View hint = find(list, hasText("暂无待接收的计划"));
            return hint != null && hint.isShown();
        });
    }

    @Test
    public void acceptingFromThePendingDetailClosesIt() {
        Host.login(DRIVER);
        // The detail is opened straight from an intent. waybill_order_status 5 is the status the
        // pending tab uses in tab(plans, ..., 5).
        WaitOrderReceiveDelActivity detail = Host.start(new Intent(App.get(), WaitOrderReceiveDelActivity.class)
                .putExtra("plan_id", 1002).putExtra("waybill_order_status", 5));
        Host.waitUntil("plan loaded", () -> "PL20001002".equals(text(detail, R.id.txt_wait_sn)));
        click(detail.findViewById(R.id.item_wait_receive));
        confirm(null);
        Host.waitUntil("accepted", () -> toasted("接收成功"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void acceptingAPlanNoLongerPendingShowsTheServerReason() {
        Host.login(DRIVER);
        WaitOrderReceiveDelActivity detail = Host.start(new Intent(App.get(), WaitOrderReceiveDelActivity.class)
                .putExtra("plan_id", 1001).putExtra("waybill_order_status", 5));
        // Plan 1001 is no longer pending, so its pending-only field may never fill; a fixed settle
        // stands in for a load condition.
        Host.settle(1000);
        click(detail.findViewById(R.id.item_wait_receive));
        confirm(null);
        Host.waitUntil("refused", () -> toasted("不能接单"));
        // A refused accept shows the server's reason and leaves the screen open.
        assertTrue(!detail.isFinishing());
    }

    // ------------------------------------------------------------------ captain's assignment

    @Test
    public void captainAssignsADriverAndACar() {
        MainActivity main = Host.login(CAPTAIN);
        View list = pendingTab(main);
        View row = waitRow(list, R.id.wait_plan_container, "PL20001002");
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_wait_appoint).getVisibility());
        click(row.findViewById(R.id.item_wait_appoint));
        AppointDriverActivity appoint = Host.next(main);
        // Held so its enabled state can be checked after each choice.
        View confirm = appoint.findViewById(R.id.tv_confirm);

        // confirm does nothing before both are chosen
        click(confirm);
        // With neither choice made, the tap opens no dialog.
        assertNull(Host.dialog());

        pick(appoint, R.id.appoint_driver_container, R.id.driver_container, "王师傅");
        assertEquals("王师傅", text(appoint, R.id.tv_appoint_driver_name));
        // Choosing only a driver keeps confirm disabled; it is enabled once the car is chosen too.
        assertTrue(!confirm.isEnabled());
        pick(appoint, R.id.appoint_car_container, R.id.car_container, "粤A12345");
        assertEquals("粤A12345", text(appoint, R.id.tv_appoint_car_name));
        assertTrue(confirm.isEnabled());

        click(confirm);
        // Assigning needs the same confirmation dialog as accepting.
        confirm(null);
        Host.waitUntil("assigned", () -> toasted("指派成功"));
        assertTrue(appoint.isFinishing());
        // the pending list reloads with the new driver and car
        Host.waitUntil("row shows 王师傅", () -> {
            // The row is looked up again on every poll because the reload may replace the old row
            // views.
            View r = row(list, R.id.wait_plan_container, "PL20001002");
            return r != null && find(r, hasText("王师傅")) != null && find(r, hasText("粤A12345")) != null;
        });
    }

    @Test
    public void backingOutOfAPickerKeepsTheEarlierChoice() {
        Host.login(CAPTAIN);
        // The assign screen is opened directly for plan 1004, without going through the list.
        AppointDriverActivity appoint = Host.start(new Intent(App.get(), AppointDriverActivity.class).putExtra("plan_id", 1004));
        pick(appoint, R.id.appoint_driver_container, R.id.driver_container, "李师傅");
        // Reopening the driver picker and answering with RESULT_CANCELED and no data must keep the
        // earlier choice on screen.
        click(appoint.findViewById(R.id.appoint_driver_container));
        ShadowActivity.IntentForResult request = nextRequest(appoint);
        Host.onMain(() -> shadowOf(appoint).receiveResult(request.intent, Activity.RESULT_CANCELED, null));
        assertEquals("李师傅", text(appoint, R.id.tv_appoint_driver_name));
    }

    // ------------------------------------------------------------------ helpers (shared with ReceiptTest)

    /** Opens the picker the container asks for, taps the row with the text there and hands its result back. */
    static void pick(Activity from, int containerId, int rowId, String rowText) {
        click(from.findViewById(containerId));
        // The container's click only records a start-for-result on the shadow; the picker is
        // started by hand from that request's intent.
        ShadowActivity.IntentForResult request = nextRequest(from);
        Activity picker = Host.start(request.intent);
        // Tapping a row is expected to set the picker's result and finish it; the wait below needs
        // that finish.
        click(waitRow(picker.getWindow().getDecorView(), rowId, rowText));
        Host.waitUntil("picked", picker::isFinishing);
        // The picker's own result code and intent are delivered to the caller as the result of the
        // recorded request, which completes the round trip.
        Host.onMain(() -> shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent()));
    }

    /** The next activity started for a result; plain starts (request code -1) and permission requests are skipped. */
    static ShadowActivity.IntentForResult nextRequest(Activity from) {
        // A one-element array carries the found request out of the lambda, which can only capture
        // effectively final locals.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        Host.waitUntil("a request for a result", () -> {
            // Each call takes the next recorded start off the shadow's queue. Entries that fail
            // the test are therefore consumed and skipped on the next poll: plain starts have
            // request code -1, and entries without a component (such as permission requests) carry
            // no target activity.
            request[0] = shadowOf(from).getNextStartedActivityForResult();
            return request[0] != null && request[0].requestCode >= 0 && request[0].intent.getComponent() != null;
        });
        return request[0];
    }

    /** The list view of the 待接单 tab of the main screen. */
    static View pendingTab(MainActivity main) {
        // Clicking the tab shows OrderReceiveFragment; its view is returned from the fragment
        // manager, and the search fails if no such fragment is attached.
        click(main.findViewById(R.id.tab_order_receive));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderReceiveFragment) return f.getView();
        }
        throw new AssertionError("no OrderReceiveFragment");
    }

    /** Selects the plan list's tab with the title and returns its page's view. */
    static View tab(PlanCarActivity plans, String title, int status) {
        ViewPager pager = plans.findViewById(R.id.viewpager);
        XTabLayout tabs = plans.findViewById(R.id.tabLayout);
        Host.waitUntil("tabs", () -> pager.getAdapter() != null);
        // The loop does not break, so if two pages share a title the last one wins; -1 means none
        // matched and fails the assert.
        int index = -1;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) index = i;
        }
        assertTrue("tab " + title, index >= 0);
        int at = index;
        // Selecting through XTabLayout on the main thread moves the ViewPager to the page.
        Host.onMain(() -> tabs.getTabAt(at).select());
        View[] page = new View[1];
        // The page's fragment and view appear after the selection, so the wait stores each attempt
        // in page[0] and stops at the first non-null view.
        Host.waitUntil("page " + title, () -> (page[0] = page(plans, status)) != null);
        // title and status must describe the same tab; otherwise the wait runs out because no
        // fragment matches.
        return page[0];
    }

    /**
     * Finds the PlanCarListFragment whose status_id argument matches and whose view exists. A
     * fragment attached without arguments would throw here.
     */
    private static View page(FragmentActivity a, int status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlanCarListFragment && f.getArguments().getInt("status_id") == status && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Waits for row to find a match and returns it. The lambda both stores and tests the result,
     * so the last successful lookup is what is returned.
     */
    static View waitRow(View root, int containerId, String text) {
        View[] row = new View[1];
        Host.waitUntil("row " + text, () -> (row[0] = row(root, containerId, text)) != null);
        return row[0];
    }

    static View row(View root, int containerId, String text) {
        // Matches the first view in depth-first order with the container id whose subtree holds a
        // TextView containing the text. Because the match is by substring, a shorter code can hit
        // several rows, and the first one wins.
        return find(root, v -> v.getId() == containerId && find(v, hasText(text)) != null);
    }

    static Predicate<View> hasText(String text) {
        // Substring match, so labels that wrap the value in extra text still match.
        return v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text);
    }

    /**
     * Pre-order search: the root is tested before its children, so a matching container is
     * returned instead of its matching child.
     */
    static View find(View root, Predicate<View> p) {
        if (p.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), p);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        // Throws if the id is missing or the view is not a TextView, which makes a wrong id fail
        // loudly.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        // Asserting here gives a clear failure instead of a NullPointerException inside the
        // main-thread runnable.
        assertNotNull(v);
        Host.onMain(v::performClick);
    }

    static void type(Activity a, int id, String text) {
        // setText replaces the field's whole content, so each call discards the previous input.
        Host.onMain(() -> ((EditText) a.findViewById(id)).setText(text));
    }

    /** Taps the positive button of the hint dialog on top, checking its message when given. */
    static void confirm(String message) {
        Dialog d = Host.dialog();
        assertNotNull("hint dialog", d);
        // Passing null skips the message check for dialogs whose text the test does not care
        // about.
        if (message != null) assertEquals(message, ((TextView) d.findViewById(R.id.hint_message)).getText().toString());
        click(d.findViewById(R.id.hint_sure));
    }

    /** Whether a toast with the text was shown; the app's toasts carry a custom view. */
    static boolean toasted(String text) {
        // getShownToasts keeps every toast the application has shown, so a match can come from an
        // earlier toast with the same text.
        for (Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Only the app's custom toast layout is read; toasts without a view or without that
            // text view are skipped.
            TextView content = t.getView() == null ? null : t.getView().findViewById(R.id.tvToastContent);
            if (content != null && content.getText().toString().contains(text)) return true;
        }
        return false;
    }
}
