/*
 * Lists the help operators, one two-line platform row each: the name on the first line and the
 * phone number on the second.
 */
package com.veldazo.driver.uis.Dialogs.DialogHelp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldazo.driver.models.entities.Operator;
import com.veldazo.driver.uis.BaseViews.BaseArrayAdapter;

import java.util.List;

/**
 * One row per operator: its name over its phone number.
 */
public class HelpAdapter extends BaseArrayAdapter<Operator> {

    public HelpAdapter(Context context, List<Operator> operators) {
        super(context, operators);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Every row shares the same layout, so a recycled view is reused as it is and only its two
        // texts are replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(android.R.layout.simple_list_item_2, viewGroup, false);
        }
        // getCount returns zero for a null list, so getView is only asked for positions inside the
        // list.
        Operator operator = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(operator.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(operator.getPhoneNumber());
        return convertView;
    }
}
