/*
 * Drives the app from its launcher intent to the main screen through Host. It starts the test
 * server, launches, accepts the agreement dialog, switches the login to password mode and logs in
 * with a driver from the server's data, then opens two tabs of the main screen and shoots each
 * step. Each Host.next takes the activity that the previous click started, so the steps have to
 * run in this order.
 */
package com.mibetra.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.login.NewLoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start: the app as its host starts it, from the launcher against the stand-in server. Agrees to
 * the agreement, logs in with a driver of the server's data, walks the main tabs, and writes a PNG of
 * each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void launcherToMainScreen() throws Exception {
        // The server is started before the launcher intent, so it is already running when the
        // first screens come up.
        Host.server();
        Activity splash = Host.start(Host.launcher());
        Dialog agreement = Host.dialog();
        assertNotNull("agreement dialog", agreement);
        Host.shot(splash, "01-splash");
        Host.onMain(() -> agreement.findViewById(R.id.txt_sure).performClick());

        NewLoginActivity login = Host.next(splash);
        Host.shot(login, "02-login");
        Host.onMain(() -> {
            // The switch brings up the password form, and the phone and password fields are filled
            // only after it.
            login.findViewById(R.id.tvLoginSwitch).performClick();
            ((EditText) login.findViewById(R.id.edt_login_phone_by_pwd)).setText("13800000002");
            ((EditText) login.findViewById(R.id.edt_login_pwd)).setText("123456");
        });
        // The short settle lets the switched form lay out before the shot.
        Host.settle(300);
        Host.shot(login, "03-login-password");
        Host.onMain(() -> login.findViewById(R.id.tvLoginPwd).performClick());

        MainActivity main = Host.next(login);
        // A longer settle gives the home tab time to load its data before the screenshot.
        Host.settle(2000);
        Host.shot(main, "04-main-home");
        Host.onMain(() -> main.findViewById(R.id.tab_order_receive).performClick());
        Host.settle(1500);
        Host.shot(main, "05-main-order-receive");
        Host.onMain(() -> main.findViewById(R.id.tab_mine).performClick());
        Host.settle(1500);
        Host.shot(main, "06-main-mine");
        // The name comes from the user info that App keeps after login, so it shows which driver
        // the phone number logged in as.
        assertEquals("李师傅", com.mibetra.tms.core.App.get().getUserInfo().getUsername());
    }
}
