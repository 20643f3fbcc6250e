/*
 * Drives the launcher, the agreement dialog and the login screen end to end under Robolectric
 * against StandInServer, with Host providing start, wait and dialog helpers. Taps run on the main
 * thread through Host.onMain. Outcomes are polled with Host.waitUntil, because server answers
 * arrive asynchronously. restartProcess imitates a cold start by clearing the in-memory user and
 * calling App's private initLogin, so stored-session tests can relaunch without a new process.
 * started drains the activity's queue of started intents until the wanted class appears, and then
 * launches it.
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
import android.widget.EditText;
import android.widget.TextView;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.login.NewLoginActivity;
import com.mibetra.tms.core.App;
import com.mibetra.tms.utils.UserUtils;
import java.lang.reflect.Method;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/**
 * Start and login against the stand-in server: the agreement on first launch, SMS and
 * password login, the stored session on the next launch and the way back to login on a 600 answer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    /**
     * The phone used for the successful logins; the tests expect the user the server returns for
     * it to carry the username asserted after login.
     */
    private static final String LI = "13800000002";

    /**
     * Delegates to HomeTest.freshEventBus before each test, so this class starts from the same
     * reset state as that one.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        new HomeTest().freshEventBus();
    }

    // ------------------------------------------------------------------ agreement

    @Test
    public void refusingTheAgreementQuitsAndAsksAgainAgreeingGoesOnToLogin() {
        // The refusal check relies on the agreement flag not being recorded yet: getShowProtocol
        // returning true means the dialog is still due.
        Host.server();
        Activity splash = Host.start(Host.launcher());
        Dialog first = Host.dialog();
        assertNotNull("agreement dialog", first);
        // txt_cancle is the refuse button. Clicking it must finish the splash without recording
        // consent.
        Host.onMain(() -> first.findViewById(R.id.txt_cancle).performClick());
        assertTrue(splash.isFinishing());
        assertTrue("refusing saves nothing", UserUtils.getShowProtocol());

        // A second launch has to build a new dialog instance, which shows that refusing saved
        // nothing.
        Activity again = Host.start(Host.launcher());
        Dialog second = Host.dialog();
        assertNotNull("asked again after refusing", second);
        assertTrue(second != first);
        Host.onMain(() -> second.findViewById(R.id.txt_sure).performClick());
        // Accepting stores the flag as false. The splash then moves on to login, because no
        // session exists yet.
        assertFalse(UserUtils.getShowProtocol());
        assertTrue(Host.next(again) instanceof NewLoginActivity);
    }

    // ------------------------------------------------------------------ stored session

    @Test
    public void aStoredSessionOpensTheMainScreenOnTheNextLaunch() throws Exception {
        // Logs in through the app so a real token and user are stored before the simulated
        // restart.
        Host.login(LI);
        restartProcess();
        Activity splash = Host.start(Host.launcher());
        // No dialog on relaunch shows that the earlier consent was persisted.
        assertNull("agreement already given", Host.dialog());
        started(splash, MainActivity.class);
        // The username comes from the stored user that initLogin read back, because restartProcess
        // cleared the in-memory one.
        assertEquals("李师傅", App.get().getUserInfo().getUsername());
    }

    @Test
    public void aClearedTokenLandsOnLoginOnTheNextLaunch() throws Exception {
        Host.login(LI);
        // Only the token is removed, yet the relaunch must treat the user as logged out.
        UserUtils.clearTokenInfo(App.get());
        restartProcess();
        assertFalse(App.get().isLogin());
        Activity splash = Host.start(Host.launcher());
        started(splash, NewLoginActivity.class);
    }

    // ------------------------------------------------------------------ SMS login

    @Test
    public void requestsAnSmsCode() {
        NewLoginActivity login = loginScreen();
        Host.onMain(() -> {
            type(login, R.id.edt_login_phone_by_msg, LI);
            login.findViewById(R.id.tvLoginGetCode).performClick();
        });
        // The hint proves the screen reacted, and the smsCode check proves the request reached
        // StandInServer.
        Host.waitUntil("sms sent hint", () -> "验证码已发送".equals(text(login, R.id.tvLoginHintByShortMsg)));
        assertNotNull("server issued a code", StandInServer.smsCode(LI));
        TextView getCode = login.findViewById(R.id.tvLoginGetCode);
        // Waits for the countdown label to end in "s", then checks that the button is not
        // clickable, so no second code can be requested during the countdown.
        Host.waitUntil("countdown", () -> getCode.getText().toString().endsWith("s"));
        assertFalse("locked during the countdown", getCode.isClickable());
    }

    @Test
    public void logsInWithTheSmsCode() {
        NewLoginActivity login = loginScreen();
        Host.onMain(() -> {
            type(login, R.id.edt_login_phone_by_msg, LI);
            login.findViewById(R.id.tvLoginGetCode).performClick();
        });
        // The test learns the code by reading it back from StandInServer instead of receiving an
        // SMS.
        Host.waitUntil("sms code", () -> StandInServer.smsCode(LI) != null);
        Host.onMain(() -> type(login, R.id.edt_login_code, StandInServer.smsCode(LI)));
        // The login button is enabled only once both the phone and the code are filled in.
        assertTrue(login.findViewById(R.id.tvLoginShortMsg).isEnabled());
        Host.onMain(() -> login.findViewById(R.id.tvLoginShortMsg).performClick());
        assertTrue(Host.next(login) instanceof MainActivity);
        assertEquals("李师傅", App.get().getUserInfo().getUsername());
        // A length above 1 only checks that some token was stored.
        assertTrue(UserUtils.getToken(App.get()).length() > 1);
    }

    /** The phone format and the empty fields are checked before anything is sent; the server's refusals show under the fields. */
    @Test
    public void smsLoginRefusals() {
        NewLoginActivity login = loginScreen();
        // With no phone typed, the get-code tap is refused locally with the enter-phone hint.
        Host.onMain(() -> login.findViewById(R.id.tvLoginGetCode).performClick());
        assertEquals("请输入手机号", text(login, R.id.tvLoginHintByShortMsg));

        Host.onMain(() -> {
            // This number has 11 digits but fails the app's format check. The null smsCode below
            // confirms that nothing was sent to the server.
            type(login, R.id.edt_login_phone_by_msg, "12800000002");
            login.findViewById(R.id.tvLoginGetCode).performClick();
        });
        assertEquals("手机号格式不正确，请重新输入", text(login, R.id.tvLoginHintByShortMsg));
        assertNull(StandInServer.smsCode("12800000002"));
        assertFalse("login needs both fields", login.findViewById(R.id.tvLoginShortMsg).isEnabled());

        Host.onMain(() -> {
            type(login, R.id.edt_login_phone_by_msg, LI);
            // A code the server never issued gets its wrong-or-expired answer. The button then
            // shows the login label again, meaning the pending state ended.
            type(login, R.id.edt_login_code, "000000");
            login.findViewById(R.id.tvLoginShortMsg).performClick();
        });
        Host.waitUntil("wrong code hint", () -> "验证码错误或已过期".equals(text(login, R.id.tvLoginHintByShortMsg)));
        assertEquals("登录", text(login, R.id.tvLoginShortMsg));

        Host.onMain(() -> {
            // A number the server answers as disabled. After that failure the get-code button must
            // be clickable and carry its original label again.
            type(login, R.id.edt_login_phone_by_msg, "13800000004");
            login.findViewById(R.id.tvLoginGetCode).performClick();
        });
        Host.waitUntil("disabled driver hint", () -> "账号已被禁用".equals(text(login, R.id.tvLoginHintByShortMsg)));
        assertTrue("button free again after a failure", login.findViewById(R.id.tvLoginGetCode).isClickable());
        assertEquals("获取验证码", text(login, R.id.tvLoginGetCode));
    }

    // ------------------------------------------------------------------ password login

    @Test
    public void passwordLoginShowsTheFailureHintThenLogsIn() {
        NewLoginActivity login = loginScreen();
        Host.onMain(() -> {
            // Switching to password mode relabels the switch to the SMS option, which is checked
            // below.
            login.findViewById(R.id.tvLoginSwitch).performClick();
            type(login, R.id.edt_login_phone_by_pwd, LI);
            // A wrong password first: the server's hint must show and no login may happen.
            type(login, R.id.edt_login_pwd, "654321");
            login.findViewById(R.id.tvLoginPwd).performClick();
        });
        assertEquals("手机验证码登录", text(login, R.id.tvLoginSwitch));
        Host.waitUntil("wrong password hint", () -> "账号或密码错误".equals(text(login, R.id.tvLoginHintByPwd)));
        assertFalse(App.get().isLogin());

        Host.onMain(() -> {
            // The test expects the correct password padded with spaces to log in.
            type(login, R.id.edt_login_pwd, " 123456 ");
            login.findViewById(R.id.tvLoginPwd).performClick();
        });
        assertTrue(Host.next(login) instanceof MainActivity);
        assertEquals("李师傅", App.get().getUserInfo().getUsername());
    }

    @Test
    public void passwordLoginRefusals() {
        NewLoginActivity login = loginScreen();
        Host.onMain(() -> {
            login.findViewById(R.id.tvLoginSwitch).performClick();
            // Ten digits fail the local format check before any request is made.
            type(login, R.id.edt_login_phone_by_pwd, "1380000000");
            type(login, R.id.edt_login_pwd, "123456");
            login.findViewById(R.id.tvLoginPwd).performClick();
        });
        assertEquals("手机号格式不正确，请重新输入", text(login, R.id.tvLoginHintByPwd));
        Host.onMain(() -> {
            // A well-formed but unregistered number reaches the server, and its refusal shows in
            // the password hint.
            type(login, R.id.edt_login_phone_by_pwd, "13900000009");
            login.findViewById(R.id.tvLoginPwd).performClick();
        });
        Host.waitUntil("unknown user hint", () -> "用户不存在".equals(text(login, R.id.tvLoginHintByPwd)));
    }

    // ------------------------------------------------------------------ session expiry

    @Test
    public void aBadTokenAnswerSendsTheUserBackToLogin() {
        MainActivity main = Host.login(LI);
        // Lets the main screen's startup requests finish before the stored token is swapped.
        Host.settle(1000);
        // the server no longer knows the stored token
        UserUtils.getShard(App.get()).edit().putString("token", "expired-token").commit();
        // Any authenticated request now draws the session-expired answer. The receive-orders tab
        // only serves to trigger one.
        Host.onMain(() -> main.findViewById(R.id.tab_order_receive).performClick());
        Activity login = started(main, NewLoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK drops the activities below login, so back cannot return to the
        // main screen.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(App.get().isLogin());
        // The stored token is emptied, not just flagged.
        assertEquals("", UserUtils.getToken(App.get()));
        Host.waitUntil("bad token toast", () -> "登录已失效，请重新登录".equals(toast()));
    }

    // ------------------------------------------------------------------ helpers

    private static NewLoginActivity loginScreen() {
        // Accepts the agreement only when its dialog is shown, then returns whatever the splash
        // starts next, as the login screen.
        Host.server();
        Activity splash = Host.start(Host.launcher());
        Dialog agreement = Host.dialog();
        if (agreement != null) Host.onMain(() -> agreement.findViewById(R.id.txt_sure).performClick());
        return Host.next(splash);
    }

    /** The next activity of the given class the app asked for, skipping others it started meanwhile. */
    static <T extends Activity> T started(Activity from, Class<T> cls) {
        // Each poll drains the activity's queue of started intents. Intents for other classes are
        // consumed and dropped, so a later call will not see them.
        Intent[] found = new Intent[1];
        Host.waitUntil(cls.getSimpleName() + " started", () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The matched intent is actually launched, so the new activity goes through its lifecycle.
        return cls.cast(Host.start(found[0]));
    }

    /** What a new process does on start (App.onCreate → initLogin): forget the user in memory, read the stored one. */
    private static void restartProcess() throws Exception {
        // Clearing first makes the assertions that follow see only what initLogin reads from
        // storage.
        App.get().clearUserInfo();
        // initLogin is private, so it is reached by reflection and run on the main thread, as
        // App.onCreate would run it.
        Method init = App.class.getDeclaredMethod("initLogin");
        init.setAccessible(true);
        Host.onMain(() -> {
            try {
                init.invoke(App.get());
            } catch (ReflectiveOperationException e) {
                // The lambda cannot throw checked exceptions, so a reflection failure becomes an
                // AssertionError, which fails the test.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * setText fires the field's text watchers just as typing would, which is how the login
     * button's enabled state gets updated.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Prefers the text in the app's custom toast layout (tvToastContent). If the toast has no such
     * view, it falls back to the shadow's plain toast text.
     */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView();
        return v != null && v.findViewById(R.id.tvToastContent) != null
                ? ((TextView) v.findViewById(R.id.tvToastContent)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
