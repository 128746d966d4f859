/*
 * Appends an ADD COLUMN clause to the whole query text of the previous node, and offers ATTRIBUTE
 * to add more column attributes after it.
 */
package com.veldazo.driver.database.dao.command.alter;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.ExecuteCompileableChildNode;
import com.veldazo.driver.database.dao.base.Node;

public class ADD_COLUMN extends ExecuteCompileableChildNode {

    private final String mQuery;

    public ADD_COLUMN(@NonNull Node previous, @NonNull String columnDef) {
        super(previous);
        // If previous.getQuery() is "ALTER TABLE t" and columnDef is "x TEXT", the result is
        // "ALTER TABLE t ADD COLUMN x TEXT".
        this.mQuery = previous.getQuery() + " ADD COLUMN " + columnDef;
    }

    @NonNull @Override public String getQuery() {
        return this.mQuery;
    }

    public ATTRIBUTE ATTRIBUTE(@NonNull String attribute){
        return new ATTRIBUTE(this, attribute);
    }
}
