/*
 * Keeps a language row's title view, looked up by ButterKnife in the constructor, and writes the
 * language's name into it.
 */
package com.veldazo.driver.uis.Home.NavigationLeft.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Language;

public class LanguageViewHolder {

    @Bind(R.id.tv_item_title)
    TextView tvItemTitle;

    public LanguageViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context, Language item) {
        // A null item is skipped, leaving the previous text on a recycled row.
        if (item != null) {
            tvItemTitle.setText(item.getName());
        }
    }
}
