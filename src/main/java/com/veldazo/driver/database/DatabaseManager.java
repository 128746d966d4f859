package com.veldazo.driver.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.veldazo.driver.database.dao.base.DAO;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Owns the one SQLite database of the app and shares it, wrapped by sqlbrite, with every DAO added
 * to it. The file is opened lazily, on the first read or write, which is when a new database gets
 * its tables or an older one is upgraded.
 */
public class DatabaseManager {

    private final BriteDatabase mDatabase;

    private DatabaseManager(Builder builder) {
        OpenHelper helper = new OpenHelper(builder.context, builder.databaseName, builder.version, builder.daos);
        // Live queries run on the io scheduler, so their cursors are never read on the main
        // thread.
        mDatabase = new SqlBrite.Builder().build().wrapDatabaseHelper(helper, Schedulers.io());
        mDatabase.setLoggingEnabled(builder.logging);
        for (DAO dao : builder.daos) {
            dao.setDatabase(mDatabase);
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<DAO> daos = new ArrayList<>();
        private String databaseName;
        private int version = 1;
        private boolean logging;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder databaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Builder version(int version) {
            this.version = version;
            return this;
        }

        /**
         * DAOs create and upgrade their tables in the order they were added.
         */
        public Builder add(DAO dao) {
            daos.add(dao);
            return this;
        }

        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public DatabaseManager build() {
            return new DatabaseManager(this);
        }
    }

    /**
     * Hands creation and every upgrade step to the DAOs; each DAO migrates its own tables.
     */
    private static final class OpenHelper extends SQLiteOpenHelper {

        private final List<DAO> daos;

        OpenHelper(Context context, String name, int version, List<DAO> daos) {
            super(context, name, null, version);
            this.daos = daos;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (DAO dao : daos) {
                dao.createTable(db);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // SQLiteOpenHelper runs this in one transaction, so a failed step leaves the old
            // version in place.
            for (DAO dao : daos) {
                dao.onUpgrade(db, oldVersion, newVersion);
            }
        }
    }
}
