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
    private final int retryCount;
    private PayController controller;

    QueryOrderTask(PayController controller, String orderNo, int retry)
    {
        this.controller = controller;
        this.orderNo = orderNo;
        this.retryCount = retry;
    }

    /**
     * Queries one order's status off the UI thread and reports 1 for paid or 2 for failed to
     * PayController's handler.
     */
    @Override
    public final void run()
    {
        OrderQueryParams orderInfo = new OrderQueryParams(controller.context);
        orderInfo.outTradeNo = orderNo;
        Log.i(PayController.TAG, "-------------" + orderNo);
        System.out.println("当前suo");
        // retryCount is passed unchanged to the server call; it comes from queryOrder's state
        // argument.
        PayOrderResponse querySign = ServerApiImpl
                .getInstance(controller.context).queryOrderByChannel(
                        orderInfo, retryCount);

        // The message is obtained once before the branches, so each run sends exactly one.
        Message message = Message.obtain();
        if (querySign == null)
        {
            message.what = 2;
        }
        else if (querySign.result == 1)
        {
            System.out.println("result--------------" + querySign.result);
            System.out.println("ordernumber---------" + querySign.orderNumber);
            System.out.println("timeSucc------------" + querySign.timeSucc);
            System.out.println("sum-----------------" + querySign.amount);
            System.out.println("trade_status--------" + querySign.tradeStatus);
            message.what = 1;
        }
        else
        {
            message.what = 2;
        }
        controller.handler.sendMessage(message);
    }
}
