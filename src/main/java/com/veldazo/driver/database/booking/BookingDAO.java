/*
 * Keeps the local BOOKING table of trips: it creates the table, adds columns on database upgrade,
 * turns rows into Booking objects and turns Booking objects back into column values. Writes start
 * in mappingBooking, which fills a Builder with the trip fields of a Booking. insert then adds the
 * shift, driver number, car number, driver profile and region it is given as arguments. update
 * adds only shift, driver number and car number, copied from the Booking, and targets the row by
 * _id. Every read goes through the base DAO query helpers and maps each row with MAPPER, and
 * several filters split rows on sync_state and on whether trip_fare is 0.
 */
package com.veldazo.driver.database.booking;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldazo.driver.database.dao.base.DAO;
import com.veldazo.driver.database.utils.Db;
import com.veldazo.driver.models.entities.Booking;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class BookingDAO extends DAO {

    /**
     * The column names below are shared by createTable, the migrations, MAPPER, Builder and every
     * WHERE clause, so changing a constant changes the column name everywhere in this class, while
     * databases already on a device keep the old name.
     */
    private static final String TABLE = "BOOKING";

    /**
     * Autoincrement primary key; update, getById and deleteById all match on it, and MAPPER reads
     * it back as an int.
     */
    private static final String ID = "_id";

    /**
     * Shift, driver number and car number are the only NOT NULL columns besides _id, so every
     * insert must supply them; mappingBooking leaves them out, which is why insert and update add
     * them separately.
     */
    private static final String SHIFT_ID = "shift_id";
    private static final String DRIVER_NO = "driver_no";
    private static final String CAR_NO = "car_no";

    //INFO FOR BOOKING AND ORDER
    private static final String ORDER_ID = "order_id";
    private static final String DRIVER_PHONE = "driver_phone";
    private static final String DRIVER_IMAGE = "driver_image";
    private static final String DRIVER_NAME = "driver_name";
    private static final String DRIVER_RATING = "driver_rating";
    private static final String REGION_ID = "region_id";
    private static final String PICK_UP_LAT = "pick_up_lat";
    private static final String PICK_UP_LNG = "pick_up_lng";
    private static final String PICK_UP_ADDRESS = "pick_up_address";
    private static final String BEGIN_TIME = "begin_time";

    //CHECK IN/OUT METER
    private static final String METER_TRIP_ID = "meter_trip_id";
    private static final String TARIFF_ID = "tariff_id";
    private static final String BASIC_FARE = "basic_fare";
    /**
     * Filled from Booking.getMeterAsHex on write, and MAPPER hands the same string back through
     * setMeterAsHex.
     */
    private static final String RAW_INFO = "raw_info";

    //END OF TRIP
    private static final String DROP_OFF_LAT = "drop_off_lat";
    private static final String DROP_OFF_LNG = "drop_off_lng";
    private static final String DROP_OFF_ADDRESS = "drop_off_address";
    /**
     * A value of 0 here splits rows: getBookingsNotSyncYet and getBookingsByShiftID skip such
     * rows, deleteAllBookingNotEnded removes only them, and getTotalFare sums this column together
     * with extra_fare.
     */
    private static final String TRIP_FARE = "trip_fare";
    private static final String EXTRA_FARE = "extra_fare";
    private static final String DISTANCE = "distance";
    private static final String END_TIME = "end_time";

    //PASSENGER'S INFO
    private static final String PASS_CODE_FAIL = "pass_code_fail";
    private static final String PASS_CODE_CONFIRMED_AT = "pass_code_confirmed_at";
    private static final String PASS_CODE_RETRY_TIMES = "pass_code_retry_times";

    //SYNC INFO
    private static final String SYNC_STATE = "sync_state";
    /**
     * Holds a Booking.DataState value, which DBBookingManagerImpl.insertBooking sets on the
     * Booking before each insert.
     */
    private static final String DATA_PAIR_STATE = "data_pair_state";
    private static final String PAYMENT_METHOD = "payment_method";

    //CREATED TIME
    private static final String CREATED_AT = "created_at";

    /**
     * Looks up each column by name through Db, and several names map to differently named Booking
     * properties: trip_fare to fare, distance to hireKm, raw_info to meterAsHex and
     * data_pair_state to dataState.
     */
    public static final Func1<Cursor, Booking> MAPPER = cursor -> {
        Booking booking = new Booking();
        booking.setId(Db.getInt(cursor, ID));
        booking.setDriverPhone(Db.getString(cursor, DRIVER_PHONE));
        booking.setDriverImage(Db.getString(cursor, DRIVER_IMAGE));
        booking.setDriverName(Db.getString(cursor, DRIVER_NAME));
        booking.setDriverRating(Db.getFloat(cursor, DRIVER_RATING));
        booking.setRegionId(Db.getString(cursor, REGION_ID));

        booking.setOrderID(Db.getInt(cursor, ORDER_ID));

        booking.setPickupLat(Db.getDouble(cursor, PICK_UP_LAT));
        booking.setPickupLng(Db.getDouble(cursor, PICK_UP_LNG));
        booking.setPickupAddress(Db.getString(cursor, PICK_UP_ADDRESS));
        booking.setBeginTime(Db.getLong(cursor, BEGIN_TIME));

        booking.setMeterTripID(Db.getInt(cursor, METER_TRIP_ID));
        booking.setTariffID(Db.getInt(cursor, TARIFF_ID));
        booking.setBasicFare(Db.getInt(cursor, BASIC_FARE));

        booking.setDropOffLat(Db.getDouble(cursor, DROP_OFF_LAT));
        booking.setDropOffLng(Db.getDouble(cursor, DROP_OFF_LNG));
        booking.setDropOffAddress(Db.getString(cursor, DROP_OFF_ADDRESS));
        booking.setFare(Db.getInt(cursor, TRIP_FARE));
        booking.setExtraFare(Db.getInt(cursor, EXTRA_FARE));
        booking.setHireKm(Db.getFloat(cursor, DISTANCE));
        booking.setEndTime(Db.getLong(cursor, END_TIME));

        booking.setPassCodeConfirmAt(Db.getLong(cursor, PASS_CODE_CONFIRMED_AT));
        booking.setPassCodeRetryTime(Db.getInt(cursor, PASS_CODE_RETRY_TIMES));
        booking.setPassCodeFail(Db.getBoolean(cursor, PASS_CODE_FAIL));

        booking.setShiftId(Db.getLong(cursor, SHIFT_ID));
        booking.setDriverNo(Db.getString(cursor, DRIVER_NO));
        booking.setCarNo(Db.getString(cursor, CAR_NO));

        booking.setMeterAsHex(Db.getString(cursor, RAW_INFO));
        booking.setSyncState(Db.getBoolean(cursor, SYNC_STATE));
        booking.setDataState(Db.getString(cursor, DATA_PAIR_STATE));
        booking.setPaymentMethod(Db.getString(cursor, PAYMENT_METHOD));
        booking.setCreatedAt(Db.getLong(cursor, CREATED_AT));

        return booking;
    };

    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {
        // The handle is kept so getSqLiteDatabase can return it; the field stays null until
        // createTable has run.
        this.sqLiteDatabase = sqLiteDatabase;
        // The column list is the full current schema, so a table created here already has every
        // column the migrations add; a new column has to be added both here and in a new migration
        // step.
        CREATE_TABLE(TABLE,
                ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL",
                SHIFT_ID + " LONG NOT NULL",
                DRIVER_NO + " TEXT NOT NULL",
                CAR_NO + " TEXT NOT NULL",
                ORDER_ID + " INTEGER",
                DRIVER_PHONE + " TEXT",
                DRIVER_IMAGE + " TEXT",
                DRIVER_NAME + " TEXT",
                DRIVER_RATING + " FLOAT",
                REGION_ID + " TEXT",
                PICK_UP_LAT + " DOUBLE",
                PICK_UP_LNG + " DOUBLE",
                PICK_UP_ADDRESS + " TEXT",
                BEGIN_TIME + " LONG",
                METER_TRIP_ID + " INTEGER",
                TARIFF_ID + " INTEGER",
                BASIC_FARE + " INTEGER",
                RAW_INFO + " TEXT",
                DROP_OFF_LAT + " DOUBLE",
                DROP_OFF_LNG + " DOUBLE",
                DROP_OFF_ADDRESS + " TEXT",
                TRIP_FARE + " INTEGER",
                EXTRA_FARE + " INTEGER",
                DISTANCE + " FLOAT",
                END_TIME + " LONG",
                PASS_CODE_FAIL + " BOOLEAN",
                PASS_CODE_CONFIRMED_AT + " LONG",
                PASS_CODE_RETRY_TIMES + " INTEGER",
                SYNC_STATE + " BOOLEAN",
                DATA_PAIR_STATE + " TEXT",
                PAYMENT_METHOD + " TEXT",
                CREATED_AT + " LONG"
        ).execute(sqLiteDatabase);
    }

    private SQLiteDatabase sqLiteDatabase;

    public SQLiteDatabase getSqLiteDatabase() {
        return sqLiteDatabase;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The chain is chosen by oldVersion alone, and each step after it runs in order, each
        // adding columns with ALTER TABLE; for example, oldVersion 3 runs steps 4 and 5, adding
        // payment_method and then created_at. An oldVersion of 5, or any value outside 1 to 4,
        // changes nothing, so a version 6 step needs a new case and a call appended to every
        // existing case.
        switch (oldVersion) {
            case 1:
                migrate_to_version_2(db);
                migrate_to_version_3(db);
                migrate_to_version_4(db);
                migrate_to_version_5(db);
                break;
            case 2:
                migrate_to_version_3(db);
                migrate_to_version_4(db);
                migrate_to_version_5(db);
                break;
            case 3:
                migrate_to_version_4(db);
                migrate_to_version_5(db);
                break;
            case 4:
                migrate_to_version_5(db);
                break;
        }
    }

    /**
     * Version 2 adds the driver profile columns and region_id, the same values insert takes as
     * separate parameters.
     */
    private void migrate_to_version_2(SQLiteDatabase db) {
        db.execSQL(ALTER_TABLE(TABLE).ADD_COLUMN(DRIVER_PHONE).ATTRIBUTE("TEXT").getQuery());
        db.execSQL(ALTER_TABLE(TABLE).ADD_COLUMN(DRIVER_IMAGE).ATTRIBUTE("TEXT").getQuery());
        db.execSQL(ALTER_TABLE(TABLE).ADD_COLUMN(DRIVER_NAME).ATTRIBUTE("TEXT").getQuery());
        db.execSQL(ALTER_TABLE(TABLE).ADD_COLUMN(DRIVER_RATING).ATTRIBUTE("FLOAT").getQuery());
        db.execSQL(ALTER_TABLE(TABLE).ADD_COLUMN(REGION_ID).ATTRIBUTE("TEXT").getQuery());
    }

    private void migrate_to_version_3(SQLiteDatabase db) {
        db.execSQL(ALTER_TABLE(TABLE).ADD_COLUMN(PICK_UP_ADDRESS).ATTRIBUTE("TEXT").getQuery());
        db.execSQL(ALTER_TABLE(TABLE).ADD_COLUMN(DROP_OFF_ADDRESS).ATTRIBUTE("TEXT").getQuery());
    }

    private void migrate_to_version_4(SQLiteDatabase db) {
        db.execSQL(ALTER_TABLE(TABLE).ADD_COLUMN(PAYMENT_METHOD).ATTRIBUTE("TEXT").getQuery());
    }

    private void migrate_to_version_5(SQLiteDatabase db) {
        db.execSQL(ALTER_TABLE(TABLE).ADD_COLUMN(CREATED_AT).ATTRIBUTE("LONG").getQuery());
    }

    /**
     * Writes a new row: the trip fields come from the Booking, while shift, driver number, car
     * number, driver profile and region come from the arguments, because mappingBooking does not
     * set them. DBBookingManagerImpl blocks on the first value of the returned Observable and
     * keeps it as the new booking id.
     */
    public Observable<Long> insert(Booking booking,
                                   long shiftID,
                                   String driverNo,
                                   String carNo,
                                   String driverPhone,
                                   String driverImage,
                                   String driverName,
                                   float driverRating,
                                   String regionId
    ) {
        ContentValues contentValues = mappingBooking(booking)
                .shiftID(shiftID)
                .driverNo(driverNo)
                .carNo(carNo)
                .driverPhone(driverPhone)
                .driverImage(driverImage)
                .driverName(driverName)
                .driverRating(driverRating)
                .regionId(regionId)
                .build();

        return insert(TABLE, contentValues);
    }

    /**
     * Rewrites every column that mappingBooking sets, plus shift, driver number and car number
     * taken from the Booking itself, in the row whose _id equals booking.getId(). Driver phone,
     * image, name, rating and region are not in the values, so whatever insert stored there stays
     * as it is.
     */
    public Observable<Integer> update(Booking booking) {
        ContentValues contentValues = mappingBooking(booking)
                .shiftID(booking.getShiftId())
                .driverNo(booking.getDriverNo())
                .carNo(booking.getCarNo())
                .build();

        // Locale.US keeps the number in ASCII digits; for a booking id of 42 the clause is _id=42.
        return update(TABLE, contentValues, String.format(Locale.US, "%1$s=%2$d", ID, booking.getId()));
    }

    /**
     * Matches begin_time exactly, so the caller must pass the same long that was stored.
     */
    public Observable<List<Booking>> getBookingWithTime(long beginTime) {
        return query(SELECT("*")
                .FROM(TABLE)
                .WHERE(String.format(Locale.US, "%1$s=%2$d", BEGIN_TIME, beginTime)))
                .run()
                .mapToList(MAPPER);
    }

    /**
     * Sums trip_fare and extra_fare separately over the shift's rows and adds the two sums; with
     * fares 100 and 200 and extras 10 and 0, the result is 310.
     */
    public Observable<Long> getTotalFare(long shiftID) {
        final String TOTAL_FARE = "total";
        // The alias total is the name Db.getLong reads back in the mapper below.
        String select = String.format(Locale.getDefault(), "(SUM(%1$s) + SUM(%2$s)) AS '%3$s'", TRIP_FARE, EXTRA_FARE, TOTAL_FARE);
        return query(SELECT(select)
                .FROM(TABLE)
                .WHERE(String.format(Locale.US, "%1$s=%2$d", SHIFT_ID, shiftID)))
                .run()
                .mapToOne(cursor -> {
                    // A null cursor yields 0 without a column lookup.
                    if (cursor != null) {
                        return Db.getLong(cursor, TOTAL_FARE);
                    } else {
                        return 0L;
                    }
                });
    }

    public Observable<List<Booking>> getAllBookings() {
        return query(SELECT("*")
                .FROM(TABLE))
                .run()
                .mapToList(MAPPER);
    }

    public Observable<Booking> getById(long bookingID) {
        return query(SELECT("*")
                .FROM(TABLE)
                .WHERE(String.format(Locale.US, "%1$s=%2$d", ID, bookingID)))
                .run()
                .mapToOne(MAPPER);
    }

    public Observable<List<Booking>> getBySyncedState(boolean state) {
        // sync_state is stored as 1 or 0, since ContentValues writes a Java boolean as an integer,
        // so true becomes the clause sync_state=1.
        String where = String.format(Locale.US, "%1$s=%2$d", SYNC_STATE, state ? 1 : 0);
        return query(SELECT("*")
                .FROM(TABLE)
                .WHERE(where))
                .run()
                .mapToList(MAPPER);
    }

    public Observable<List<Booking>> getBookingsNotSyncYet() {
        // Only unsynced rows with a non-zero trip fare are returned; a row with sync_state 0 stays
        // out while its trip_fare is 0.
        String where = String.format(Locale.US, "%1$s=%2$d AND %3$s<>%4$d", SYNC_STATE, 0, TRIP_FARE, 0);
        return query(SELECT("*")
                .FROM(TABLE)
                .WHERE(where))
                .run()
                .mapToList(MAPPER);
    }

    public Observable<List<Booking>> getBookingsHaveSyncedOffCurrentShift(long shiftID) {
        // Synced rows of one shift; unlike getBookingsByShiftID, trip_fare is not tested here.
        String where = String.format(Locale.US, "%1$s=%2$d AND %3$s=%4$d", SYNC_STATE, 1, SHIFT_ID, shiftID);
        return query(SELECT("*")
                .FROM(TABLE)
                .WHERE(where))
                .run()
                .mapToList(MAPPER);
    }

    public Observable<List<Booking>> getBookingsByShiftID(long shiftID) {
        // Rows of the shift whose trip_fare is not 0; the rows with trip_fare 0 are the ones
        // deleteAllBookingNotEnded removes.
        String where = String.format(Locale.US, "%1$s=%2$d AND %3$s<>%4$d", SHIFT_ID, shiftID, TRIP_FARE, 0);
        return query(SELECT("*")
                .FROM(TABLE)
                .WHERE(where))
                .run()
                .mapToList(MAPPER);
    }

    public Observable<Integer> deleteById(long id) {
        return delete(TABLE, String.format(Locale.US, "%1$s=%2$d", ID, id));
    }

    /**
     * No WHERE clause is passed, so the delete is aimed at every row of the table.
     */
    public Observable<Integer> deleteAllData() {
        return delete(TABLE);
    }

    public Observable<Integer> deleteAllBookingHaveSynced() {
        return delete(TABLE, String.format(Locale.US, "%1$s=%2$d", SYNC_STATE, 1));
    }

    /**
     * Removes exactly the rows the fare-based queries above leave out, those with trip_fare equal
     * to 0.
     */
    public Observable<Integer> deleteAllBookingNotEnded() {
        return delete(TABLE, String.format(Locale.US, "%1$s=%2$d", TRIP_FARE, 0));
    }

    /**
     * Collects column values into one ContentValues; each setter puts a single column and returns
     * the builder so calls chain, and a second call to the same setter replaces the earlier value.
     */
    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder shiftID(long shiftID) {
            values.put(SHIFT_ID, shiftID);
            return this;
        }

        public Builder driverNo(String driverNo) {
            values.put(DRIVER_NO, driverNo);
            return this;
        }

        public Builder carNo(String carNo) {
            values.put(CAR_NO, carNo);
            return this;
        }

        public Builder driverPhone(String driverPhone) {
            values.put(DRIVER_PHONE, driverPhone);
            return this;
        }

        public Builder driverImage(String driverImage) {
            values.put(DRIVER_IMAGE, driverImage);
            return this;
        }

        public Builder driverName(String driverName) {
            values.put(DRIVER_NAME, driverName);
            return this;
        }

        public Builder driverRating(float driverRating) {
            values.put(DRIVER_RATING, driverRating);
            return this;
        }

        public Builder regionId(String regionId) {
            values.put(REGION_ID, regionId);
            return this;
        }

        public Builder orderID(int orderID) {
            values.put(ORDER_ID, orderID);
            return this;
        }

        public Builder pickUpLat(double pickUpLat) {
            values.put(PICK_UP_LAT, pickUpLat);
            return this;
        }

        public Builder pickUpLng(double pickUpLng) {
            values.put(PICK_UP_LNG, pickUpLng);
            return this;
        }

        public Builder pickUpAddress(String pickUpAddress) {
            values.put(PICK_UP_ADDRESS, pickUpAddress);
            return this;
        }

        public Builder beginTime(long beginTime) {
            values.put(BEGIN_TIME, beginTime);
            return this;
        }

        public Builder meterTripID(int meterTripID) {
            values.put(METER_TRIP_ID, meterTripID);
            return this;
        }

        public Builder tariffID(int tariffID) {
            values.put(TARIFF_ID, tariffID);
            return this;
        }

        public Builder basicFare(int basicFare) {
            values.put(BASIC_FARE, basicFare);
            return this;
        }

        public Builder rawInfo(String rawInfo) {
            values.put(RAW_INFO, rawInfo);
            return this;
        }

        public Builder dropOffLat(double dropOffLat) {
            values.put(DROP_OFF_LAT, dropOffLat);
            return this;
        }

        public Builder dropOffLng(double dropOffLng) {
            values.put(DROP_OFF_LNG, dropOffLng);
            return this;
        }

        public Builder dropOffAddress(String dropOffAddress) {
            values.put(DROP_OFF_ADDRESS, dropOffAddress);
            return this;
        }

        public Builder tripFare(int tripFare) {
            values.put(TRIP_FARE, tripFare);
            return this;
        }

        public Builder extraFare(int extraFare) {
            values.put(EXTRA_FARE, extraFare);
            return this;
        }

        public Builder distance(float distance) {
            values.put(DISTANCE, distance);
            return this;
        }

        public Builder endTime(long endTime) {
            values.put(END_TIME, endTime);
            return this;
        }

        public Builder passCodeFail(boolean passCodeFail) {
            values.put(PASS_CODE_FAIL, passCodeFail);
            return this;
        }

        public Builder passCodeConfirmAt(long passCodeConfirmedAt) {
            values.put(PASS_CODE_CONFIRMED_AT, passCodeConfirmedAt);
            return this;
        }

        public Builder passCodeRetryTime(int passCodeRetryTime) {
            values.put(PASS_CODE_RETRY_TIMES, passCodeRetryTime);
            return this;
        }

        public Builder syncState(boolean syncState) {
            values.put(SYNC_STATE, syncState);
            return this;
        }

        public Builder dataState(@Booking.DataState String dataState) {
            values.put(DATA_PAIR_STATE, dataState);
            return this;
        }

        public Builder paymentMethod(@Booking.PaymentMethod String paymentMethod) {
            values.put(PAYMENT_METHOD, paymentMethod);
            return this;
        }

        public Builder createdAt(long createdAt) {
            values.put(CREATED_AT, createdAt);
            return this;
        }

        /**
         * Returns the builder's own ContentValues rather than a copy, so setters called after
         * build still change it.
         */
        public ContentValues build() {
            return values;
        }
    }

    /**
     * Sets every trip-level column from the Booking but leaves out _id, shift, driver number, car
     * number, driver profile and region. insert and update add the ones they need, and since no
     * Builder method writes _id, SQLite assigns it on insert.
     */
    private Builder mappingBooking(Booking booking) {
        return new Builder()
                .orderID(booking.getOrderID())

                .pickUpLat(booking.getPickupLat())
                .pickUpLng(booking.getPickupLng())
                .pickUpAddress(booking.getPickupAddress())
                .beginTime(booking.getBeginTime())

                .meterTripID(booking.getMeterTripID())
                .tariffID(booking.getTariffID())
                .basicFare(booking.getBasicFare())

                .rawInfo(booking.getMeterAsHex())

                .dropOffLat(booking.getDropOffLat())
                .dropOffLng(booking.getDropOffLng())
                .dropOffAddress(booking.getDropOffAddress())
                .tripFare(booking.getFare())
                .extraFare(booking.getExtraFare())
                .distance(booking.getHireKm())
                .endTime(booking.getEndTime())

                .passCodeFail(booking.isPassCodeFail())
                .passCodeConfirmAt(booking.getPassCodeConfirmAt())
                .passCodeRetryTime(booking.getPassCodeRetryTime())

                .syncState(booking.getSyncState())
                .dataState(booking.getDataState())
                .paymentMethod(booking.getPaymentMethod())
                .createdAt(booking.getCreatedAt());
    }
}
