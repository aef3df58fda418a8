/*
 * Adapts a list of strings to rows built from ArrowItemView, reusing recycled rows through an
 * ItemViewHolder stored as the view tag. Each bind attaches a SelectClickListener to the row and a
 * DeleteClickListener to its icon. Both listeners report the row position through the shared
 * Handler, so the caller decides what select and delete do.
 */
package com.android.yxcz.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.register.ArrowItemView;

import java.util.ArrayList;

public final class GameListAdapter extends BaseAdapter {

    /**
     * Package-private so that both click listeners can post their messages through it.
     */
    Handler handler;

    private Context context;

    /**
     * Raw list whose elements getView casts to CharSequence; a null list gives a count of 0.
     */
    private ArrayList items = null;

    private int itemLayout;

    public GameListAdapter(Context context, Handler handler, ArrayList items, int itemLayout) {

        this.context = context;
        this.handler = handler;
        this.items = items;
        this.itemLayout = itemLayout;
    }

    @Override
    public final int getCount() {

        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int pos) {

        return items.get(pos);
    }

    @Override
    public final long getItemId(int pos) {

        return pos;
    }

    @Override
    public final View getView(int pos, View contentView, ViewGroup parent) {

        ItemViewHolder holder = null;
        // A new row builds the view once and caches its two child views in the holder, so recycled
        // rows skip findViewById.
        if (contentView == null) {
            holder = new ItemViewHolder();
            contentView = new ArrowItemView(context, itemLayout);
            // 标题和图标控件的id
            holder.titleView = (TextView) contentView.findViewById(151);
            holder.iconView = (ImageView) contentView.findViewById(152);
            contentView.setTag(holder);
        } else {
            holder = (ItemViewHolder) contentView.getTag();
        }
        holder.titleView.setText((CharSequence) items.get(pos));

        // Listeners are replaced on every bind because a recycled view may have shown another
        // position; for example, a view first used for row 0 and rebound to row 5 must report 5.
        contentView.setOnClickListener(new SelectClickListener(this, pos));
        holder.iconView.setOnClickListener(new DeleteClickListener(this, pos));

        return contentView;
    }

}
