/*
 * Holds one drawer row's views, found through ButterKnife when constructed, and fills them from a
 * DrawerLeftItem each time the adapter shows the row.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldazo.driver.R;
import com.veldazo.driver.models.items.DrawerLeftItem;

public class DrawerLeftViewHolder {

    @Bind(R.id.tv_item_title)
    TextView tvItemTitle;

    @Bind(R.id.iv_item_icon)
    ImageView ivItemIcon;

    @Bind(R.id.tv_message_count)
    TextView tvMessageCount;

    public DrawerLeftViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context, DrawerLeftItem item) {
        // A null item leaves the row untouched, so a recycled row would keep its previous content.
        if (item != null) {
            ivItemIcon.setImageResource(item.getIcon());
            tvItemTitle.setText(item.getTitle());
            tvMessageCount.setText(String.valueOf(item.getMessageCount()));

            // Zero or negative counts hide the badge: 0 hides it and 3 shows "3"; the text is set
            // either way before the visibility is chosen.
            if (item.getMessageCount() <= 0) {
                tvMessageCount.setVisibility(View.GONE);
            } else {
                tvMessageCount.setVisibility(View.VISIBLE);
            }

            // The active item's title uses colorSecond and the others colorLight; both branches
            // set a color, so a recycled row never keeps a stale highlight.
            if (item.isActive()) {
                tvItemTitle.setTextColor(context.getResources().getColor(R.color.colorSecond));
            } else {
                tvItemTitle.setTextColor(context.getResources().getColor(R.color.colorLight));
            }
        }
    }
}
