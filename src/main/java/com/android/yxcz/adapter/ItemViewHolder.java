/*
 * Caches a row's title and icon views so getView avoids repeated lookups.
 */
package com.android.yxcz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    TextView titleView;

    ImageView iconView;
}
