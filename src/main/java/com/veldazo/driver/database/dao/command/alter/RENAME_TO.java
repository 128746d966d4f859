/*
 * Adds " RENAME TO " and the new name to the previous node's whole query text, so getQuery returns
 * the complete statement; no further chaining methods are offered.
 */
package com.veldazo.driver.database.dao.command.alter;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.ExecuteCompileableChildNode;
import com.veldazo.driver.database.dao.base.Node;

public class RENAME_TO extends ExecuteCompileableChildNode{

    private final String mQuery;

    public RENAME_TO(@NonNull Node previous, String renameTo) {
        super(previous);
        this.mQuery = previous.getQuery() + " RENAME TO " + renameTo;
    }

    @NonNull @Override public String getQuery() {
        return this.mQuery;
    }
}
