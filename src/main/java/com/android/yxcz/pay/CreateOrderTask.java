/*
 * Runs on a worker thread started by createOrderAsync: it copies its arguments into a
 * BaseParameter, makes a blocking requestAlipayPay call, stores the response in
 * controller.payOrder and then posts a code to controller.handler. Message 0 leads PayHandler to
 * call launchOrderPay, which reads payOrder, so the field is written before the message is sent.
 */
package com.android.yxcz.pay;

import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;
import com.android.yxcz.net.message.BaseParameter;

/**
 * 功能描述：创建订单.
 */
final class CreateOrderTask implements Runnable
{
    private final String subject;
    private final String body;
    private final String outTradeNo;
    private final int totalFee;
    private final String channel;
    private final String extra;
    private PayController controller;

    /**
     * The parameter order matches PayController's call order (mcode, gcid, gname, glv, grid,
     * extra), so each BaseParameter field in run gets the caller's argument of the same name.
     */
    CreateOrderTask(PayController controller, String subject, String body, String outTradeNo, int totalFee,
            String channel, String extra)
    {
        this.controller = controller;
        this.subject = subject;
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.totalFee = totalFee;
        this.channel = channel;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        // Built from the controller's own context, not from the context passed to
        // createOrderAsync.
        BaseParameter baseParam = new BaseParameter(controller.context);
        // ------------- 请求参数-----------//
        baseParam.mcode = subject;
        baseParam.gcid = body;
        baseParam.gname = outTradeNo;
        baseParam.glv = totalFee;
        baseParam.grid = channel;
        baseParam.extendParams = extra;
        // ---------------------------------//
        controller.payOrder = ServerApiImpl
                .getInstance(controller.context).requestAlipayPay(baseParam);

        // Only a non-zero result posts message 0. A null response or a result of 0 posts 2, which
        // closes the loading dialog and tells the user.
        if (controller.payOrder != null)
        {
            if (controller.payOrder.result == 0)
            {
                System.out.println("订单生成失败");
                controller.handler.sendEmptyMessage(2);
            }
            else
            {
                Message orderMess = Message.obtain();
                orderMess.what = 0;
                controller.handler.sendMessage(orderMess);
            }
        }
        else
        {
            controller.handler.sendEmptyMessage(2);
        }
    }
}
