/*
 * Holds an ORDER BY clause as a select-chain node; getQuery returns only this fragment with a
 * leading space, and the previous node goes to the superclass constructor.
 */
package com.veldazo.driver.database.dao.command.select;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.CompileableSelectChildNode;
import com.veldazo.driver.database.dao.base.CursorCompileableChildNode;
import com.veldazo.driver.database.dao.base.Node;

public class ORDER_BY extends CursorCompileableChildNode implements CompileableSelectChildNode {


    private final String mOrder;
    public ORDER_BY(@NonNull Node prev, @NonNull String order) {
        super(prev);
        this.mOrder = order;
    }

    @NonNull
    @Override
    public String getQuery() {
        return " ORDER BY " + mOrder;
    }

    /**
     * LIMIT is the only clause that may follow, so a GROUP BY cannot be placed after an ORDER BY.
     */
    public LIMIT LIMIT(@NonNull String limit) {
        return new LIMIT(this, limit);
    }
}
