/*
 * Drives the payment flows. Each create method shows a LoadingDialog when the hosting Activity has
 * window focus, starts a timeout task when com.alipay.sdk.f.c.a returns false, and starts a worker
 * that stores a server response in payOrder, orderInfo or tradeInfo and posts a code to handler.
 * PayHandler then calls launchOrderPay, launchSdkPay or startMpay, which start the payment SDK and
 * dismiss the dialog, while queryOrder ends in a success or failure dialog. The handler is created
 * with the object, so the controller must be built on a thread with a Looper.
 */
package com.android.yxcz.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.game.mpay.ipaynow.IpaynowPayment;
import com.android.game.pay.PayClient;
import com.android.yxcz.net.message.QueryResponse;
import com.android.yxcz.net.message.SignDataResponse;
import com.android.yxcz.net.message.WechatPrepayResponse;
import com.android.register.LoadingDialog;

/**
 * Fields are package-private so the tasks and PayHandler write and read them directly; every
 * create call overwrites loadingDialog and one response field, so overlapping calls share those
 * slots.
 */
public class PayController
{
    /**
     * Also used as the log tag by QueryOrderTask.
     */
    static final String TAG = PayController.class.getSimpleName();
    /** 上下文. */
    Context context;
    /** 下单返回数据. */
    QueryResponse payOrder;
    /** 微信下单返回数据. */
    WechatPrepayResponse orderInfo;
    /** 签名下单返回数据. */
    SignDataResponse tradeInfo;
    /** 加载对话框. */
    LoadingDialog loadingDialog = null;
    /** 支付sdk实例. */
    private IpaynowPayment mpayClient;
    /** 下单结果处理handler. */
    public Handler handler = new PayHandler(this);
    private static final int STATE_IDLE = 0;
    private static final int STATE_BUSY = 1;

    /**
     * 功能描述：构造函数.
     * 
     * @param context 活动上下文
     */
    public PayController(Context context)
    {
        this.context = context;
        // One payment client per controller; startMpay calls init before every pay.
        mpayClient = new IpaynowPayment(this.context);
    }

    /**
     * 功能描述：创建订单并调用SDK支付.
     * 
     * @param width 对话框宽度
     * @param height 对话框高度
     */
    private void startPayFlow(final String mcode, final String gcid, final String gname, final String grid,
            final int glv, final String clientOrderNumber, final String extra, final int width, final int height)
    {
        // The cast throws ClassCastException if context is not an Activity.
        Log.i(TAG, "当前所依附的activity " + ((Activity) context).hasWindowFocus());
        // 创建支付对话框
        if (((Activity) context).hasWindowFocus())
        {
            Log.i(TAG, "_");
            // Without window focus no dialog is created and loadingDialog keeps whatever it held
            // before, which may be none.
            loadingDialog = new LoadingDialog(context, width, height);
            loadingDialog.startSpinner();
            loadingDialog.show();
        }
        // 如果网络不通，则创建定时线程3秒后消失
        if (!com.alipay.sdk.f.c.a(this.context))
        {
            // The timeout thread runs alongside the order thread and neither waits for the other,
            // so message 4 and the order result may arrive in either order.
            ProgressTimeoutTask timeoutTask = new ProgressTimeoutTask(this);
            new Thread(timeoutTask).start();
        }
        // 创建订单
        CreateOrderThread createOrderThread = new CreateOrderThread(this, mcode, gcid, gname, glv,
                grid, extra, clientOrderNumber);
        createOrderThread.start();
    }

    /**
     * 功能描述：启动支付sdk支付已生成的订单.
     */
    public final void launchOrderPay()
    {
        PayClient payClient = PayClient.getInstance((Activity) context);
        // Expects payOrder to be set; only CreateOrderTask writes it, and PayHandler calls this
        // only after that task posts 0.
        payClient.pay(payOrder.requestString);
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();// 销毁对话框
        }
    }

    /**
     * 功能描述：查询订单.
     * 
     * @param number 订单号
     */
    public final void queryOrder(int channel, String number)
    {
        Log.i(TAG, "执行了查询");
        // queryOrder takes the channel first, but the task's constructor takes the number first.
        QueryOrderTask task = new QueryOrderTask(this, number, channel);
        new Thread(task).start();
    }

    /**
     * 功能描述：启动sdk去支付.
     * 
     * @param outTradeNo 订单号
     * @param trade 打包后的订单数据
     */
    public final void startMpay(String outTradeNo, String trade)
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();// 销毁对话框
        }
        mpayClient.init();
        mpayClient.pay(outTradeNo, trade);
    }

    /**
     * 功能描述：创建订单.
     * 
     * @param width 对话框宽度
     * @param height 对话框高度
     * @param context 显示对话框的上下文
     */
    public final void createOrderWithContext(final String mcode, final String gcid, final String gname, final int glv,
            final String grid, final int width, final int height, final Context context)
    {
        // 创建支付对话框
        if (((Activity) context).hasWindowFocus())
        {
            // This dialog uses the context parameter, which shadows the field; the network check
            // and the order task below use the controller's own context.
            loadingDialog = new LoadingDialog(context, width, height);
            loadingDialog.startSpinner();
            loadingDialog.show();
        }
        // 如果网络不通，则创建定时线程3秒后消失
        if (!com.alipay.sdk.f.c.a(this.context))
        {
            DialogTimeoutTask timeoutTask = new DialogTimeoutTask(this);
            new Thread(timeoutTask).start();
        }
        // 创建订单
        CreateSimpleOrderTask task = new CreateSimpleOrderTask(this, mcode, gcid, gname, glv, grid);
        new Thread(task).start();
    }

    /**
     * 功能描述：创建订单.
     * @param width 对话框宽度
     * @param height 对话框高度
     * @param context 显示对话框的上下文
     */
    public final void createOrderAsync(final String mcode, final String gcid, final String gname, final int glv,
            final String grid, final String extra, final int width, final int height, final Context context)
    {
        // 创建支付对话框
        if (((Activity) context).hasWindowFocus())
        {
            loadingDialog = new LoadingDialog(context, width, height);
            loadingDialog.startSpinner();
            loadingDialog.show();
        }
        // 如果网络不通，则创建定时线程3秒后消失
        if (!com.alipay.sdk.f.c.a(this.context))
        {
            DismissTimeoutTask timeoutTask = new DismissTimeoutTask(this);
            new Thread(timeoutTask).start();
        }
        // 创建订单
        CreateOrderTask task = new CreateOrderTask(this, mcode, gcid, gname, glv, grid, extra);
        new Thread(task).start();
    }

    /**
     * 功能描述：调用sdk启动微信支付.
     */
    public final void launchSdkPay()
    {
        // appId here holds the client order number that CreateOrderThread wrote into it.
        Log.i(TAG, "当前的app_id" + orderInfo.appId);
        Log.i(TAG, "当前的订单" + orderInfo.outTradeNo);
        PayClient payClient = PayClient.getInstance((Activity) context);
        // Expects orderInfo to have been set by CreateOrderThread; PayHandler calls this after
        // message 3.
        payClient.payWithOrder(orderInfo.appId, orderInfo.partnerId, orderInfo.prepayId, orderInfo.nonceStr,
                orderInfo.timestamp, orderInfo.sign, orderInfo.outTradeNo);
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();// 销毁对话框
        }
    }
}
