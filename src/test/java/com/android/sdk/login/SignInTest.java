/*
 * Runs sign-in, registration, account storage and the saved-account drop-down through the portrait
 * LoginActivity against the platform whose URLs the SDK loads at start-up. open() requests the
 * screen through CzManager with a callback that records status and account, then waits until
 * LoginManager holds sdkInfo, since each request needs those URLs. reopen() clears the singletons
 * and the recorded callbacks to act as a new visit, while stored preferences and the account
 * database carry over. signedIn() waits in two stages because the sign-in threads report success
 * before they store the account.
 */
package com.android.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.sdk.testhost.Host;
import com.android.sdk.testhost.HostRunner;
import com.android.utils.UserInfoStore;
import com.android.yxcz.database.UserDao;
import com.android.yxcz.payload.KeyValuePair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The sign-in jobs, through the portrait sign-in screen against the platform's stand-in. */
@RunWith(HostRunner.class)
public class SignInTest {

    /**
     * Widget ids of the portrait sign-in and register panels that these tests click or type into.
     */
    static final int GUEST = 8781841, LOGIN = 8781842, REGISTER_LINK = 8781844;
    static final int ACCOUNT = 8781845, PASSWORD = 8781846, DROPDOWN = 8781847;
    static final int REGISTER_SUBMIT = 22, REGISTER_ACCOUNT = 24, REGISTER_PASSWORD = 25;

    /**
     * Each entry is the status and account from one callback; only reopen() clears it, so index 0
     * is always the first sign-in of the current visit.
     */
    private final List<Object[]> callbacks = new ArrayList<>();
    private Application app;
    private LoginActivity screen;

    @Before
    public void setUp() {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the sign-in screen as Run's button does and waits for the SDK start-up. */
    private LoginActivity open() {
        CzManager.getInstance(app, 8, 1, 777777, "YOUR_APP_KEY")
                .show(1, (status, account, uid) -> callbacks.add(new Object[] {status, account}));
        Intent intent = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Every later click needs sdkInfo, so opening fails outright if start-up does not load it
        // within the wait.
        assertTrue(Host.idleUntil(() -> LoginManager.getInstance(screen).sdkInfo != null));
        return screen;
    }

    /** Opens the sign-in screen again, as a later visit does. */
    private LoginActivity reopen() {
        // Host.setUp() drops the singletons but not the stored preferences or the account
        // database, so a stored guest or account carries over into the new visit.
        Host.setUp();
        callbacks.clear();
        return open();
    }

    /** Fills and submits the register panel. */
    private void register(String name, String password) {
        click(REGISTER_LINK);
        type(REGISTER_ACCOUNT, name);
        type(REGISTER_PASSWORD, password);
        click(REGISTER_SUBMIT);
    }

    private void click(int id) {
        screen.getWindow().getDecorView().findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((EditText) screen.getWindow().getDecorView().findViewById(id)).setText(text);
    }

    private static boolean toasted(String text) {
        return Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the success callback and the closing screen, then for the account to be stored. */
    private boolean signedIn() {
        // The && stops at the first false, so the thread wait only starts once the callback and
        // the finishing screen have been seen. Each wait has its own 10-second limit.
        return Host.idleUntil(() -> !callbacks.isEmpty() && screen.isFinishing())
                && Host.idleUntil(Host::signInThreadsEnded);
    }

    /**
     * nextInt(89999999) gives 0 to 89999998, so the number runs from 10000000 to 99999998 and
     * always has eight digits. The resulting twelve-character name fits the length rules checked
     * below and is random, so repeated runs do not hit a name that is already taken.
     */
    static String newName() {
        return "user" + (10000000 + new Random().nextInt(89999999));
    }

    @Test
    public void startUpSavesDeviceIdAndActivates() {
        open();
        LoginManager manager = LoginManager.getInstance(screen);
        assertTrue(manager.initialized);
        assertNotNull(UserInfoStore.getDeviceId(app));
        assertEquals(manager.deviceInfo.deviceId, UserInfoStore.getDeviceId(app));
        // The activation reply must supply a login URL on the platform's host and some register
        // URL.
        assertTrue(manager.sdkInfo.loginUrl.startsWith("https://sdkplatform.example"));
        assertNotNull(manager.sdkInfo.registerUrl);
    }

    @Test
    public void guestSignInRegistersThenLogsInAndOpensGiftList() {
        // through Run, whose listener opens the gift list
        Run run = Robolectric.buildActivity(Run.class).setup().get();
        ((ViewGroup) ((ViewGroup) run.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The screen is built from the intent Run started, so Run's callback is the one that runs
        // and opens the gift list after sign-in.
        screen = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(Host.idleUntil(() -> LoginManager.getInstance(screen).sdkInfo != null));

        // The first guest sign-in must create a guest, store it as the guest user and save a
        // non-zero session id.
        click(GUEST);
        assertTrue(toasted("登录成功"));
        assertTrue(screen.isFinishing());
        assertTrue(Host.idleUntil(Host::signInThreadsEnded));
        String guest = UserInfoStore.getGuser(app);
        assertNotNull(guest);
        assertNotEquals(0, UserInfoStore.getSessionId(app));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ListProActivity.class.getName(), next.getComponent().getClassName());

        // a second guest sign-in reuses the stored guest
        reopen();
        click(GUEST);
        assertTrue(signedIn());
        // The account given to the callback must equal the guest stored on the first visit, and
        // its status must be non-zero.
        assertEquals(guest, callbacks.get(0)[1]);
        assertNotEquals(0, callbacks.get(0)[0]);
    }

    @Test
    public void accountSignInChecksFieldsAndPasswordThenStoresAccount() {
        String name = newName();
        open();
        // Registering signs in at once, creating the account that the next visit signs in with.
        register(name, "secret1");
        assertTrue(signedIn());

        reopen();
        type(ACCOUNT, "");
        type(PASSWORD, "");
        click(LOGIN);
        assertTrue(toasted("请输入您的账号和密码"));

        type(ACCOUNT, name);
        // A wrong password of valid length passes the local checks, so the platform's refusal is
        // what toasts, and the screen stays open.
        type(PASSWORD, "wrong12");
        click(LOGIN);
        assertTrue(toasted("您输入的账号或密码错误"));
        assertFalse(screen.isFinishing());

        type(PASSWORD, "secret1");
        click(LOGIN);
        assertTrue(signedIn());
        assertEquals(name, UserInfoStore.getUser(app));
        assertEquals("secret1", UserInfoStore.getPassword(app));
        // findUser is given a pair with only the key set. The check on stored.getValue()
        // afterwards relies on it writing the saved password into that same pair, and size 1 means
        // the name is stored once.
        KeyValuePair stored = new KeyValuePair();
        stored.setKey(name);
        assertEquals(1, new UserDao(app).findUser(stored).size());
        assertEquals("secret1", stored.getValue());
    }

    @Test
    public void registrationChecksInputRulesAndTakenNames() {
        open();
        click(REGISTER_LINK);
        // Each row is account, password and expected toast. The toast is read right after the
        // click with no idling, so these checks must toast synchronously, before any request.
        String[][] rules = {
                {"", "", "请输入您的账号和密码"},
                {"", "secret1", "请输入您的账号"},
                {"someone", "", "请输入您的密码"},
                {"abc", "secret1", "账号和密码至少为6位"},
                {"someone", "abc", "账号和密码至少为6位"},
                {"someone_with_a_long_name", "secret1", "账号和密码不得超过20位"},
        };
        for (String[] rule : rules) {
            type(REGISTER_ACCOUNT, rule[0]);
            type(REGISTER_PASSWORD, rule[1]);
            click(REGISTER_SUBMIT);
            assertEquals(rule[0] + "/" + rule[1], rule[2], ShadowToast.getTextOfLatestToast());
        }

        String name = newName();
        register(name, "secret1");
        assertTrue(signedIn());
        assertEquals(name, callbacks.get(0)[1]);

        reopen();
        // The same name a second time must be refused as taken, and the screen stays open.
        register(name, "other12");
        assertTrue(toasted("账号已存在"));
        assertFalse(screen.isFinishing());
    }

    /** Stores two accounts, the second the newest, and opens the sign-in screen. */
    private UserDao openWithTwoAccounts() {
        // Inserted in this order, so second_user is the newer row and the drop-down is expected to
        // list it first.
        UserDao dao = new UserDao(app);
        for (String name : new String[] {"first_user", "second_user"}) {
            KeyValuePair user = new KeyValuePair();
            user.setKey(name);
            user.setValue(name + "_pw");
            dao.insertUser(user);
        }
        open();
        return dao;
    }

    @Test
    public void dropDownFillsFieldsAndDeletesAccounts() {
        UserDao dao = openWithTwoAccounts();
        click(DROPDOWN);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView list = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        // newest first
        list.getAdapter().getView(0, null, list).performClick();
        // This wait's result is not asserted; the field checks after it are what fail if the pick
        // did not apply.
        Host.idleUntil(() -> !popup.isShowing());
        assertEquals("second_user", ((EditText) screen.findViewById(ACCOUNT)).getText().toString());
        assertEquals("second_user_pw", ((EditText) screen.findViewById(PASSWORD)).getText().toString());

        click(DROPDOWN);
        PopupWindow again = shadowOf(app).getLatestPopupWindow();
        ListView list2 = (ListView) ((ViewGroup) again.getContentView()).getChildAt(0);
        // getView(1) builds a fresh row for the second entry, first_user, and 152 is the id
        // clicked to delete it.
        ViewGroup row = (ViewGroup) list2.getAdapter().getView(1, null, list2);
        row.findViewById(152).performClick();
        // The adapter count drops to one and the database keeps only second_user, so deleting a
        // row also removes the stored account.
        assertTrue(Host.idleUntil(() -> list2.getAdapter().getCount() == 1));
        assertEquals("second_user", list2.getAdapter().getItem(0));
        List<?> left = dao.getAllUsers();
        assertEquals(1, left.size());
        assertEquals("second_user", ((KeyValuePair) left.get(0)).getKey());
    }

    /** Deletes the newest account, then picks the one left from the same list. */
    private void deleteNewestThenPickTheOther() {
        openWithTwoAccounts();
        click(DROPDOWN);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView list = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        // The same list is reused after the delete, so position 0 must now map to first_user. The
        // row is rebuilt from the updated adapter before the click, which catches a pick that
        // still uses the positions from before the delete.
        list.getAdapter().getView(0, null, list).findViewById(152).performClick();
        assertTrue(Host.idleUntil(() -> list.getAdapter().getCount() == 1));
        list.getAdapter().getView(0, null, list).performClick();
        Host.idleUntil(() -> !popup.isShowing());
        assertEquals("first_user", ((EditText) screen.findViewById(ACCOUNT)).getText().toString());
        assertEquals("first_user_pw", ((EditText) screen.findViewById(PASSWORD)).getText().toString());
    }

    @Test
    public void dropDownPicksTheRightAccountAfterADelete() {
        deleteNewestThenPickTheOther();
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void tabletDropDownPicksTheRightAccountAfterADelete() {
        // Same route, with the tablet layout's drop-down.
        deleteNewestThenPickTheOther();
    }

    @Test
    public void guestPasswordSurvivesAnAccountSignIn() {
        open();
        click(GUEST);
        assertTrue(signedIn());
        String guest = UserInfoStore.getGuser(app);

        reopen();
        // A registration in between stores an account; the third visit then checks that guest
        // sign-in still works and returns the same guest.
        register(newName(), "secret1");
        assertTrue(signedIn());

        reopen();
        click(GUEST);
        assertTrue(signedIn());
        assertEquals(guest, callbacks.get(0)[1]);
    }

    @Test
    public void refusedGuestLoginToastsFailureAndKeepsScreen() {
        open();
        LoginManager manager = LoginManager.getInstance(screen);
        // Replaces guestUser with an account the platform does not know and calls guestLogin()
        // directly instead of using the button. The refusal must toast failure, keep the screen
        // and fire no callback.
        manager.guestUser = new com.android.yxcz.model.GuestAccount();
        manager.guestUser.loginAccount = "nobody_here";
        manager.guestUser.password = "nothing";
        manager.guestLogin();
        assertTrue(toasted("登录失败"));
        assertFalse(screen.isFinishing());
        assertTrue(callbacks.isEmpty());
    }

    @Test
    public void unreachablePlatformToastsNetworkError() {
        open();
        // Points the register URL at a local port; the test expects the request to fail to
        // connect, show the network toast and leave the screen open.
        LoginManager.getInstance(screen).sdkInfo.registerUrl = "http://127.0.0.1:9/game/register";
        register(newName(), "secret1");
        assertTrue(toasted("请检查当前网络..."));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void networkBackStartsTheSdkThroughTheService() {
        // Only the manager is created, with no screen, so the connectivity broadcast alone must
        // start CService.
        CzManager.getInstance(app, 8, 1, 777777, "YOUR_APP_KEY");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CService.class.getName(), service.getComponent().getClassName());

        // startCommand runs the service's start path, which must leave LoginManager initialized
        // with sdkInfo loaded, as opening the screen does.
        Robolectric.buildService(CService.class, service).create().startCommand(0, 1);
        assertTrue(Host.idleUntil(() -> LoginManager.getInstance(app).sdkInfo != null));
        assertTrue(LoginManager.getInstance(app).initialized);
    }
}
