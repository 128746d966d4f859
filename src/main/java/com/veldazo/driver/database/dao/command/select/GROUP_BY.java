/*
 * Holds a GROUP BY clause for a select chain. Unlike the alter nodes, getQuery returns only this
 * clause's fragment, with a leading space, and the previous node is handed to the superclass
 * constructor.
 */
package com.veldazo.driver.database.dao.command.select;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.CompileableSelectChildNode;
import com.veldazo.driver.database.dao.base.CursorCompileableChildNode;
import com.veldazo.driver.database.dao.base.Node;

public class GROUP_BY extends CursorCompileableChildNode
      implements CompileableSelectChildNode {

    private final String mGroupBy;

    public GROUP_BY(@NonNull Node previous, @NonNull String groupBy) {
        super(previous);
        this.mGroupBy = groupBy;
    }
    @NonNull @Override
    public String getQuery() {
        return " GROUP BY " + mGroupBy;
    }

    /**
     * ORDER_BY and LIMIT are the only clauses offered next, which keeps the SQL clause order.
     */
    public ORDER_BY ORDER_BY(@NonNull String orderBy) {
        return new ORDER_BY(this, orderBy);
    }

    public LIMIT LIMIT(@NonNull String limit){
        return new LIMIT(this, limit);
    }
}
