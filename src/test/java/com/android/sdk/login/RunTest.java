/*
 * Checks that the first button of the demo Run activity starts LoginActivity in mode 1 and that
 * the screen built from that intent shows its login panel. The button is found by position, as the
 * first child of the first view in the content frame.
 */
package com.android.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.sdk.testhost.Host;
import com.android.sdk.testhost.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class RunTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void buttonOpensSignInScreenInPortraitMode() {
        Run run = Robolectric.buildActivity(Run.class).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) run.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) content.getChildAt(0)).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing mode extra fails instead of passing as 1.
        assertEquals(1, started.getIntExtra("mode", 0));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        View panel = login.getWindow().getDecorView().findViewWithTag("login");
        assertNotNull(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull(panel.findViewById(0x00860015));
    }
}
