/*
 * Ends an alter chain by adding raw attribute text, after one space, to the previous node's whole
 * query. It offers no further chaining methods and is marked CompletedStatement.
 */
package com.veldazo.driver.database.dao.command.alter;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.CompletedStatement;
import com.veldazo.driver.database.dao.base.ExecuteCompileableChildNode;
import com.veldazo.driver.database.dao.base.Node;

public class ATTRIBUTE extends ExecuteCompileableChildNode implements CompletedStatement {

    private final String mQuery;

    public ATTRIBUTE(@NonNull Node previous, @NonNull String attributes) {
        super(previous);
        this.mQuery = previous.getQuery() + " " + attributes;
    }

    @NonNull @Override public String getQuery() {
        return this.mQuery;
    }
}
