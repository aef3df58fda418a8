package com.android.sdk.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.android.sdk.testhost.Host;
import com.android.sdk.testhost.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The demo's start: launches Run on a phone under Robolectric, with the platform's stand-in
 * answering, writes a screenshot of it, presses its button and writes one of the sign-in screen
 * that opens over it. Run with: mvn test -Dtest=DemoStart
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DemoStart {

    @Test
    public void start() throws Exception {
        Host.setUp();
        Run run = Robolectric.buildActivity(Run.class).setup().get();
        Bitmap runShot = screenshot(run, null);
        File runFile = write(runShot, "run.png");

        ViewGroup content = (ViewGroup) ((ViewGroup) run.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        boolean started = Host.idleUntil(() -> LoginManager.getInstance(login).sdkInfo != null);
        File loginFile = write(screenshot(login, runShot), "sign-in.png");

        System.out.println("SDK start-up against the platform: " + (started ? "done" : "not done"));
        System.out.println("Run screen:     " + runFile.getAbsolutePath());
        System.out.println("Sign-in screen: " + loginFile.getAbsolutePath());
    }

    /** Draws the activity's window, over what lies behind it when that is given. */
    private static Bitmap screenshot(Activity activity, Bitmap behind) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = behind == null
                ? Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)
                : behind.copy(Bitmap.Config.ARGB_8888, true);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static File write(Bitmap bitmap, String name) throws Exception {
        File file = new File("target/demo", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
