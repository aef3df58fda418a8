/*
 * Runs the whole channel flow once and prints what happens, with no asserts: it configures
 * landscape ids, registers printing notifiers, inits, signs in with the guest button on the
 * sign-in screen, then logs out and exits. Unlike AdapterTest it does not replace the adapters'
 * singletons and does not check whether idling succeeded. If the user never arrives, the
 * getUserInfo print throws a NullPointerException.
 */
package com.quicksdk.apiadapter.youxichengzi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.android.sdk.login.LoginActivity;
import com.android.sdk.login.LoginManager;
import com.android.sdk.testhost.Host;
import com.android.sdk.testhost.HostRunner;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Does QuickSDK's part for the channel adapter, with QuickSDK's stand-in: configures it, registers
 * notifiers that print what they hear, and calls the adapters; the player signs in as a guest.
 * Run with: mvn test -Dtest=QuickSdkExample
 */
@RunWith(HostRunner.class)
public class QuickSdkExample {

    /**
     * Prints each event as "<name>: <event>"; onSuccess(UserInfo) serves both login and switch
     * account, and a failure prints only the message, not the trace.
     */
    static class Printer implements InitNotifier, SwitchAccountNotifier, LogoutNotifier, ExitNotifier {
        private final String name;

        Printer(String name) {
            this.name = name;
        }

        public void onSuccess() {
            System.out.println(name + ": success");
        }

        public void onSuccess(UserInfo user) {
            System.out.println(name + ": user " + user.getUID());
        }

        public void onCancel() {
            System.out.println(name + ": cancelled");
        }

        public void onFailed(String message, String trace) {
            System.out.println(name + ": failed " + message);
        }
    }

    @Test
    public void run() {
        Host.setUp();
        AppConfig config = AppConfig.getInstance();
        config.setConfigValue("game_id", "8");
        config.setConfigValue("package_id", "1");
        config.setConfigValue("channel_id", "777777");
        config.setConfigValue("screenOrientation", "landscape");
        QuickSDK.getInstance().setInitNotifier(new Printer("init")).setLoginNotifier(new Printer("login"))
                .setSwitchAccountNotifier(new Printer("switch account")).setLogoutNotifier(new Printer("logout"))
                .setExitNotifier(new Printer("exit"));
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        // Login must come after init. It only records a started LoginActivity intent, because
        // Robolectric does not launch started activities, so the screen is built from that intent.
        SdkAdapter.getInstance().init(game);
        UserAdapter.getInstance().login(game);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(game.getApplication()).getNextStartedActivity()).setup().get();
        // The idle result is ignored; the wait only gives the background sign-in work time to
        // finish.
        Host.idleUntil(() -> LoginManager.getInstance(screen).initialized);
        screen.findViewById(8781841).performClick(); // the player's guest sign-in
        Host.idleUntil(() -> UserAdapter.getInstance().getUserInfo(game) != null);
        System.out.println("getUserInfo: " + UserAdapter.getInstance().getUserInfo(game).getUID());
        UserAdapter.getInstance().logout(game);
        SdkAdapter.getInstance().exit(game);
    }
}
