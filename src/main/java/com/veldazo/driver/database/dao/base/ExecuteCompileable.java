/*
 * Compileable statement that runs itself directly on an SQLite database.
 */
package com.veldazo.driver.database.dao.base;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public interface ExecuteCompileable extends Compileable {
    void execute(SQLiteDatabase db) throws SQLException;
}
