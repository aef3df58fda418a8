/*
 * Walks the sign-in screen in each layout mode through its four tagged panels, checking which one
 * is visible after each link, then checks the register panel's password toggle and the
 * hold-to-show password field. open() asks CzManager to show a mode and builds LoginActivity from
 * the intent that show() started, so it relies on Host.setUp() having cleared the singletons
 * first. click() and assertShown() find panels by tag in the decor view, so the same route works
 * on whichever panel classes the mode chose.
 */
package com.android.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.register.PasswordEditText;
import com.android.sdk.testhost.Host;
import com.android.sdk.testhost.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The sign-in screen's panels and their back links, and the register panel's password toggle, in
 * each mode's own panel classes.
 */
@RunWith(HostRunner.class)
public class PanelsTest {

    /**
     * Kept alongside screen so the recreate test can rebuild the same activity and then fetch the
     * new instance.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity screen;

    @Before
    public void setUp() {
        Host.setUp();
    }

    /**
     * Mode 1 and mode 2 give the portrait and landscape panel classes below, and mode 1 with the
     * xlarge qualifier gives the tablet ones. The callback is null because these tests only look
     * at views.
     */
    private void open(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        CzManager.getInstance(app, 8, 1, 777777, "YOUR_APP_KEY").show(mode, null);
        controller = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        screen = controller.get();
    }

    /**
     * Clicks the id inside the last visible tagged panel, so an id that repeats across panels
     * resolves to the one on screen. If no panel is visible, shown stays null and the click throws
     * a NullPointerException.
     */
    private void click(int id) {
        View shown = null;
        for (String tag : new String[] {"login", "register", "cus", "protocol"}) {
            View panel = screen.getWindow().getDecorView().findViewWithTag(tag);
            if (panel != null && panel.getVisibility() == View.VISIBLE) {
                shown = panel;
            }
        }
        shown.findViewById(id).performClick();
    }

    /**
     * Passes only when the named panel is visible and each of the other three is absent or hidden.
     * The tag is the assertion message, so a failure names the panel that was wrong.
     */
    private void assertShown(String tag) {
        for (String other : new String[] {"login", "register", "cus", "protocol"}) {
            View panel = screen.getWindow().getDecorView().findViewWithTag(other);
            boolean visible = panel != null && panel.getVisibility() == View.VISIBLE;
            assertEquals(other, other.equals(tag), visible);
        }
    }

    /**
     * Follows one fixed route: login to cus and back, login to register, register to protocol and
     * back, two toggle presses, then back to login. Every step asserts the visible panel, so a
     * link that opens the wrong panel fails at that step.
     */
    private void walkPanels(Class<?> loginPanel) {
        assertShown("login");
        assertEquals(loginPanel, screen.getWindow().getDecorView().findViewWithTag("login").getClass());
        click(0x00860013);
        assertShown("cus");
        click(31);
        assertShown("login");
        click(0x00860014);
        assertShown("register");
        click(23);
        assertShown("protocol");
        click(51);
        assertShown("register");

        // The field is fetched once, so both toggle presses are checked on the same EditText: the
        // first shows the text, the second hides it again.
        EditText password = screen.getWindow().getDecorView().findViewWithTag("register").findViewById(25);
        click(27);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(27);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Back from register must land on login, not on protocol, which was the panel visited just
        // before.
        click(21);
        assertShown("login");
    }

    @Test
    public void portraitPanels() {
        open(1);
        walkPanels(com.android.yxcz.agreement.LoginView.class);
    }

    @Test
    public void landscapePanels() {
        open(2);
        walkPanels(com.android.register.LoginView.class);
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void tabletPanels() {
        open(1);
        walkPanels(com.android.yxcz.agreement2.LoginView.class);
    }

    @Test
    public void recreatedScreenKeepsItsPanelAndCanGoBack() {
        open(1);
        click(0x00860014);
        // recreate() makes a new activity, so screen is reassigned before any lookup. The register
        // panel still showing means the chosen panel survives the recreate.
        controller.recreate();
        screen = controller.get();
        assertShown("register");
        click(21);
        assertShown("login");
    }

    @Test
    public void passwordFieldShowsTextWhileItsIconIsHeld() {
        // built as a layout inflater builds it
        PasswordEditText field = new PasswordEditText(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // A 600 by 100 layout gives the touch coordinates meaning. The icon sits in the right
        // compound padding, so x = 600 minus half that padding hits its middle (40 pixels of
        // padding gives 580), and y = 50 is the vertical middle.
        field.layout(0, 0, 600, 100);
        int onIcon = 600 - field.getCompoundPaddingRight() / 2;
        // Only ACTION_DOWN is sent, so the text must show while the press is held, not only on
        // release.
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, onIcon, 50, 0));
        assertTrue(field.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // a cancelled press (a parent took the gesture) hides the text again, as a release does
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, onIcon, 50, 0));
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
