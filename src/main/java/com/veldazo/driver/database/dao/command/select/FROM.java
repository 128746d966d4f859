package com.veldazo.driver.database.dao.command.select;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.CompileableSelectChildNode;
import com.veldazo.driver.database.dao.base.CursorCompileableChildNode;
import com.veldazo.driver.database.dao.base.Node;

import java.util.Collections;
import java.util.Set;

/**
 * Completes a select chain. It names the table the query watches, so a write to that table makes
 * the query run again.
 */
public class FROM extends CursorCompileableChildNode implements CompileableSelectChildNode {

    private final String mTable;

    public FROM(@NonNull Node previous, @NonNull String table) {
        super(previous);
        this.mTable = table;
    }

    @NonNull @Override
    public String getQuery() {
        return " FROM " + mTable;
    }

    @Override
    public Set<String> getAffectedTables() {
        return Collections.singleton(mTable);
    }

    public WHERE WHERE(@NonNull String condition) {
        return new WHERE(this, condition);
    }
}
