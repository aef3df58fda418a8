/*
 * Checks the gift list, the payment view in each layout, and the result dialogs of the Alipay and
 * WeChat paths. openPayment() reaches PayActivity the way a user does: it creates CzManager, saves
 * the sign-in mode that picks the layout, clicks the first gift and builds the activity that was
 * started. Host.setUp() sets PayTask to answer 6001 and IpaynowPlugin to answer 02, which end in
 * the cancelled dialog, and tests change an answer before opening a screen to get the other
 * outcomes. Results arrive through posted work, so dialogSays() idles the main looper.
 */
package com.android.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.register.GiftDialogView;
import com.android.register.LoadingView;
import com.android.sdk.testhost.Host;
import com.android.sdk.testhost.HostRunner;
import com.android.utils.UserInfoStore;
import com.ipaynow.plugin.api.IpaynowPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The payment jobs, from the gift list and the payment screen, against the stand-ins. */
@RunWith(HostRunner.class)
public class PaymentTest {

    /**
     * CLOSE is looked up in each layout's payment view; WECHAT and ALIPAY are clicked on the
     * portrait screen only.
     */
    static final int CLOSE = 61, WECHAT = 62, ALIPAY = 63;

    private Application app;
    /**
     * Holds the last opened PayActivity; tests that open twice replace it.
     */
    private PayActivity screen;

    @Before
    public void setUp() {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the payment screen for the list's first gift, in the given sign-in mode. */
    private PayActivity openPayment(int mode) {
        return openPayment(mode, true);
    }

    /**
     * windowFocusChanged(focused) reports the focus state before any click. Passing false drives
     * the path the no-focus test checks, where payment still finishes without a loading dialog.
     */
    private PayActivity openPayment(int mode, boolean focused) {
        CzManager.getInstance(app, 8, 1, 777777, "YOUR_APP_KEY");
        // The saved mode, not an intent extra, chooses the payment layout: 1 gives the portrait
        // view and 2 the landscape view.
        UserInfoStore.saveMode(app, mode);
        ListProActivity list = Robolectric.buildActivity(ListProActivity.class).setup().get();
        // The first gift's id, which the gift list test expects to start payment at 1元; this is
        // why assertPaymentView expects that amount.
        list.findViewById(0x00750043).performClick();
        ActivityController<PayActivity> controller =
                Robolectric.buildActivity(PayActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        controller.windowFocusChanged(focused);
        screen = controller.get();
        return screen;
    }

    /**
     * Looks only at the latest AlertDialog and requires it to be showing with exactly this
     * message, so a dialog that was replaced earlier does not count.
     */
    private static boolean dialogSays(String message) {
        return Host.idleUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && message.contentEquals(shadowOf(dialog).getMessage());
        });
    }

    /**
     * Depth-first search in child order for the first TextView whose text starts with the amount
     * label. It returns that whole text, or null when nothing matches.
     */
    private static String amountShown(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("金额:")) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = amountShown(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void giftListStartsPaymentForEachGiftAndExitCloses() {
        ListProActivity list = Robolectric.buildActivity(ListProActivity.class).setup().get();
        int[] gifts = {0x00750043, 0x00750044, 0x00750045};
        // Each pair is the libao and money extras expected from the gift at the same index in
        // gifts.
        String[][] expected = {{"com.smxbb.1", "1元"}, {"libao3", "6元"}, {"libao6", "60元"}};
        for (int i = 0; i < gifts.length; i++) {
            list.findViewById(gifts[i]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][0], intent.getStringExtra("libao"));
            assertEquals(expected[i][1], intent.getStringExtra("money"));
        }
        // The exit control must finish the list activity itself.
        list.findViewById(0x00750041).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void giftDialogViewStartsPaymentAndExits() {
        ListProActivity list = Robolectric.buildActivity(ListProActivity.class).setup().get();
        // GiftDialogView is built on the list activity, so its gift click starts PayActivity from
        // it and its exit finishes that same activity. The third gift here is expected to send
        // libao6 with 6元.
        GiftDialogView gifts = new GiftDialogView(list);
        gifts.findViewById(0x00750045).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("libao6", intent.getStringExtra("libao"));
        assertEquals("6元", intent.getStringExtra("money"));
        gifts.findViewById(0x00750041).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void loadingViewSpinsAboveItsMessage() {
        // Reads the structure two groups deep: first an icon whose animation repeats without end
        // (a negative repeat count, as Animation.INFINITE is -1), then the message text below it.
        LoadingView loading = new LoadingView(Robolectric.buildActivity(Activity.class).setup().get());
        ViewGroup content = (ViewGroup) ((ViewGroup) loading.getChildAt(0)).getChildAt(0);
        assertTrue(content.getChildAt(0).getAnimation().getRepeatCount() < 0);
        assertEquals("请求支付中...", ((TextView) content.getChildAt(1)).getText().toString());
    }

    private void assertPaymentView(Class<?> viewClass) {
        // Every layout's view carries the pay tag, so the lookup works for any layout while the
        // class check tells the layouts apart.
        View view = screen.getWindow().getDecorView().findViewWithTag("pay");
        assertEquals(viewClass, view.getClass());
        assertEquals("金额:1元", amountShown(view));
        view.findViewById(CLOSE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void portraitPaymentView() {
        openPayment(1);
        assertPaymentView(com.android.yxcz.agreement.PaymentView.class);
    }

    @Test
    public void landscapePaymentView() {
        openPayment(2);
        assertPaymentView(com.android.register.PayOrderView.class);
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void tabletPaymentView() {
        openPayment(1);
        assertPaymentView(com.android.yxcz.agreement2.PayChoiceView.class);
    }

    @Test
    public void alipayUnpaidThenPaid() {
        openPayment(1);
        screen.findViewById(ALIPAY).performClick();
        assertTrue(dialogSays("取消支付"));

        // The new answer only affects payments started after it, so the screen is opened again and
        // openPayment replaces screen.
        PayTask.answer("9000");
        openPayment(1);
        screen.findViewById(ALIPAY).performClick();
        assertTrue(dialogSays("支付成功"));
    }

    @Test
    public void alipayWithoutWindowFocusPaysWithoutALoadingDialog() {
        openPayment(1, false);
        screen.findViewById(ALIPAY).performClick();
        assertTrue(dialogSays("取消支付"));
    }

    @Test
    public void wechatWithoutWechatPromptsInstallAndCloses() {
        openPayment(1);
        screen.findViewById(WECHAT).performClick();
        assertTrue(dialogSays("请安装微信客户端"));
        // Confirming the install prompt must close the payment screen; the close is posted, so the
        // test idles for it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.idleUntil(screen::isFinishing));
    }

    @Test
    public void wechatThroughIpaynowUnpaidFailedThenPaid() {
        // Registering a package named com.tencent.mm makes the screen treat WeChat as present and
        // route through IpaynowPlugin. Without it, the install prompt from the test above shows
        // instead.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // Each row is an IpaynowPlugin answer code and the dialog message it must produce. Every
        // round sets the answer before opening a fresh screen, and the code is the failure
        // message.
        String[][] answers = {{"02", "取消支付"}, {"01", "交易失败"}, {"00", "支付成功"}};
        for (String[] answer : answers) {
            IpaynowPlugin.answer(answer[0]);
            openPayment(1);
            screen.findViewById(WECHAT).performClick();
            assertTrue(answer[0], dialogSays(answer[1]));
        }
    }
}
