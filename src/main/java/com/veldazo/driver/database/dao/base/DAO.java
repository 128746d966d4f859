package com.veldazo.driver.database.dao.base;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;
import com.veldazo.driver.database.dao.command.alter.ALTER_TABLE;
import com.veldazo.driver.database.dao.command.create.CREATE_TABLE;
import com.veldazo.driver.database.dao.command.select.SELECT;

import rx.Observable;

/**
 * Base of every table's access object. DatabaseManager hands each DAO the shared BriteDatabase
 * when it is built, and calls createTable and onUpgrade from the open helper. Writes run when
 * their Observable is subscribed, once per subscription; queries are live and emit again after
 * every write to a table they read.
 */
public abstract class DAO {

    private BriteDatabase mDatabase;

    /**
     * Creates this DAO's tables in a new database.
     */
    public abstract void createTable(SQLiteDatabase db);

    /**
     * Brings this DAO's tables from oldVersion up to newVersion.
     */
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void setDatabase(BriteDatabase database) {
        mDatabase = database;
    }

    protected SELECT SELECT(@NonNull String columns) {
        return new SELECT(columns);
    }

    protected CREATE_TABLE CREATE_TABLE(@NonNull String table, @NonNull String... columnDefs) {
        return new CREATE_TABLE(table, columnDefs);
    }

    protected ALTER_TABLE ALTER_TABLE(@NonNull String table) {
        return new ALTER_TABLE(table);
    }

    /**
     * Values for the ? marks of the statement go in selectionArgs, in order.
     */
    protected QueryStatement query(@NonNull CompileableSelectChildNode statement, String... selectionArgs) {
        return new QueryStatement(statement, selectionArgs);
    }

    /**
     * Emits the new row id, or -1 when SQLite refuses the row.
     */
    protected Observable<Long> insert(@NonNull String table, @NonNull ContentValues values) {
        return Observable.fromCallable(() -> mDatabase.insert(table, values));
    }

    /**
     * Emits the number of rows changed.
     */
    protected Observable<Integer> update(@NonNull String table, @NonNull ContentValues values,
                                         String whereClause, String... whereArgs) {
        return Observable.fromCallable(() -> mDatabase.update(table, values, whereClause, whereArgs));
    }

    /**
     * Emits the number of rows removed. Without a where clause every row goes.
     */
    protected Observable<Integer> delete(@NonNull String table, String whereClause, String... whereArgs) {
        return Observable.fromCallable(() -> mDatabase.delete(table, whereClause, whereArgs));
    }

    protected Observable<Integer> delete(@NonNull String table) {
        return delete(table, null);
    }

    /**
     * A compiled select, ready to run against the database.
     */
    public final class QueryStatement {

        private final CompileableSelectChildNode mStatement;
        private final String[] mSelectionArgs;

        QueryStatement(CompileableSelectChildNode statement, String[] selectionArgs) {
            mStatement = statement;
            mSelectionArgs = selectionArgs;
        }

        /**
         * The query first runs when subscribed, on the scheduler the database was wrapped with.
         */
        public QueryObservable run() {
            return mDatabase.createQuery(mStatement.getTables(), mStatement.compile(), mSelectionArgs);
        }
    }
}
