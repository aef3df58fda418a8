package com.android.sdk.testhost;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.ipaynow.plugin.api.IpaynowPlugin;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * The host's side of the tests and the demo: a device on Wi-Fi, fresh SDK singletons, a main
 * looper that runs what the background requests post, and billing stand-ins that answer unpaid.
 */
public final class Host {

    private static final String[][] SINGLETONS = {
            {"com.android.sdk.login.CzManager", "instance"},
            {"com.android.sdk.login.LoginManager", "instance"},
            {"com.android.sdk.login.LoginManager2", "instance"},
            {"com.android.yxcz.api.ServerApiImpl", "instance"},
            {"com.android.game.paymanager.PayLauncher", "instance"},
            {"com.android.game.paymanager.ReqPayManager", "instance"},
            {"com.android.game.mpay.weixin.WeixinPayManager", "instance"},
    };

    /** Puts the device on Wi-Fi, forgets the SDK singletons of earlier tests, pays nothing. */
    public static void setUp() {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        PayTask.answer("6001");
        IpaynowPlugin.answer("02");
        for (String[] singleton : SINGLETONS) {
            try {
                ReflectionHelpers.setStaticField(Class.forName(singleton[0]), singleton[1], null);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * True once no sign-in thread is alive. They post success to the main thread before they store
     * the account, so a test that reads what they store waits for this first.
     */
    public static boolean signInThreadsEnded() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getClass().getName();
            if (thread.isAlive() && (name.endsWith(".UserLoginThread") || name.endsWith(".GuestLoginThread"))) {
                return false;
            }
        }
        return true;
    }

    /** Runs the main looper until the condition holds; false when it does not within 10 seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
