/*
 * A Thread subclass started by PayController.startPayFlow: run fills a BaseParameter from the
 * constructor arguments, calls requestWeixinPay, and stores the response in controller.orderInfo
 * before posting to controller.handler. A nonzero result posts 3, on which PayHandler calls
 * launchSdkPay to pass the orderInfo fields to PayClient.payWithOrder.
 */
package com.android.yxcz.pay;

import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;
import com.android.yxcz.net.message.BaseParameter;

/**
 * 功能描述：创建订单.
 */
final class CreateOrderThread extends Thread
{

    private final String subject;
    private final String body;
    private final String outTradeNo;
    private final int totalFee;
    private final String channel;
    private final String extra;
    private final String orderNumber;
    private PayController controller;

    /**
     * orderNumber is the caller's client order number, passed last; the other arguments come in
     * the order mcode, gcid, gname, glv, grid, extra and are stored in the BaseParameter fields
     * that match them.
     */
    CreateOrderThread(PayController controller, String subject, String body, String outTradeNo, int totalFee,
            String channel, String extra, String orderNumber)
    {
        this.controller = controller;
        this.subject = subject;
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.totalFee = totalFee;
        this.channel = channel;
        this.extra = extra;
        this.orderNumber = orderNumber;
    }

    @Override
    public final void run()
    {
        BaseParameter baseParam = new BaseParameter(controller.context);
        // ------------- 请求参数-----------//
        baseParam.mcode = subject;
        baseParam.gcid = body;
        baseParam.gname = outTradeNo;
        baseParam.glv = totalFee;
        baseParam.grid = channel;
        baseParam.extendParams = extra;
        // ---------------------------------//
        controller.orderInfo = ServerApiImpl
                .getInstance(controller.context).requestWeixinPay(baseParam);

        // A null response or a result of 0 posts 2, which closes the loading dialog and tells the
        // user.
        if (controller.orderInfo != null)
        {
            // appId is replaced with orderNumber before the result check, so launchSdkPay later
            // logs and passes this value as the app id.
            controller.orderInfo.appId = orderNumber;
            if (controller.orderInfo.result == 0)
            {
                System.out.println("订单生成失败");
                controller.handler.sendEmptyMessage(2);
            }
            else
            {
                Message orderMess = Message.obtain();
                orderMess.what = 3;
                controller.handler.sendMessage(orderMess);
            }
        }
        else
        {
            controller.handler.sendEmptyMessage(2);
        }
    }
}
