/*
 * Robolectric tests that drive waybill cards on the home screen: they open a detail screen, step a
 * waybill through its action labels, pick a pier for a pickup, check a step made too far from its
 * address, and open the contact and virtual-number dialogs. Each test logs in a driver, places the
 * device with HomeTest.at before any step that judges location, and chains taps through dialogs
 * found with Host.dialog, polling with Host.waitUntil because screens and lists fill
 * asynchronously. Card lookup, text reading and toast checks are borrowed from HomeTest and
 * LoginTest. Each step is read back from the card's action label.
 */
package com.mibetra.tms;

import static com.mibetra.tms.HomeTest.FS_HM_LAT;
import static com.mibetra.tms.HomeTest.FS_HM_LNG;
import static com.mibetra.tms.HomeTest.LI;
import static com.mibetra.tms.HomeTest.at;
import static com.mibetra.tms.HomeTest.card;
import static com.mibetra.tms.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.delivery.DeliveryTaskWayBillDetailActivity;
import com.mibetra.tms.activity.delivery.LocationUnusualActivity;
import com.mibetra.tms.activity.order.SelectPierActivity;
import com.mibetra.tms.core.App;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Waybills from Home for 李师傅 (driver 102, plan PL20001001 paid on his behalf:
 * WB50011 佛山华美陶瓷厂 → 刘先生 天河路) and 张队长 (driver 101, WB50031 配送中 → 张先生 白云区).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WaybillTest {
    /** 刘先生, 广州市天河区天河路385号: where WB50011 is delivered. */
    private static final double GZ_TH_LAT = 23.1372, GZ_TH_LNG = 113.3245;

    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // A fresh HomeTest is built only to run its freshEventBus, so every test here starts from
        // the same event-bus state as HomeTest's own tests.
        new HomeTest().freshEventBus();
    }

    // ------------------------------------------------------------------ waybill detail

    @Test
    public void detailOfAWaybill() {
        MainActivity main = Host.login(LI);
        // Tapping the card body opens the detail; LoginTest.started returns the activity the tap
        // launched.
        Host.onMain(() -> card(main, "WB50011").findViewById(R.id.detail_container).performClick());
        DeliveryTaskWayBillDetailActivity detail = LoginTest.started(main, DeliveryTaskWayBillDetailActivity.class);
        // The detail fills in asynchronously, so the code text is awaited before the other fields
        // are read.
        Host.waitUntil("detail", () -> "WB50011".equals(text(detail, R.id.tv_waybill_order_code)));
        assertEquals("取货中", text(detail, R.id.tv_waybill_order_status_text));
        assertEquals("确认取货", text(detail, R.id.tv_waybill_del_bottom));
        assertEquals("销售单", text(detail, R.id.tv_way_bill_type));
    }

    @Test
    public void pickupOfAWaybillNotReadyIsRefused() {
        MainActivity main = Host.login(LI);
        Host.onMain(() -> card(main, "WB50013").findViewById(R.id.detail_container).performClick());
        DeliveryTaskWayBillDetailActivity detail = LoginTest.started(main, DeliveryTaskWayBillDetailActivity.class);
        Host.waitUntil("detail", () -> "WB50013".equals(text(detail, R.id.tv_waybill_order_code)));
        Host.onMain(() -> detail.findViewById(R.id.tv_waybill_del_bottom).performClick());
        // This waybill is not ready for pickup, so the bottom action is refused with a toast
        // instead of going on.
        assertEquals("仓库正在拣货，请稍后再确认取货", LoginTest.toast());
    }

    // ------------------------------------------------------------------ steps

    @Test
    public void stepsAWaybillFromPickupToDelivery() {
        MainActivity main = Host.login(LI);
        // Standing at the pickup site keeps the pickup within range.
        at(FS_HM_LAT, FS_HM_LNG);
        SelectPierActivity pier = pickupWithPier(main, "WB50011");
        pickFirstPier(pier);
        Host.onMain(() -> pier.findViewById(R.id.tv_sure).performClick());
        // The card is looked up again on every poll because the list rebinds after each step.
        Host.waitUntil("picked up", () -> "确认装车".equals(text(card(main, "WB50011"), R.id.item_way_bill_action)));

        confirmStep(main, "WB50011", "确认装车", "确认发车");
        confirmStep(main, "WB50011", "确认发车", "确认送达");
        at(GZ_TH_LAT, GZ_TH_LNG); // the next step happens at the receiver
        confirmStep(main, "WB50011", "确认送达", "确认签收");
    }

    @Test
    public void aStepOutOfRangeOpensTheLocationUnusualScreen() {
        MainActivity main = Host.login("13800000001"); // 张队长
        at(FS_HM_LAT, FS_HM_LNG); // far from 张先生 in 白云区
        View card = card(main, "WB50031");
        Host.onMain(() -> card.findViewById(R.id.item_way_bill_action).performClick());
        confirmDialog("是否确认送达？");
        Activity unusual = LoginTest.started(main, LocationUnusualActivity.class);
        assertEquals("确认送达位置异常", LoginTest.toast());
        // The extras carry the waybill id and the action code the unusual-location screen reports
        // for.
        assertEquals(50031, unusual.getIntent().getIntExtra("waybill_order_id", -1));
        assertEquals(25, unusual.getIntent().getIntExtra("action_type", -1));
        // The label is unchanged, so the out-of-range step was not applied.
        assertEquals("确认送达", text(card(main, "WB50031"), R.id.item_way_bill_action));
    }

    // ------------------------------------------------------------------ pickup paid on behalf

    @Test
    public void pickupPaidOnBehalfNeedsThePier() {
        MainActivity main = Host.login(LI);
        at(FS_HM_LAT, FS_HM_LNG);
        SelectPierActivity pier = pickupWithPier(main, "WB50012");
        // Confirming before choosing a pier is refused with a toast and the screen stays open.
        Host.onMain(() -> pier.findViewById(R.id.tv_sure).performClick());
        assertEquals("请选择码头", LoginTest.toast());

        pickFirstPier(pier);
        assertEquals("佛山澜石码头", text(pier, R.id.tv_tiler));
        Host.onMain(() -> pier.findViewById(R.id.tv_sure).performClick());
        // isFinishing turns true once the pickup succeeds and the screen closes itself.
        Host.waitUntil("screen closes", pier::isFinishing);
        assertEquals("到达取货成功", LoginTest.toast());

        // the detail now names the pier
        Host.onMain(() -> card(main, "WB50012").findViewById(R.id.detail_container).performClick());
        DeliveryTaskWayBillDetailActivity detail = LoginTest.started(main, DeliveryTaskWayBillDetailActivity.class);
        Host.waitUntil("pier in detail", () -> "佛山澜石码头".equals(text(detail, R.id.tv_waybill_order_tiler)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_tiler).getVisibility());
    }

    // ------------------------------------------------------------------ virtual numbers

    @Test
    public void callsTheReceiverThroughAVirtualNumber() {
        MainActivity main = Host.login(LI);
        Dialog call = virtualNumberDialog(main);
        assertEquals("您可以在180s内，使用登录账号对应的手机号呼叫虚拟号17000000001",
                ((android.widget.TextView) call.findViewById(R.id.tv_content)).getText().toString());
        Host.onMain(() -> call.findViewById(R.id.btn_confirm).performClick());
        Intent dial = shadowOf(main).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:17000000001", String.valueOf(dial.getData()));
        assertTrue(!call.isShowing());
    }

    @Test
    public void aReturnWaybillOffersItsSender() {
        MainActivity main = Host.login("13800000001"); // 张队长: WB50033 is returned by 陈女士 to 广州白云仓
        // On a return waybill the first contact row is the sender rather than a receiver.
        assertEquals("发货：陈女士", text(contacts(main, "WB50033").getChildAt(0), R.id.tv_name));
    }

    @Test
    public void copiesALongerLivedVirtualNumber() {
        MainActivity main = Host.login(LI);
        Dialog call = virtualNumberDialog(main);
        Host.onMain(() -> call.findViewById(R.id.tv_share_content).performClick());
        Host.waitUntil("share dialog", () -> Host.dialog() != null && Host.dialog().findViewById(R.id.tvVirtualPhone) != null);
        Dialog share = Host.dialog();
        assertTrue(!call.isShowing());
        assertEquals("虚拟号：17000000002", ((android.widget.TextView) share.findViewById(R.id.tvVirtualPhone)).getText().toString());
        // the countdown ticks on the app's clock, which moves only when the main looper is idled for a time
        Host.waitUntil("a day left", () -> {
            // Each poll idles the main looper 100 ms, moving the app's clock; the 23:59: prefix
            // means less than a day remains.
            Host.idle(100);
            return ((android.widget.TextView) share.findViewById(R.id.tvMobileExpire)).getText().toString().startsWith("剩余有效时间：23:59:");
        });
        Host.onMain(() -> share.findViewById(R.id.tvConfirm).performClick());
        ClipboardManager clip = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("17000000002", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** 确认取货 on a card of the plan paid on behalf: no question, the location is judged, then the pier screen. */
    private static SelectPierActivity pickupWithPier(MainActivity main, String code) {
        // For this plan the tap asks no question and goes straight to the pier screen, which is
        // returned.
        Host.onMain(() -> card(main, code).findViewById(R.id.item_way_bill_action).performClick());
        return LoginTest.started(main, SelectPierActivity.class);
    }

    private static void pickFirstPier(Activity pier) {
        Host.waitUntil("pier picker", () -> {
            // The tap is repeated on each poll until the picker dialog with its list shows.
            Host.onMain(() -> pier.findViewById(R.id.layout_select).performClick());
            return Host.dialog() != null && Host.dialog().findViewById(R.id.rv_only) != null;
        });
        Dialog picker = Host.dialog();
        RecyclerView rows = picker.findViewById(R.id.rv_only);
        // The fixture offers two piers; the first row is picked and the filter confirmed.
        Host.waitUntil("piers", () -> rows.getChildCount() == 2);
        Host.onMain(() -> rows.getChildAt(0).performClick());
        Host.onMain(() -> picker.findViewById(R.id.tv_filter_sure).performClick());
    }

    /** Taps the card's action, confirms the question, and waits for the success toast and the next step's label. */
    private static void confirmStep(MainActivity main, String code, String action, String next) {
        View card = card(main, code);
        assertEquals(action, text(card, R.id.item_way_bill_action));
        Host.onMain(() -> card.findViewById(R.id.item_way_bill_action).performClick());
        confirmDialog("是否" + action + "？");
        // Each successful step shows a toast made of the action label followed by 成功.
        Host.waitUntil(action + " toast", () -> (action + "成功").equals(LoginTest.toast()));
        // The card is looked up again because the list rebinds; the label must move to the next
        // step.
        Host.waitUntil(next, () -> next.equals(text(card(main, code), R.id.item_way_bill_action)));
    }

    private static void confirmDialog(String question) {
        // Waits for the hint dialog whose message matches the question exactly, so another
        // dialog's confirm is never tapped.
        Host.waitUntil("question " + question, () -> Host.dialog() != null && Host.dialog().findViewById(R.id.hint_message) != null
                && question.equals(((android.widget.TextView) Host.dialog().findViewById(R.id.hint_message)).getText().toString()));
        Dialog d = Host.dialog();
        Host.onMain(() -> d.findViewById(R.id.hint_sure).performClick());
    }

    /** 电话 on a card → the picker's rows: the receiver or the sender, then the salesman. */
    private static RecyclerView contacts(MainActivity main, String code) {
        Host.settle(1500); // the permissions that hand out phone numbers
        Host.onMain(() -> card(main, code).findViewById(R.id.call_container).performClick());
        Host.waitUntil("contacts", () -> Host.dialog() != null && Host.dialog().findViewById(R.id.phone_list) != null);
        RecyclerView contacts = Host.dialog().findViewById(R.id.phone_list);
        // Two rows: the receiver or the sender first, then the salesman.
        Host.waitUntil("contact rows", () -> contacts.getChildCount() == 2);
        return contacts;
    }

    /** 电话 on WB50011 → the receiver 刘先生 in the picker → the virtual number dialog. */
    private static Dialog virtualNumberDialog(MainActivity main) {
        RecyclerView contacts = contacts(main, "WB50011");
        // Row 0 is the receiver; tapping it leads to the virtual number dialog, recognised by its
        // share view.
        Host.onMain(() -> contacts.getChildAt(0).findViewById(R.id.item_phone_container).performClick());
        Host.waitUntil("virtual number", () -> Host.dialog() != null && Host.dialog().findViewById(R.id.tv_share_content) != null);
        return Host.dialog();
    }
}
