/*
 * Runs on the thread started by PayController.queryOrder: it builds OrderQueryParams with the
 * order number, asks the server through queryOrderByChannel, and turns the reply into a single
 * message for controller.handler. Only a result of 1 posts 1, which shows a success dialog; a null
 * reply or any other result posts 2, which dismisses the loading dialog and shows a failure
 * dialog.
 */
package com.android.yxcz.pay;

import android.os.Message;
import android.util.Log;

import com.android.yxcz.api.ServerApiImpl;
import com.android.yxcz.net.message.OrderQueryParams;
import com.android.yxcz.net.message.PayOrderResponse;

/**
 * 功能描述：查询订单状态.
 */
final class QueryOrderTask implements Runnable
{
    private final String orderNo;
    private final int channel;
    private PayController controller;

    QueryOrderTask(PayController controller, String orderNo, int channel)
    {
        this.controller = controller;
        this.orderNo = orderNo;
        this.channel = channel;
    }

    @Override
    public final void run()
    {
        OrderQueryParams queryParams = new OrderQueryParams(controller.context);
        queryParams.outTradeNo = orderNo;
        Log.i(PayController.TAG, "-------------" + orderNo);
        System.out.println("当前suo");
        // The call blocks this worker thread until a reply or null comes back.
        PayOrderResponse orderResponse = ServerApiImpl
                .getInstance(controller.context).queryOrderByChannel(
                        queryParams, channel);

        Message message = Message.obtain();
        if (orderResponse == null)
        {
            message.what = 2;
        }
        else if (orderResponse.result == 1)
        {
            System.out.println("result--------------" + orderResponse.result);
            System.out.println("ordernumber---------" + orderResponse.orderNumber);
            System.out.println("timeSucc------------" + orderResponse.timeSucc);
            System.out.println("sum-----------------" + orderResponse.amount);
            System.out.println("trade_status--------" + orderResponse.tradeStatus);
            message.what = 1;
        }
        else
        {
            message.what = 2;
        }
        // Exactly one message is sent per run, whatever the reply.
        controller.handler.sendMessage(message);
    }
}
