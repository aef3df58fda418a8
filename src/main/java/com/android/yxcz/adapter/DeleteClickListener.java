/*
 * Click handler for a row's icon. It reports the row position fixed at construction to the
 * adapter's Handler, as a message with what=2 and the index under "delIndex".
 */
package com.android.yxcz.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

    private final int position;
    private GameListAdapter owner;

    DeleteClickListener(GameListAdapter owner, int pos) {

        this.owner = owner;
        position = pos;
    }

    @Override
    public final void onClick(View v) {

        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("delIndex", position);
        msg.setData(data);
        msg.what = 2;
        // Routing through the Handler leaves the delete action to whoever owns that Handler, on
        // the Handler's thread.
        this.owner.handler.sendMessage(msg);
    }
}
