/*
 * Tests how PayManager, AlipayManager, WeixinPayManager and IpaynowPayment turn bad input and
 * payment answers into callback outcomes, under Robolectric with the test host. A shared
 * PayCallback appends each outcome to results as a string, so one assertEquals checks a whole
 * sequence of calls. The asynchronous Alipay paths are awaited with Host.idleUntil.
 */
package com.android.game.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.alipay.sdk.app.PayTask;
import com.android.game.mpay.alipay.AlipayManager;
import com.android.game.mpay.ipaynow.IpaynowPayment;
import com.android.game.mpay.weixin.WeixinPayManager;
import com.android.sdk.testhost.Host;
import com.android.sdk.testhost.HostRunner;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The public pay calls and the result rules the payment screens rest on. */
@RunWith(HostRunner.class)
public class PayCallsTest {

    /**
     * A complete set of WeChat pay fields. Broken inputs are derived from it by deleting the sign
     * entry.
     */
    private static final String WX = "{\"appId\":\"wx1\",\"partnerId\":\"p\",\"prepayId\":\"pp\",\"nonceStr\":\"n\","
            + "\"timeStamp\":\"1\",\"sign\":\"s\",\"out_trade_no\":\"o1\"}";

    private final List<String> results = new ArrayList<>();
    /**
     * Failures record only their code, so "failure 2" matches any message.
     */
    private final PayCallback callback = new PayCallback() {
        public void onSuccess() {
            results.add("success");
        }

        public void onFailure(int code, String message) {
            results.add("failure " + code);
        }

        public void onCancel() {
            results.add("cancel");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // Runs before building the Activity for each test.
        Host.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void parameterChecksRejectWithTheirCodes() {
        PayManager manager = PayManager.create(activity);
        // A missing sign, text that is not JSON, null, and an empty sign passed through
        // payWeixinParams all report code 2. A null Alipay order reports code 7.
        manager.pay(PayType.WXPAY, WX.replace("\"sign\":\"s\",", ""), callback);
        manager.pay(PayType.WXPAY, "not json", callback);
        manager.pay(PayType.WXPAY, null, callback);
        manager.payWeixinParams("wx1", "p", "pp", "n", "1", "", "o1", callback);
        manager.pay(PayType.ALIPAY, null, callback);
        assertEquals(List.of("failure 2", "failure 2", "failure 2", "failure 2", "failure 7"), results);
    }

    @Test
    public void wechatPayNeedsWechatThenReportsItsAnswer() {
        // The shadow package manager starts without com.tencent.mm, so this call reports code 1.
        PayManager.create(activity).pay(PayType.WXPAY, WX, callback);
        assertEquals(List.of("failure 1"), results);

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        // After WeChat is installed, each answer follows a fresh payWeixinParams call: 0 gives
        // success, -2 gives cancel and -1 gives failure 3.
        int[] answers = {0, -2, -1};
        for (int answer : answers) {
            PayManager.create(activity).payWeixinParams("wx1", "p", "pp", "n", "1", "s", "o1", callback);
            WeixinPayManager.create(activity).notifyResult(answer, "error");
        }
        assertEquals(List.of("failure 1", "success", "cancel", "failure 3"), results);
    }

    @Test
    public void alipayResultCodes() {
        // Each pair is an Alipay result code and the single outcome expected for it.
        String[][] codes = {{"8000", "failure 4"}, {"6001", "cancel"}, {"6002", "failure 2"},
                {"4000", "failure 1"}, {"1234", "failure 6"}, {"9000", "failure 1"}};
        for (String[] code : codes) {
            // Cleared for each code, so get(0) is that code's outcome.
            results.clear();
            PayTask.answer(code[0]);
            // 9000 queries the platform, which does not know this order
            AlipayManager.create(activity).pay("out_trade_no=none&subject=x", callback);
            // The outcome arrives asynchronously, so the loop waits for the first entry. code[0]
            // labels a failing case.
            assertTrue(code[0], Host.idleUntil(() -> !results.isEmpty()));
            assertEquals(code[0], code[1], results.get(0));
        }
    }

    @Test
    public void alipayQueryReportsThePlatformsAnswer() {
        PayTask.answer("6001");
        AlipayManager manager = AlipayManager.create(activity);
        manager.pay("out_trade_no=unknown1&subject=x", callback);
        assertTrue(Host.idleUntil(() -> !results.isEmpty()));
        // After the cancel, queryOrder(1) asks the platform about unknown1 and adds failure 1 as a
        // second entry.
        manager.queryOrder(1);
        assertTrue(Host.idleUntil(() -> results.size() == 2));
        assertEquals(List.of("cancel", "failure 1"), results);
    }

    @Test
    public void ipaynowUnknownStateShowsNothing() {
        ResponseParams params = new ResponseParams();
        params.respCode = "03";
        params.respMsg = "pending";
        new IpaynowPayment(activity).onIpaynowTransResult(params);
        // The same params object is reused with a second code, and neither 03 nor 99 may open a
        // dialog.
        params.respCode = "99";
        new IpaynowPayment(activity).onIpaynowTransResult(params);
        // Called for its idling only. The condition is already true, so the returned value is not
        // checked.
        Host.idleUntil(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
