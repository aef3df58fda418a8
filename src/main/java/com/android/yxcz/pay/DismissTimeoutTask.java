/*
 * Started by createOrderAsync on a separate thread; waits 3000 ms, dismisses
 * controller.loadingDialog when it is set, then posts message 4 for the timeout toast.
 */
package com.android.yxcz.pay;

import android.os.Message;

/**
 * 功能描述：3秒后销毁当前对话框，提示用户网络连接超时.
 */
final class DismissTimeoutTask implements Runnable
{
    private PayController controller;

    DismissTimeoutTask(PayController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void run()
    {
        // If the sleep is interrupted, nothing is dismissed or posted.
        try
        {
            Thread.sleep(3000);
            if (controller.loadingDialog != null)
            {
                controller.loadingDialog.dismiss();
            }
            Message timeOutMess = Message.obtain();
            timeOutMess.what = 4;
            controller.handler.sendMessage(timeOutMess);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
