/*
 * Holds a WHERE condition for a select chain. getQuery returns only " WHERE " plus the condition,
 * and the methods allow ORDER_BY, GROUP_BY or LIMIT next, each taking this node as its previous
 * node.
 */
package com.veldazo.driver.database.dao.command.select;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.CompileableSelectChildNode;
import com.veldazo.driver.database.dao.base.CursorCompileableChildNode;
import com.veldazo.driver.database.dao.base.Node;

public class WHERE extends CursorCompileableChildNode
    implements CompileableSelectChildNode {


  private final String mCondition;

    /**
     * The condition text goes into the query unchanged, with no escaping.
     */
    public WHERE(@NonNull Node previous, @NonNull String condition) {
        super(previous);
        this.mCondition = condition;
    }

    public ORDER_BY ORDER_BY(@NonNull String orderBy) {
        return new ORDER_BY(this, orderBy);
    }

    public GROUP_BY GROUP_BY(@NonNull String groupBy) {
        return new GROUP_BY(this, groupBy);
    }

    public LIMIT LIMIT(@NonNull String limit) {
        return new LIMIT(this, limit);
    }

    @NonNull @Override
    public String getQuery() {
        return " WHERE " + mCondition;
    }
}
