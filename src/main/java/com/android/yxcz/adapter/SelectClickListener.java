/*
 * Click handler for a whole row. It reports the row position fixed at construction to the
 * adapter's Handler, as a message with what=1 and the index under "selIndex".
 */
package com.android.yxcz.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

final class SelectClickListener implements View.OnClickListener {

    private final int position;
    private GameListAdapter owner;

    SelectClickListener(GameListAdapter owner, int pos) {

        this.owner = owner;
        position = pos;
    }

    @Override
    public final void onClick(View v) {

        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("selIndex", position);
        msg.setData(data);
        msg.what = 1;
        // The receiver of the Handler tells a select from a delete by the what value, 1 here and 2
        // for the icon.
        this.owner.handler.sendMessage(msg);
    }
}
