/*
 * Builds a CREATE TABLE statement and runs it through execSQL. compile and getTables return
 * getQuery and getAffectedTables, so the statement text and its one affected table each come from
 * a single method.
 */
package com.veldazo.driver.database.dao.command.create;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.veldazo.driver.database.dao.base.ExecuteCompileable;
import com.veldazo.driver.database.dao.base.RootNode;

import java.util.Collections;
import java.util.Set;

/**
 * A whole CREATE TABLE statement in one node. Each column definition is used as written, e.g.
 * "speed FLOAT NOT NULL".
 */
public class CREATE_TABLE extends RootNode implements ExecuteCompileable {

    private final String mTable;
    private final String[] mColumnDefs;

    public CREATE_TABLE(@NonNull String table, @NonNull String... columnDefs) {
        this.mTable = table;
        // The varargs array is kept as passed and is not copied.
        this.mColumnDefs = columnDefs;
    }

    @NonNull @Override
    public String getQuery() {
        // Definitions are joined with a comma and a space: table "trip" with "id INTEGER" and
        // "speed FLOAT" gives "CREATE TABLE trip (id INTEGER, speed FLOAT)".
        return "CREATE TABLE " + mTable + " (" + TextUtils.join(", ", mColumnDefs) + ")";
    }

    @Override
    public Set<String> getAffectedTables() {
        return Collections.singleton(mTable);
    }

    @Override
    public String compile() {
        return getQuery();
    }

    @Override
    public Set<String> getTables() {
        return getAffectedTables();
    }

    @Override
    public void execute(SQLiteDatabase db) throws SQLException {
        db.execSQL(compile());
    }
}
