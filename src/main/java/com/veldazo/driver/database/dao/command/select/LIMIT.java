/*
 * Holds a LIMIT clause as a select-chain node whose getQuery returns only " LIMIT " plus the given
 * text, unchanged. It has no clause methods, so nothing can be chained after it.
 */
package com.veldazo.driver.database.dao.command.select;

import android.support.annotation.NonNull;

import com.veldazo.driver.database.dao.base.CompileableSelectChildNode;
import com.veldazo.driver.database.dao.base.CursorCompileableChildNode;
import com.veldazo.driver.database.dao.base.Node;

public class LIMIT extends CursorCompileableChildNode
        implements CompileableSelectChildNode {


    private final String mLimit;

    public LIMIT(@NonNull Node previous, @NonNull String limit) {
        super(previous);
        this.mLimit = limit;
    }

    @NonNull @Override
    public String getQuery() {
        return " LIMIT " + mLimit;
    }
}
