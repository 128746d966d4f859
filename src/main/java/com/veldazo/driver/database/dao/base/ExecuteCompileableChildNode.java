package com.veldazo.driver.database.dao.base;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * A clause of an ALTER chain. Unlike the select clauses, its getQuery already carries the whole
 * statement up to and including itself, so it compiles to its own query rather than walking back
 * through the chain, and it runs as a statement of its own.
 */
public abstract class ExecuteCompileableChildNode extends CompileableChildNode implements ExecuteCompileable {

    public ExecuteCompileableChildNode(Node previous) {
        super(previous);
    }

    @Override
    public String compile() {
        return getQuery();
    }

    @Override
    public void execute(SQLiteDatabase db) throws SQLException {
        db.execSQL(compile());
    }
}
