/*
 * Drives the channel's SdkAdapter and UserAdapter the way the QuickSDK host would, with every
 * notifier recording what it hears into one shared list, and checks init, login, account switch,
 * logout, exit and role info. Before each test, setUp resets the host, puts fresh adapter objects
 * into their singletons, registers new notifiers and configures ids 8, 1 and 777777 in portrait.
 * Login needs init first. The sign-in screen is built by hand from the intent the game started,
 * and the test idles the host until background sign-in work has finished.
 */
package com.quicksdk.apiadapter.youxichengzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.sdk.login.LoginActivity;
import com.android.sdk.login.LoginListener;
import com.android.sdk.testhost.Host;
import com.android.sdk.testhost.HostRunner;
import com.android.utils.UserInfoStore;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The channel adapter as QuickSDK's stand-in calls it. */
@RunWith(HostRunner.class)
public class AdapterTest {

    /**
     * Shared by every Notifiers instance; entries read "<name> <event>" in the order the adapters
     * call them, so assertions check the sequence as well as the content.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Every user passed to onSuccess(UserInfo), in the order received.
     */
    private final List<UserInfo> users = new ArrayList<>();
    private Activity game;

    /** Records what the notifiers hear. */
    private class Notifiers implements InitNotifier, SwitchAccountNotifier, LogoutNotifier, ExitNotifier {
        private final String name;

        Notifiers(String name) {
            this.name = name;
        }

        public void onSuccess() {
            heard.add(name + " success");
        }

        /**
         * Serves both the login and switch notifiers, because SwitchAccountNotifier extends
         * LoginNotifier.
         */
        public void onSuccess(UserInfo user) {
            heard.add(name + " user");
            users.add(user);
        }

        public void onCancel() {
            heard.add(name + " cancel");
        }

        public void onFailed(String message, String trace) {
            heard.add(name + " failed");
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // Each adapter keeps its singleton in the static instance field of a nested AdapterHolder;
        // writing a new object there gives each test an adapter with no state from an earlier
        // test.
        ReflectionHelpers.setStaticField(Class.forName(SdkAdapter.class.getName() + "$AdapterHolder"), "instance", new SdkAdapter());
        ReflectionHelpers.setStaticField(Class.forName(UserAdapter.class.getName() + "$AdapterHolder"), "instance", new UserAdapter());
        QuickSDK.getInstance().setInitNotifier(new Notifiers("init")).setLoginNotifier(new Notifiers("login"))
                .setSwitchAccountNotifier(new Notifiers("switch")).setLogoutNotifier(new Notifiers("logout"))
                .setExitNotifier(new Notifiers("exit"));
        // Defaults for every test; a test that needs other values calls configure again and then
        // calls init again.
        configure("8", "1", "777777", "portrait");
        // A plain started Activity plays the game that hosts the adapters.
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void configure(String gameId, String packageId, String channelId, String orientation) {
        AppConfig config = AppConfig.getInstance();
        config.setConfigValue("game_id", gameId);
        config.setConfigValue("package_id", packageId);
        config.setConfigValue("channel_id", channelId);
        config.setConfigValue("screenOrientation", orientation);
    }

    @Test
    public void initSavesIdsAndSignKeyOrReportsFailure() {
        // With all four values valid, init reports success, creates the SDK and stores the three
        // ids parsed as ints, plus the sign key.
        SdkAdapter.getInstance().init(game);
        assertEquals(List.of("init success"), heard);
        assertNotNull(SdkAdapter.getInstance().getSdk());
        assertEquals(8, UserInfoStore.getGameId(game));
        assertEquals(1, UserInfoStore.getPackageId(game));
        assertEquals(777777, UserInfoStore.getChannelId(game));
        assertEquals("YOUR_APP_KEY", UserInfoStore.getSignKey(game));

        // A missing package id, or a channel id that is not a number, makes init report failure
        // without an exception reaching the test.
        configure("8", null, "777777", "portrait");
        SdkAdapter.getInstance().init(game);
        configure("8", "1", "channel", "portrait");
        SdkAdapter.getInstance().init(game);
        assertEquals(List.of("init success", "init failed", "init failed"), heard);
    }

    /**
     * Takes the game's next started intent, checks that it targets LoginActivity with the expected
     * mode extra, builds the activity from it, and idles until its LoginManager is initialized.
     */
    private LoginActivity signInScreen(int mode) {
        Intent intent = shadowOf(game.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(mode, intent.getIntExtra("mode", 0));
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertTrue(Host.idleUntil(() -> com.android.sdk.login.LoginManager.getInstance(screen).initialized));
        return screen;
    }

    @Test
    public void loginOpensSignInInConfiguredOrientationAndHandsOverTheUser() {
        UserAdapter.getInstance().login(game);
        // Init has not run yet in this test, so login reports failure.
        assertEquals(List.of("login failed"), heard);

        // With landscape configured, the first init of this test succeeds, and login then starts
        // the screen with mode 2.
        configure("8", "1", "777777", "landscape");
        SdkAdapter.getInstance().init(game);
        UserAdapter.getInstance().login(game);
        LoginActivity screen = signInScreen(2);
        // Clicking the view with id 8781841 starts the guest sign-in.
        screen.findViewById(8781841).performClick();
        // Sign-in finishes asynchronously, so the test idles first until the user is delivered and
        // then until the sign-in threads end.
        assertTrue(Host.idleUntil(() -> users.size() == 1));
        assertTrue(Host.idleUntil(Host::signInThreadsEnded));
        assertEquals(List.of("login failed", "init success", "login user"), heard);
        // The delivered UID is the guser saved in the store, and getUserInfo returns that same
        // object.
        assertEquals(UserInfoStore.getGuser(game), users.get(0).getUID());
        assertSame(users.get(0), UserAdapter.getInstance().getUserInfo(game));

        // a sign-in that hands over no session is a failure
        LoginListener listener = ReflectionHelpers.getField(com.android.sdk.login.LoginManager.getInstance(screen), "listener");
        listener.login_msg(0, "someone", null);
        assertEquals(List.of("login failed", "init success", "login user", "login failed"), heard);
    }

    @Test
    public void switchLogoutExitAndRoleInfo() {
        UserAdapter adapter = UserAdapter.getInstance();
        // switchAccountSuccessed reports a user with the given uid to the switch notifier and
        // makes that object the current user.
        adapter.switchAccountSuccessed(game, "uid2", "name2", "token2");
        assertEquals("uid2", users.get(0).getUID());
        assertSame(users.get(0), adapter.getUserInfo(game));
        // After logout, getUserInfo returns null.
        adapter.logout(game);
        assertNull(adapter.getUserInfo(game));
        SdkAdapter.getInstance().exit(game);
        GameRoleInfo role = new GameRoleInfo();
        // setGameRoleInfo stores the role object itself in CheckGameRoleInfo's static gameRoleInfo
        // field.
        adapter.setGameRoleInfo(game, role, true);
        assertSame(role, ReflectionHelpers.getStaticField(CheckGameRoleInfo.class, "gameRoleInfo"));
        // Role info adds nothing to the list, so the recorded events end with exit.
        assertEquals(List.of("switch user", "logout success", "exit success"), heard);
    }
}
