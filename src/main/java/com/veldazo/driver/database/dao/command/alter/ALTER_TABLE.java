package com.veldazo.driver.database.dao.command.alter;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.RootNode;

import java.util.Collections;
import java.util.Set;

/**
 * Starts an ALTER chain. ADD_COLUMN must follow, and it carries this prefix in its own query.
 */
public class ALTER_TABLE extends RootNode {

    private final String mTable;

    public ALTER_TABLE(@NonNull String table) {
        this.mTable = table;
    }

    @NonNull @Override
    public String getQuery() {
        return "ALTER TABLE " + mTable;
    }

    @Override
    public Set<String> getAffectedTables() {
        return Collections.singleton(mTable);
    }

    public ADD_COLUMN ADD_COLUMN(@NonNull String columnDef) {
        return new ADD_COLUMN(this, columnDef);
    }
}
