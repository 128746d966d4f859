/*
 * List adapter showing one row per Language, each row's title set to the language name. A row is
 * inflated from item_language only when no recycled view is offered, and a LanguageViewHolder kept
 * in the view's tag spares repeated view lookups.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Language;
import com.veldazo.driver.uis.BaseViews.BaseArrayAdapter;

import java.util.List;

public class LanguageAdapter extends BaseArrayAdapter<Language> {


    public LanguageAdapter(Context context, List<Language> languages) {
        super(context, languages);
        // Assigns the caller's list itself to mDataArray after the base constructor, so the
        // adapter holds that very list reference rather than a copy.
        this.mDataArray = languages;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_language, viewGroup, false);
            LanguageViewHolder holder = new LanguageViewHolder(convertView);
            convertView.setTag(holder);
        }

        LanguageViewHolder holder = (LanguageViewHolder) convertView.getTag();
        holder.bind(mContext, getItem(position));
        return convertView;
    }
}
