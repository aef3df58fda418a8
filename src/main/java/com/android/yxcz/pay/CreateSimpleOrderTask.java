/*
 * Worker started by PayController.createOrderWithContext that builds a BaseParameter, calls
 * requestPaynowPay on its own thread, and keeps the response in controller.tradeInfo. On a nonzero
 * result it posts 5, and PayHandler then calls startMpay with tradeInfo.outTradeNo and
 * tradeInfo.signStr.
 */
package com.android.yxcz.pay;

import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;
import com.android.yxcz.net.message.BaseParameter;

/**
 * 功能描述：创建订单.
 */
final class CreateSimpleOrderTask implements Runnable
{

    private final String subject;
    private final String body;
    private final String outTradeNo;
    private final int totalFee;
    private final String channel;
    private PayController controller;

    /**
     * Arguments arrive in PayController's order mcode, gcid, gname, glv, grid and land in the
     * BaseParameter fields of the same names.
     */
    CreateSimpleOrderTask(PayController controller, final String subject, final String body, final String outTradeNo,
            final int totalFee, final String channel)
    {
        this.controller = controller;
        this.subject = subject;
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.totalFee = totalFee;
        this.channel = channel;
    }

    @Override
    public final void run()
    {
        // Unlike the other two order tasks, this one takes no extra value, so extendParams is left
        // as BaseParameter sets it.
        BaseParameter baseParam = new BaseParameter(controller.context);
        // ------------- 请求参数-----------//
        baseParam.mcode = subject;
        baseParam.gcid = body;
        baseParam.gname = outTradeNo;
        baseParam.glv = totalFee;
        baseParam.grid = channel;
        // ---------------------------------//
        controller.tradeInfo = ServerApiImpl
                .getInstance(controller.context).requestPaynowPay(baseParam);

        // A null response or a result of 0 posts 2, which closes the loading dialog and tells the
        // user.
        if (controller.tradeInfo != null)
        {
            if (controller.tradeInfo.result == 0)
            {
                System.out.println("订单生成失败");
                controller.handler.sendEmptyMessage(2);
            }
            else
            {
                Message orderMess = Message.obtain();
                orderMess.what = 5;
                controller.handler.sendMessage(orderMess);
            }
        }
        else
        {
            controller.handler.sendEmptyMessage(2);
        }
    }
}
