/*
 * Stores location samples in the SQLite table LOCATION (coordinates, speed, degree and status
 * text) and exposes them as RxJava observables. A write goes from a Location through
 * mappingLocation and Builder into ContentValues, with the shift ID supplied by the caller. A read
 * runs a SELECT built from the chain nodes and turns each cursor row into a Location with MAPPER.
 * The column-name constants are shared by the schema, the builder and the mapper, so changing one
 * changes all three.
 */
package com.veldazo.driver.database.location;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldazo.driver.database.dao.base.DAO;
import com.veldazo.driver.database.utils.Db;
import com.veldazo.driver.models.entities.Location;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class LocationDAO extends DAO{

    private static final String TABLE = "LOCATION";

    /**
     * _id is the autoincrement key. Insert never sets it, so SQLite assigns it, and MAPPER reads
     * it back into the Location id.
     */
    private static final String ID = "_id";
    private static final String SHIFT_ID = "shift_id";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String CAR_NO = "car_no";
    private static final String CAR_STATUS = "car_status";
    private static final String DRIVER_NO = "driver_no";
    private static final String DRIVER_STATUS = "driver_status";
    private static final String METER_STATUS = "meter_status";
    private static final String SPEED = "speed";
    private static final String DEGREE = "degree";
    private static final String RECORD_AT = "record_at";

    @Override
    public void createTable(SQLiteDatabase db) {
        // Every column is NOT NULL, so SQLite rejects an insert whose Location has a null string
        // field. Under SQLite's affinity rules LONG gets NUMERIC affinity, while DOUBLE and FLOAT
        // get REAL affinity.
        CREATE_TABLE(TABLE,ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL",
                         SHIFT_ID + " LONG NOT NULL",
                         LATITUDE + " DOUBLE NOT NULL",
                         LONGITUDE + " DOUBLE NOT NULL",
                         CAR_NO + " TEXT NOT NULL" ,
                         CAR_STATUS + " TEXT NOT NULL",
                         DRIVER_NO + " TEXT NOT NULL",
                         DRIVER_STATUS + " TEXT NOT NULL",
                         METER_STATUS + " TEXT NOT NULL",
                         SPEED + " FLOAT NOT NULL",
                         DEGREE + " FLOAT NOT NULL",
                         RECORD_AT + " LONG NOT NULL")
                .execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public Observable<Long> insert(Location location, long shiftID) {
        // The shift ID comes from the argument and not from location, because mappingLocation
        // copies neither _id nor shift_id. The observable comes straight from the inherited
        // insert.
        ContentValues contentValues = mappingLocation(location).shiftID(shiftID).build();
        return insert(TABLE, contentValues);
    }

    public Observable<Location> getById(long id) {
        // The condition is formatted with Locale.US so the number is written in ASCII digits; for
        // id 42 it becomes "_id=42".
        return query(SELECT("*").FROM(TABLE).WHERE(String.format(Locale.US, "%1$s=%2$d", ID, id))).run()
                .mapToOne(MAPPER);
    }

    public Observable<List<Location>> getAllLocations(){
        // There is no WHERE and no ORDER BY, so every row comes back in SQLite's own order, each
        // one turned into a Location by MAPPER.
        return query(SELECT("*").FROM(TABLE)).run()
                .mapToList(MAPPER);
    }

    public Observable<Integer> deleteById(long id){
        return delete(TABLE, String.format(Locale.US, "%1$s=%2$d", ID, id));
    }

    public Observable<Integer> deleteAllData(){
       return delete(TABLE);
    }

    /**
     * Reads each column by name through the Db helpers, so the mapping does not depend on column
     * order in SELECT * results.
     */
    public static final Func1<Cursor, Location> MAPPER = cursor -> {
        Location location = new Location();
        location.setId(Db.getLong(cursor, ID));
        location.setShiftID(Db.getLong(cursor, SHIFT_ID));
        location.setLatitude(Db.getDouble(cursor, LATITUDE));
        location.setLongitude(Db.getDouble(cursor, LONGITUDE));
        location.setCarNo(Db.getString(cursor, CAR_NO));
        location.setCarStatus(Db.getString(cursor, CAR_STATUS));
        location.setDriverNo(Db.getString(cursor, DRIVER_NO));
        location.setDriverStatus(Db.getString(cursor, DRIVER_STATUS));
        location.setMeterStatus(Db.getString(cursor, METER_STATUS));
        location.setSpeed(Db.getFloat(cursor, SPEED));
        location.setDegree(Db.getFloat(cursor, DEGREE));
        location.setRecordAt(Db.getLong(cursor, RECORD_AT));
        return location;
    };

    /**
     * Copies every stored field except _id and shift_id. Insert adds the shift ID afterwards, and
     * SQLite supplies the key.
     */
    private Builder mappingLocation(Location location){
        return   new Builder().latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .carNo(location.getCarNo())
                .carStatus(location.getCarStatus())
                .driverNo(location.getDriverNo())
                .driverStatus(location.getDriverStatus())
                .meterStatus(location.getMeterStatus())
                .speed(location.getSpeed())
                .degree(location.getDegree())
                .recordAt(location.getRecordAt());
    }

    /**
     * Collects column values in one ContentValues, and each setter overwrites its own key. build
     * returns that same instance, not a copy, so setter calls made later also change a result that
     * was already built.
     */
    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder shiftID(long shiftID) {
            values.put(SHIFT_ID, shiftID);
            return this;
        }

        public Builder latitude(double latitude) {
            values.put(LATITUDE, latitude);
            return this;
        }

        public Builder longitude(double longitude) {
            values.put(LONGITUDE, longitude);
            return this;
        }

        public Builder carNo(String carNo) {
            values.put(CAR_NO, carNo);
            return this;
        }

        public Builder carStatus(String carStatus) {
            values.put(CAR_STATUS, carStatus);
            return this;
        }

        public Builder driverNo(String driverNo) {
            values.put(DRIVER_NO, driverNo);
            return this;
        }

        public Builder driverStatus(String driverStatus) {
            values.put(DRIVER_STATUS, driverStatus);
            return this;
        }

        public Builder meterStatus(String meterStatus) {
            values.put(METER_STATUS, meterStatus);
            return this;
        }

        public Builder speed(float speed) {
            values.put(SPEED, speed);
            return this;
        }

        public Builder degree(float degree) {
            values.put(DEGREE, degree);
            return this;
        }

        public Builder recordAt(long recordAt) {
            values.put(RECORD_AT, recordAt);
            return this;
        }

        public ContentValues build() {
            return values;
        }
    }
}
