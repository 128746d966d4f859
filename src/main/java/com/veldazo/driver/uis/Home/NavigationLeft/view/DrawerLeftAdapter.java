/*
 * List adapter for the left navigation drawer with a fixed three-item menu (home, advanced
 * booking, my stats), with home highlighted at start. setActiveItem moves the highlight and
 * refreshes the list, and getView recycles rows with a DrawerLeftViewHolder stored in each row's
 * tag.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldazo.driver.R;
import com.veldazo.driver.models.items.DrawerLeftItem;
import com.veldazo.driver.uis.BaseViews.BaseArrayAdapter;

import java.util.Arrays;

public class DrawerLeftAdapter extends BaseArrayAdapter<DrawerLeftItem> {

    public DrawerLeftAdapter(Context context) {
        // null data goes to the base class, then mDataArray is replaced by the fixed list;
        // Arrays.asList gives a fixed-size list, so items can be changed but not added or removed.
        super(context, null);
        mDataArray = Arrays.asList(
                new DrawerLeftItem(R.mipmap.ic_map, R.string.menu_item_home, 0, true)
                , new DrawerLeftItem(R.mipmap.ic_clock, R.string.menu_item_advanced_booking, 0, false)
                , new DrawerLeftItem(R.mipmap.ic_my_stats, R.string.menu_item_my_stats, 0, false)
        );

    }

    /**
     * Clears every item's active flag, then sets only the one at position, e.g. setActiveItem(2)
     * highlights my stats; a position outside 0 to 2 throws from get.
     */
    public void setActiveItem(int position) {
        if (mDataArray != null && mDataArray.size() > 0) {
            for (DrawerLeftItem item : mDataArray) {
                item.setActive(false);
            }
            mDataArray.get(position).setActive(true);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A row is inflated and its holder created only when no recycled view is given; a recycled
        // row reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drawer_left, viewGroup, false);
            DrawerLeftViewHolder holder = new DrawerLeftViewHolder(convertView);
            convertView.setTag(holder);
        }

        DrawerLeftViewHolder holder = (DrawerLeftViewHolder) convertView.getTag();
        holder.bind(mContext, getItem(position));
        return convertView;
    }
}
