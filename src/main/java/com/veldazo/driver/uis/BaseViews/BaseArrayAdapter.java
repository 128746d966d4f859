package com.veldazo.driver.uis.BaseViews;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over mDataArray; subclasses build the rows in getView. A null list counts as empty.
 */
public abstract class BaseArrayAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDataArray;

    public BaseArrayAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mDataArray = data;
    }

    @Override
    public int getCount() {
        return mDataArray == null ? 0 : mDataArray.size();
    }

    @Override
    public T getItem(int position) {
        return mDataArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
