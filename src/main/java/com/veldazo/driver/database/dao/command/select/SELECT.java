package com.veldazo.driver.database.dao.command.select;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.RootNode;

/**
 * First node of a select chain. It is not a statement on its own: FROM must follow.
 */
public class SELECT extends RootNode {

    private final String mColumns;

    public SELECT(@NonNull String columns) {
        // The columns are copied verbatim, so "*" or an expression such as "SUM(x) AS 'total'"
        // both fit.
        this.mColumns = columns;
    }

    @NonNull @Override
    public String getQuery() {
        return "SELECT " + mColumns;
    }

    public FROM FROM(@NonNull String table) {
        return new FROM(this, table);
    }
}
