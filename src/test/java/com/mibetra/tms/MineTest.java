/*
 * Exercises the profile tab and the screens it opens: bill flow and its filter, cars, teammates,
 * data ranking, settings and the Flutter driver-bill page. Each test logs in through Host, taps
 * views and polls visible text. Navigation goes through next, which takes intents from the
 * application's queue of started activities until one names the wanted class, then launches it, so
 * unrelated system requests are passed by. find searches the window's view tree for a visible
 * TextView containing a string, letting tests wait for server data without knowing row layouts.
 * The Flutter test calls the app's method channel directly through the cached engine, then posts
 * the signed form over HttpURLConnection to check that the server accepts the signature.
 */
package com.mibetra.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.login.NewLoginActivity;
import com.mibetra.tms.activity.login.WebActivity;
import com.mibetra.tms.activity.mine.CarActivity;
import com.mibetra.tms.activity.mine.DataRankingActivity;
import com.mibetra.tms.activity.mine.DriverActivity;
import com.mibetra.tms.activity.order.BillFlowActivity;
import com.mibetra.tms.activity.order.BillFlowDetailActivity;
import com.mibetra.tms.activity.order.BillFlowFilterActivity;
import com.mibetra.tms.core.App;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.v2.business.setting.SettingActivity;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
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

/** 我的: profile and plan counts, bill flow, cars, drivers, settings (update, switches, documents, logout). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest {

    // ------------------------------------------------------------------ profile and counts

    @Test
    public void mineShowsServerNameAndPlanCountBadges() {
        // mine logs in, opens the profile tab and waits until the driver name matches this phone.
        MainActivity main = mine("13800000002");
        TextView name = main.findViewById(R.id.tv_driver_name);
        assertEquals("李师傅", name.getText().toString());
        // 李师傅 holds one plan at 取货中 (10), one 待接单 and one 已完成: only 待取货 shows a badge
        TextView pickingUp = main.findViewById(R.id.tv_picking_up);
        // The in-delivery badge turning GONE marks the counts answer as applied; only then are the
        // other badges checked.
        Host.waitUntil("plan counts", () -> main.findViewById(R.id.tv_delivery_in_progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pickingUp.getVisibility());
        assertEquals("1", pickingUp.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_has_delivered).getVisibility());
        // permission 833f… and a carrier that is not self-operated: both bill entries are offered
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_bill_flow).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llDriverBill).getVisibility());
    }

    @Test
    public void driverWithoutBillPermissionSeesNoDriverBillEntry() {
        // This driver's bill entry is hidden only once a later answer arrives, hence the wait
        // instead of an immediate check.
        MainActivity main = mine("13800000003");
        assertEquals("王师傅", ((TextView) main.findViewById(R.id.tv_driver_name)).getText().toString());
        Host.waitUntil("driver bill entry hidden", () -> main.findViewById(R.id.llDriverBill).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_bill_flow).getVisibility());
    }

    // ------------------------------------------------------------------ data ranking

    @Test
    public void dataBoardOpensTheTeamRankingWithOneTabPerType() {
        MainActivity main = Host.login("13800000002");
        // The board view may not be in the hierarchy yet, so the wait checks that it exists before
        // it is clicked.
        Host.waitUntil("data board", () -> main.findViewById(R.id.data_indicators_container) != null);
        Host.onMain(() -> main.findViewById(R.id.data_indicators_container).performClick());
        DataRankingActivity ranking = next(DataRankingActivity.class);
        com.google.android.material.tabs.TabLayout tabs = ranking.findViewById(R.id.tabLayout);
        // Exactly six tabs are expected, and the first and last labels pin their order.
        Host.waitUntil("rank tabs", () -> tabs.getTabCount() == 6);
        assertEquals("积分", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("复跑", String.valueOf(tabs.getTabAt(5).getText()));
        // Rows arrive from the server asynchronously. Two names are waited for, and a third is
        // then checked directly.
        Host.waitUntil("team rows", () -> find(ranking, "张队长") != null && find(ranking, "王师傅") != null);
        assertNotNull(find(ranking, "李师傅"));
    }

    // ------------------------------------------------------------------ driver bill (Flutter) and its method channel

    @Test
    public void driverBillPageGetsNativeParamsAndSignsItsCalls() throws Exception {
        // a new process has no engine yet (the cache outlives a test's application)
        FlutterEngineCache.getInstance().remove("tms_engine_1");
        // Tapping the driver-bill entry is expected to create the engine and cache it under this
        // key, which is read back below.
        MainActivity main = mine("13800000002");
        Host.onMain(() -> main.findViewById(R.id.llDriverBill).performClick());
        FlutterActivity page = next(FlutterActivity.class);
        assertNotNull(page);
        FlutterEngine engine = FlutterEngineCache.getInstance().get("tms_engine_1");
        String token = UserUtils.getToken(main);

        // initNativeParams returns the values the Dart page starts with; each one is compared with
        // what the app holds.
        java.util.Map<String, Object> params = call(engine, "initNativeParams", null);
        assertEquals(token, params.get("token"));
        assertEquals("102", params.get("driverId"));
        assertEquals("3.1.3", params.get("version"));
        assertEquals("android", params.get("equipment"));
        String baseUrl = ((String) params.get("baseUrl")).replaceAll("/$", "") + "/";

        // the page's own call, signed by the app, is accepted by the server
        java.util.Map<String, Object> body = new java.util.HashMap<>();
        // The body imitates what the Dart page passes. apiCommonParams returns it wrapped with the
        // app's signing fields.
        body.put("token", token);
        body.put("driver_id", 102);
        java.util.Map<String, Object> signed = call(engine, "apiCommonParams", body);
        com.google.gson.JsonObject answer = post(baseUrl + "wap/v1/driver/bill/list", signed);
        // A code of 1 is the accepted answer, and the bill number shows that this driver's list
        // came back.
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        assertTrue(answer.toString(), answer.toString().contains("SO2023101"));

        // a changed params string no longer matches the sign
        signed.put("params", String.valueOf(signed.get("params")).replace("102", "101"));
        // The same form with only params altered must now get 10001 instead of 1, showing that the
        // signature covers params.
        assertEquals(10001, post(baseUrl + "wap/v1/driver/bill/list", signed).get("code").getAsInt());

        Object[] other = new Object[1];
        // A method the handler does not implement must answer notImplemented. The assertion below
        // relies on the reply arriving before send returns.
        engine.getDartExecutor().send("com.tms.SFBDelivery/methodChannel", new MethodCall("openScanner", null), new MethodChannel.Result() {
            @Override public void success(Object result) { other[0] = result; }
            @Override public void notImplemented() { other[0] = "notImplemented"; }
        });
        assertEquals("notImplemented", other[0]);
    }

    // ------------------------------------------------------------------ bill flow

    @Test
    public void billFlowListsMyBillsWithTotalsAndOpensTheFeeBreakdown() {
        MainActivity main = mine("13800000002");
        Host.onMain(() -> main.findViewById(R.id.layout_bill_flow).performClick());
        BillFlowActivity flow = next(BillFlowActivity.class);
        Host.waitUntil("bill rows", () -> find(flow, "SO2023102") != null);
        assertNotNull(find(flow, "SO2023101"));
        // A bill number that must not appear checks that the list is restricted to this driver.
        assertNull("another driver's bill", find(flow, "SO2023103"));
        // the return loss of SO2023102 counts into 退货 and is named on its row
        assertNotNull(find(flow, "退货：¥35.5"));
        assertNotNull(find(flow, "(含退货：-¥35.5"));

        // click climbs from the number's TextView to the row that holds the listener.
        Host.onMain(() -> click(find(flow, "SO2023101")));
        BillFlowDetailActivity detail = next(BillFlowDetailActivity.class);
        Host.waitUntil("fee breakdown", () -> "SO2023101".contentEquals(((TextView) detail.findViewById(R.id.tv_order)).getText()));
        // A trailing ".00" or ".0" is dropped, so "¥180.00", "¥180.0" and "¥180" all compare
        // equal.
        assertEquals("¥180", text(detail, R.id.tv_fee_traffic).replace(".00", "").replace(".0", ""));
        assertEquals("-¥10", text(detail, R.id.tv_fee_ship_reduce).replace(".00", "").replace(".0", ""));
        assertEquals("王女士", text(detail, R.id.tv_customer));
        assertNotNull(find(detail, "抛釉砖"));
    }

    @Test
    public void billFlowFilterNarrowsToReturnsOfTheGivenOrder() {
        MainActivity main = mine("13800000002");
        Host.onMain(() -> main.findViewById(R.id.layout_bill_flow).performClick());
        BillFlowActivity flow = next(BillFlowActivity.class);
        Host.waitUntil("bill rows", () -> find(flow, "SO2023101") != null);

        Host.onMain(() -> flow.findViewById(R.id.toolbarRightText).performClick());
        BillFlowFilterActivity filter = next(BillFlowFilterActivity.class);
        Host.onMain(() -> {
            ((EditText) filter.findViewById(R.id.edt_order_code)).setText("SO20231");
            filter.findViewById(R.id.rb_with).performClick();
            filter.findViewById(R.id.tv_filter_sure).performClick();
        });
        // The filter finishes with a result. Robolectric does not hand that result to the caller,
        // so the test delivers it to flow itself through receiveResult.
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        Host.onMain(() -> shadowOf(flow).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), result));
        // SO2023101 disappearing marks the filtered reload.
        Host.waitUntil("filtered list", () -> find(flow, "SO2023101") == null);
        assertNotNull("the bill with a return loss stays", find(flow, "SO2023102"));
    }

    @Test
    public void leavingTheFilterByBackKeepsTheList() {
        MainActivity main = mine("13800000002");
        Host.onMain(() -> main.findViewById(R.id.layout_bill_flow).performClick());
        BillFlowActivity flow = next(BillFlowActivity.class);
        Host.onMain(() -> flow.findViewById(R.id.toolbarRightText).performClick());
        BillFlowFilterActivity filter = next(BillFlowFilterActivity.class);
        Host.onMain(() -> {
            ((EditText) filter.findViewById(R.id.edt_order_code)).setText("nothing");
            filter.findViewById(R.id.toolbar_back).performClick();
        });
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
    }

    // ------------------------------------------------------------------ cars and drivers

    @Test
    public void myCarsListsTheTeamsCars() {
        MainActivity main = mine("13800000002");
        Host.onMain(() -> main.findViewById(R.id.layout_car).performClick());
        CarActivity cars = next(CarActivity.class);
        Host.waitUntil("cars", () -> find(cars, "粤A12345") != null);
        assertNotNull(find(cars, "4.2米厢式货车"));
        // A plate that must not appear checks that the list is restricted to this team.
        assertNull("another team's car", find(cars, "粤E34567"));
    }

    @Test
    public void callingATeammateShowsAVirtualNumberAndDialsIt() {
        MainActivity main = mine("13800000002");
        Host.onMain(() -> main.findViewById(R.id.layout_driver).performClick());
        DriverActivity drivers = next(DriverActivity.class);
        Host.waitUntil("teammates", () -> find(drivers, "张队长") != null);
        Host.onMain(() -> click(find(drivers, "张队长")));
        // dialogWith waits for a dialog holding tv_name, so some other dialog on top does not
        // satisfy it.
        Dialog call = dialogWith(R.id.tv_name);
        assertTrue(((TextView) call.findViewById(R.id.tv_name)).getText().toString().contains("司机：【张队长】"));
        String number = ((TextView) call.findViewById(R.id.tv_content)).getText().toString();
        // Only the prefix of the shown number is fixed by the test.
        assertTrue(number, number.contains("1700000"));
        Host.onMain(() -> call.findViewById(R.id.btn_confirm).performClick());
        // Confirming starts ACTION_DIAL with the shown number, which opens the dialer rather than
        // placing the call.
        Intent dial = shadowOf(drivers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:1700000"));
    }

    @Test
    public void callingYourselfIsRefused() {
        MainActivity main = mine("13800000002");
        Host.onMain(() -> main.findViewById(R.id.layout_driver).performClick());
        DriverActivity drivers = next(DriverActivity.class);
        Host.waitUntil("teammates", () -> find(drivers, "李师傅") != null);
        Host.onMain(() -> click(find(drivers, "李师傅")));
        // Tapping your own row only shows a toast. The check below accepts either no dialog at all
        // or one without the call dialog's name field.
        assertEquals("不可拨打自己的手机号", toast());
        assertTrue(Host.dialog() == null || Host.dialog().findViewById(R.id.tv_name) == null);
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void manualUpdateCheckWhenCurrentSaysLatest() {
        SettingActivity setting = setting("13800000002");
        // The version label is the version name prefixed with "V".
        assertEquals("V3.1.3", text(setting, R.id.tvVersion));
        Host.onMain(() -> setting.findViewById(R.id.llCheckUpdate).performClick());
        // The answer is shown as a toast; afterwards the stored version name still equals the
        // app's own.
        Host.waitUntil("update answer", () -> "当前已是最新版本！".equals(toast()));
        assertEquals("server's latest version is kept", "3.1.3", UserUtils.getVersionName());
    }

    @Test
    public void switchesAreSavedAndRestored() {
        SettingActivity setting = setting("13800000002");
        CompoundButton notification = setting.findViewById(R.id.swNotification);
        CompoundButton personalize = setting.findViewById(R.id.swPersonalize);
        boolean notificationBefore = notification.isChecked(), personalizeBefore = personalize.isChecked();
        Host.onMain(notification::performClick);
        // later waits past the click guard, so the second tap is not swallowed as a repeat of the
        // first.
        later();
        Host.onMain(personalize::performClick);
        assertEquals(!notificationBefore, UserUtils.getNotificationSwitch());
        assertEquals(!personalizeBefore, UserUtils.getPersonalizeSwitch());
        // A fresh SettingActivity must read both switches back from storage.
        SettingActivity again = Host.start(new Intent(setting, SettingActivity.class));
        assertEquals(!notificationBefore, ((CompoundButton) again.findViewById(R.id.swNotification)).isChecked());
        assertEquals(!personalizeBefore, ((CompoundButton) again.findViewById(R.id.swPersonalize)).isChecked());
    }

    @Test
    public void logoutClearsTheTokenAndRelaunchLandsOnLogin() {
        SettingActivity setting = setting("13800000002");
        Host.onMain(() -> setting.findViewById(R.id.llLogout).performClick());
        Dialog confirm = dialogWith(R.id.hint_sure);
        Host.onMain(() -> confirm.findViewById(R.id.hint_sure).performClick());
        NewLoginActivity login = next(NewLoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK drops settings and main from the back stack.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", UserUtils.getToken(setting));
        assertFalse(App.get().isLogin());

        // With no session left, a relaunch must reach login again.
        Activity splash = Host.start(Host.launcher());
        assertNotNull(next(NewLoginActivity.class));
    }

    @Test
    public void cancellingLogoutKeepsTheSession() {
        SettingActivity setting = setting("13800000002");
        String token = UserUtils.getToken(setting);
        Host.onMain(() -> setting.findViewById(R.id.llLogout).performClick());
        Dialog confirm = dialogWith(R.id.hint_sure);
        Host.onMain(() -> confirm.findViewById(R.id.hint_cancel).performClick());
        // Cancelling keeps the screen open and leaves the token unchanged.
        assertFalse(setting.isFinishing());
        assertEquals(token, UserUtils.getToken(setting));
    }

    // ------------------------------------------------------------------ agreement / privacy page

    @Test
    public void privacyPageLoadsWithSessionVersionAndEquipment() {
        SettingActivity setting = setting("13800000002");
        String token = UserUtils.getToken(setting);
        Host.onMain(() -> setting.findViewById(R.id.llPrivacy).performClick());
        WebActivity web = next(WebActivity.class);
        assertEquals("隐私政策", text(web, R.id.web_title));
        // The WebView is the first child of the wv frame.
        WebView view = (WebView) ((FrameLayout) web.findViewById(R.id.wv)).getChildAt(0);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://docs.example/app_web/secret_protect.html"));
        // The session token, version and platform travel as query parameters on the page URL.
        assertTrue(url, url.contains("token=" + token));
        assertTrue(url, url.contains("version=3.1.3"));
        assertTrue(url, url.contains("equipment=android"));

        // a link that is not http is handed to the system
        Host.onMain(() -> shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4000000000"));
        // The client hands links that are not http on to the system as an ACTION_VIEW intent.
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:4000000000", out.getDataString());
    }

    // ------------------------------------------------------------------ helpers

    /** What the Dart side does: a call on the app's method channel, answered by the app's handler. */
    @SuppressWarnings("unchecked")
    static java.util.Map<String, Object> call(FlutterEngine engine, String method, Object args) {
        Object[] out = new Object[1];
        // send on the DartExecutor reaches the handler the app registered, as a Dart-side call
        // would, and the reply is captured in a one-slot array.
        Host.onMain(() -> engine.getDartExecutor().send("com.tms.SFBDelivery/methodChannel", new MethodCall(method, args),
                new MethodChannel.Result() {
                    @Override public void success(Object result) { out[0] = result; }
                    // notImplemented leaves null, which the assertion below turns into a failure
                    // naming the method.
                    @Override public void notImplemented() { out[0] = null; }
                }));
        assertNotNull(method + " answered", out[0]);
        return (java.util.Map<String, Object>) out[0];
    }

    /** Posts the form as the Flutter page's HTTP client would. */
    static com.google.gson.JsonObject post(String url, java.util.Map<String, Object> form) throws Exception {
        // Builds a form-urlencoded body with each key and value UTF-8 encoded and joined with "&".
        // For example, {a=1, b=x y} becomes a=1&b=x+y, in the map's iteration order.
        StringBuilder b = new StringBuilder();
        for (java.util.Map.Entry<String, Object> e : form.entrySet()) {
            if (b.length() > 0) b.append('&');
            b.append(java.net.URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(java.net.URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(b.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // getInputStream throws for HTTP error statuses, so only a successful answer reaches the
        // JSON parse.
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static MainActivity mine(String phone) {
        MainActivity main = Host.login(phone);
        // Lets the main screen's first loads run before the tab switch.
        Host.settle(500);
        Host.onMain(() -> main.findViewById(R.id.tab_mine).performClick());
        // The expected name is chosen by the last digit: phones ending in 2 and in 3 map to the
        // two drivers, and any other phone to the team lead.
        String name = phone.endsWith("2") ? "李师傅" : phone.endsWith("3") ? "王师傅" : "张队长";
        Host.waitUntil("mine page", () -> name.contentEquals(((TextView) main.findViewById(R.id.tv_driver_name)).getText())
                && main.findViewById(R.id.tv_picking_up) != null);
        // Another settle, longer than the 300 ms click guard, so the caller's first tap on this
        // screen counts.
        Host.settle(500);
        return main;
    }

    static SettingActivity setting(String phone) {
        MainActivity main = mine(phone);
        Host.onMain(() -> main.findViewById(R.id.llSetting).performClick());
        SettingActivity setting = next(SettingActivity.class);
        // Lets the click guard lapse, so the first tap on the settings screen is not ignored.
        later();
        return setting;
    }

    /** A user's tap comes a moment after the screen shows (shake-less click listeners ignore taps within 300 ms). */
    static void later() {
        // 400 ms exceeds the 300 ms guard window.
        Host.settle(400);
    }

    /** Starts the screen of the given class that the app asked for, passing by system requests (permission dialogs). */
    static <T extends Activity> T next(Class<T> cls) {
        Intent[] found = new Intent[1];
        Host.waitUntil(cls.getSimpleName(), () -> {
            Intent i;
            // The queue belongs to the application, so starts made by any activity are seen.
            // Intents that do not match are consumed and dropped.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Launches the matched intent, so the screen is created and shown.
        return Host.start(found[0]);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown TextView whose text contains the given text, or null. */
    static TextView find(Activity a, String text) {
        List<TextView> out = new ArrayList<>();
        // Starting at the decor view covers both the toolbar and the content.
        collect(a.getWindow().getDecorView(), text, out);
        // The first match in depth-first order: a parent before its children, and earlier children
        // before later ones.
        return out.isEmpty() ? null : out.get(0);
    }

    private static void collect(View v, String text, List<TextView> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden rows
        // cannot match.
        if (v.getVisibility() != View.VISIBLE) return;
        // Matching is by substring: "SO20231" would match both SO2023101 and SO2023102.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
        }
    }

    /** Waits for the dialog on top that holds the given view. */
    static Dialog dialogWith(int id) {
        // Host.dialog is read again on each poll, because a new dialog may replace the one on top.
        Host.waitUntil("dialog", () -> Host.dialog() != null && Host.dialog().findViewById(id) != null);
        return Host.dialog();
    }

    /** Clicks the view, or the nearest parent that takes clicks (list rows). */
    static void click(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor has a listener, the climb stops at the topmost View and that View is
        // clicked.
        v.performClick();
    }

    /** The text of the latest toast, plain or with a custom view. */
    static String toast() {
        // A plain toast's text is returned directly; only a toast with a custom view falls through
        // to the view search.
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null) return plain;
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return null;
        List<TextView> out = new ArrayList<>();
        // An empty search string matches every visible TextView, so the first one in tree order is
        // taken as the toast text.
        collect(t.getView(), "", out);
        return out.isEmpty() ? null : out.get(0).getText().toString();
    }
}
