package com.android.yxcz.pay;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.utils.SignedRequest;

/**
 * 功能描述：订单处理结果回调.
 */
final class PayHandler extends Handler
{
    private PayController controller;

    PayHandler(PayController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public final void handleMessage(final Message msg)
    {

        // Codes come from the tasks: 0 from CreateOrderTask, 3 from CreateOrderThread, 5 from
        // CreateSimpleOrderTask, 1 and 2 from QueryOrderTask, 2 also from the three order tasks
        // when no order was made, and 4 from the timeout tasks. Any other code is ignored.
        switch (msg.what)
        {
        case 0: // 下单成功，调起支付
            controller.launchOrderPay();
            break;
        case 1: // 查询结果：支付成功
            SignedRequest.showMessageDialog(controller.context, "支付成功");
            break;
        case 2: // 查询结果或下单：支付失败
            if (controller.loadingDialog != null)
            {
                controller.loadingDialog.dismiss();
            }
            SignedRequest.showMessageDialog(controller.context, "支付失败");
            break;
        case 3: // 微信下单成功，调起支付
            controller.launchSdkPay();
            break;
        case 4: // 网络超时
        {
            Toast toast = Toast.makeText(controller.context.getApplicationContext(), "网络连接超时", 1000);
            SignedRequest.styleToast(toast);
            toast.show();
            break;
        }
        case 5: // 签名数据已返回，调起支付
            // tradeInfo is assigned by CreateSimpleOrderTask before it posts 5.
            controller.startMpay(controller.tradeInfo.outTradeNo, controller.tradeInfo.signStr);
            break;
        default:
            break;
        }
    }
}
