/*
 * Stands in for the app's REST back end, the driver gateway that RetrofitAPIService reaches at
 * https://driver-gw.example/v1/ and that cannot be had here. It is a small working server on
 * localhost, built on the JDK's HttpServer, that answers every endpoint declared in the app's
 * *APIs interfaces from its own in-memory state. It uses none of the app's classes, so it is a
 * separate program: point the app at it with -Ddriver.api.url=<baseUrl()>.
 */
package backend;

import com.firebase.client.Firebase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriverGatewayServer {

    /**
     * Where the app's FireBaseCurrentShiftManager listens for the driver's current shift:
     * FIREBASE_ROOT/drivers/{driver_no}/current_shift, beside the bookings and gamification nodes.
     */
    private static final String FIREBASE_ROOT = "https://firebase-host.example";

    // Riders further than this from the asked position are not "near".
    private static final double NEARBY_KM = 5;
    // The direction polyline has one point about every this many metres, and at most 100 steps.
    private static final double STEP_METRES = 100;

    // Codes as the app reads them: Shift.Status, Booking.BiddingStatus, Booking.BookingStatus and Car.Status.
    private static final int SHIFTED_IN = 1, PAUSED = 2;
    private static final int BID_ACCEPT = 2, BID_CANCEL = 3, BID_TIMEOUT = 4, BID_CONFIRMED = 6;
    private static final int TRIP_CANCELED = 2, TRIP_ON_TRIP = 4;
    private static final int CAR_VACANT = 0, CAR_ENROUTE = 1, CAR_BUSY = 2;

    private static final Pattern SHIFT_ROUTE = Pattern.compile("driver_shifts/(\\d+)/(summary|trips|confirm_sync_bookings)");

    public static class Driver {
        public long id;
        public String driverNo, name, phone, password, iccid, imageUrl;
        public float rating = 5;
        public String token, firebaseToken, deviceToken;
        public long lastSignInAt;
        public Car car;
        public Shift shift;
    }

    public static class Car {
        public long id;
        public String carNo, plateNumber, macAddress, regionId;
        public String carType = "sedan", seats = "4";
        public int status;
    }

    public static class Shift {
        public long id, startAt, endAt, shiftInAt, shiftOutAt;
        public int status;
        public boolean shiftStats, bookingsSynced;
        public Driver driver;
        public Car car;
        // Trips in the app's Booking wire shape, with the start/end forms' own fields kept too.
        public final List<JsonObject> trips = new ArrayList<>();
    }

    public static class Rider {
        public long id;
        public double lat, lng;
        public String markedBy;
        public long markedAt;
    }

    /** A PIN code message, kept as an SMS gateway would send it. */
    public static class Sms {
        public final String driverNo, phone, pinCode, text;

        Sms(String driverNo, String phone, String pinCode) {
            this.driverNo = driverNo;
            this.phone = phone;
            this.pinCode = pinCode;
            this.text = "Your Veldazo PIN code is " + pinCode;
        }
    }

    /** One request: its route below /v1/, headers, query and form fields, JSON body. */
    private static class Req {
        String route;
        Headers headers;
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        // Work to run after the state lock is released and before the answer is sent.
        Runnable after;
    }

    /** An answer other than 200: its code and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Driver> drivers = new LinkedHashMap<>();
    private final Map<Long, Shift> shifts = new HashMap<>();
    private final List<Rider> riders = new ArrayList<>();
    private final Map<Integer, JsonObject> orders = new HashMap<>();
    private final Map<String, String> pinCodes = new HashMap<>();
    private final List<Sms> outbox = new ArrayList<>();
    private final List<JsonObject> locations = new ArrayList<>();
    private final List<JsonObject> waypoints = new ArrayList<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private long nextId = 1;

    private HttpServer http;
    private ExecutorService executor;

    //region Start and stop

    /** Starts a server on the given localhost port, 0 for any free one. */
    public static DriverGatewayServer start(int port) throws IOException {
        DriverGatewayServer server = new DriverGatewayServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Several threads, so a request made while another is answered (for example by a Firebase
        // listener the answer fires) does not wait for it.
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "driver-gateway");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/v1/", server::handle);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Command line: [port, default 8080] [seed file, default stubs/backend/seed.json]. */
    public static void main(String[] args) throws IOException {
        DriverGatewayServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        try (Reader reader = Files.newBufferedReader(Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json"))) {
            server.loadSeed(reader);
        }
        System.out.println("Driver gateway at " + server.baseUrl() + " (start the app with -Ddriver.api.url=" + server.baseUrl() + ")");
    }

    //endregion

    //region Seeding and inspection

    /** A driver; a null password means the first sign-in (sign-up) has not happened yet. */
    public synchronized Driver addDriver(String driverNo, String name, String phone, String iccid, String password) {
        Driver driver = new Driver();
        driver.id = nextId++;
        driver.driverNo = driverNo;
        driver.name = name;
        driver.phone = phone;
        driver.iccid = iccid;
        driver.password = password;
        drivers.put(driverNo, driver);
        return driver;
    }

    public synchronized Car addCar(String driverNo, String carNo, String plateNumber, String macAddress, String regionId) {
        Car car = new Car();
        car.id = nextId++;
        car.carNo = carNo;
        car.plateNumber = plateNumber;
        car.macAddress = macAddress;
        car.regionId = regionId;
        drivers.get(driverNo).car = car;
        return car;
    }

    /** Makes a shift with the driver's car the driver's current shift, starting now. */
    public synchronized Shift addShift(String driverNo, long shiftId, int status) {
        Driver driver = drivers.get(driverNo);
        Shift shift = new Shift();
        shift.id = shiftId;
        shift.status = status;
        shift.driver = driver;
        shift.car = driver.car;
        shift.startAt = shift.shiftInAt = System.currentTimeMillis();
        shifts.put(shiftId, shift);
        driver.shift = shift;
        return shift;
    }

    public synchronized Rider addRider(double lat, double lng, String markedBy, int minutesAgo) {
        Rider rider = new Rider();
        rider.id = nextId++;
        rider.lat = lat;
        rider.lng = lng;
        rider.markedBy = markedBy;
        rider.markedAt = System.currentTimeMillis() - minutesAgo * 60000L;
        riders.add(rider);
        return rider;
    }

    /**
     * Seeds from JSON: {"drivers": [{"driver_no", "name", "phone", "iccid", "password",
     * "car": {"car_no", "number_plate", "mac_address", "region_id"}, "shift": {"id", "status"}}],
     * "riders": [{"lat", "lng", "marked_by", "minutes_ago"}]}.
     */
    public synchronized void loadSeed(Reader reader) {
        JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            String driverNo = str(d, "driver_no");
            addDriver(driverNo, str(d, "name"), str(d, "phone"), str(d, "iccid"), str(d, "password"));
            if (d.has("car")) {
                JsonObject c = d.getAsJsonObject("car");
                addCar(driverNo, str(c, "car_no"), str(c, "number_plate"), str(c, "mac_address"), str(c, "region_id"));
            }
            if (d.has("shift")) {
                JsonObject s = d.getAsJsonObject("shift");
                addShift(driverNo, s.get("id").getAsLong(), s.get("status").getAsInt());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("riders")) {
            JsonObject r = e.getAsJsonObject();
            addRider(r.get("lat").getAsDouble(), r.get("lng").getAsDouble(), str(r, "marked_by"), r.get("minutes_ago").getAsInt());
        }
    }

    public synchronized Driver driver(String driverNo) {
        return drivers.get(driverNo);
    }

    public synchronized Shift shift(long shiftId) {
        return shifts.get(shiftId);
    }

    /** PIN code messages sent so far, oldest first. */
    public synchronized List<Sms> outbox() {
        return new ArrayList<>(outbox);
    }

    public synchronized List<JsonObject> trips(long shiftId) {
        List<JsonObject> trips = new ArrayList<>();
        shifts.get(shiftId).trips.forEach(trip -> trips.add(trip.deepCopy()));
        return trips;
    }

    /** What the biddings/* and bookings/validate_passcode calls recorded for an order, or null. */
    public synchronized JsonObject order(int orderId) {
        JsonObject order = orders.get(orderId);
        return order == null ? null : order.deepCopy();
    }

    /** The locations/tracking posts, as received. */
    public synchronized List<JsonObject> locations() {
        return new ArrayList<>(locations);
    }

    /** The way-points of every locations/add_waypoints post, as received. */
    public synchronized List<JsonObject> waypoints() {
        return new ArrayList<>(waypoints);
    }

    //endregion

    //region HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.route = exchange.getRequestURI().getPath().substring("/v1/".length());
        req.headers = exchange.getRequestHeaders();
        String body = read(exchange.getRequestBody());

        int code = 200;
        JsonObject answer = new JsonObject();
        try {
            addParams(req.params, exchange.getRequestURI().getRawQuery());
            // Forms come url-encoded and the trip and way-point posts as JSON; the body tells which.
            if (body.startsWith("{")) req.json = JsonParser.parseString(body).getAsJsonObject();
            else addParams(req.params, body);
            JsonElement data;
            // The answer is a copy, so later changes to the state cannot race its writing.
            synchronized (this) {
                data = route(req);
                if (data != null) data = data.deepCopy();
            }
            if (req.after != null) req.after.run();
            if (data == null) code = 204;
            else answer.add("data", data);
        } catch (Fail fail) {
            code = fail.code;
            answer.addProperty("error", fail.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            answer.addProperty("error", String.valueOf(e));
        }

        if (code == 204) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** Answers one request from the state: the data to send, or null for no content. */
    private JsonElement route(Req req) {
        Matcher shiftRoute = SHIFT_ROUTE.matcher(req.route);
        if (shiftRoute.matches()) {
            Driver driver = signedIn(req);
            Shift shift = shifts.get(Long.parseLong(shiftRoute.group(1)));
            if (shift == null || shift.driver != driver) throw new Fail(400, "Shift not found");
            switch (shiftRoute.group(2)) {
                case "summary":
                    return shiftJson(shift);
                case "trips":
                    JsonArray trips = new JsonArray();
                    shift.trips.forEach(trips::add);
                    return trips;
                default:
                    shift.bookingsSynced = Boolean.parseBoolean(req.params.get("sync"));
                    return null;
            }
        }

        switch (req.route) {
            case "current_time": {
                JsonObject time = new JsonObject();
                time.addProperty("current_time", System.currentTimeMillis());
                return time;
            }
            case "drivers/check_sign_in":
                return checkSignIn(req);
            case "drivers/sign_in":
                return signIn(req);
            case "drivers/verify_phone":
                return verifyPhone(req);
            case "drivers/verify_pin_code":
                return verifyPinCode(req);
            case "drivers/update_password":
                return updatePassword(req);
            case "drivers/sign_out": {
                Driver driver = signedIn(req);
                driver.token = null;
                driver.firebaseToken = null;
                return null;
            }
            case "drivers/get_firebase_token": {
                Driver driver = signedIn(req);
                driver.firebaseToken = "fb-" + UUID.randomUUID();
                return userJson(driver);
            }
            case "drivers/subscribe":
                signedIn(req).deviceToken = req.params.get("device_token");
                return validateJson(true, "Subscribed to notifications");
            case "drivers/mark_away":
                currentShift(signedIn(req)).status = PAUSED;
                return null;
            case "drivers/resume_shift":
                currentShift(signedIn(req)).status = SHIFTED_IN;
                return null;
            case "drivers/fetch_current_shift":
                return fetchCurrentShift(req);
            case "biddings/accept":
                return recordOrder(req, BID_ACCEPT);
            case "biddings/cancel":
                return recordOrder(req, BID_CANCEL);
            case "biddings/timeout":
                return recordOrder(req, BID_TIMEOUT);
            case "biddings/confirm":
                return recordOrder(req, BID_CONFIRMED);
            case "bookings/validate_passcode":
                return recordOrder(req, 0);
            case "trips/start":
                return startTrip(req, false);
            case "bingos/start_with_polyline":
                return startTrip(req, true);
            case "trips/end_with_polyline":
                return endTrip(req, false);
            case "bingos/end_with_polyline":
                return endTrip(req, true);
            case "trips/cancel":
                return cancelTrip(req);
            case "events":
                return nearbyRiders(req);
            case "direction":
                return direction(req);
            case "locations/tracking": {
                signedIn(req);
                JsonObject location = new JsonObject();
                req.params.forEach(location::addProperty);
                locations.add(location);
                return null;
            }
            case "locations/add_waypoints":
                signedIn(req);
                for (JsonElement point : req.json.getAsJsonArray("waypoints")) {
                    waypoints.add(point.getAsJsonObject());
                }
                return null;
            default:
                throw new Fail(404, "Not found: " + req.route);
        }
    }

    //endregion

    //region Drivers

    /** The driver whose Auth-Token and DriverNo headers match, or a 401. */
    private Driver signedIn(Req req) {
        Driver driver = drivers.get(req.headers.getFirst("DriverNo"));
        String token = req.headers.getFirst("Auth-Token");
        if (driver == null || driver.token == null || !driver.token.equals(token)) throw new Fail(401, "Unauthorized");
        return driver;
    }

    private Shift currentShift(Driver driver) {
        if (driver.shift == null) throw new Fail(400, "You have no current shift");
        return driver.shift;
    }

    private JsonElement checkSignIn(Req req) {
        String iccid = req.headers.getFirst("ICCID");
        for (Driver driver : drivers.values()) {
            if (driver.iccid != null && driver.iccid.equals(iccid)) {
                JsonObject user = userJson(driver);
                user.addProperty("first_sign_in", driver.password == null);
                return user;
            }
        }
        throw new Fail(400, "This SIM card is not registered to a driver");
    }

    private JsonElement signIn(Req req) {
        Driver driver = drivers.get(req.params.get("driver_no"));
        if (driver == null || driver.password == null || !driver.password.equals(req.params.get("password"))) {
            throw new Fail(400, "Wrong driver number or password");
        }
        return issueToken(driver);
    }

    private JsonElement verifyPhone(Req req) {
        Driver driver = drivers.get(req.params.get("driver_no"));
        if (driver == null) return validateJson(false, "Driver number not found");
        if (!driver.phone.equals(req.params.get("phone"))) return validateJson(false, "Phone number does not match this driver");
        String pinCode = String.format("%04d", random.nextInt(10000));
        pinCodes.put(driver.driverNo, pinCode);
        outbox.add(new Sms(driver.driverNo, driver.phone, pinCode));
        return validateJson(true, "PIN code sent");
    }

    private JsonElement verifyPinCode(Req req) {
        // A wrong code is a normal answer marked invalid, as a phone that does not match is.
        String pinCode = pinCodes.get(req.params.get("driver_no"));
        boolean valid = pinCode != null && pinCode.equals(req.params.get("pin_code"));
        return validateJson(valid, valid ? "PIN code is valid" : "Invalid PIN code");
    }

    private JsonElement updatePassword(Req req) {
        Driver driver = checkPinCode(req);
        pinCodes.remove(driver.driverNo);
        boolean firstSignIn = driver.password == null;
        driver.password = req.params.get("password");
        JsonObject user = issueToken(driver);
        user.addProperty("first_sign_in", firstSignIn);
        return user;
    }

    private Driver checkPinCode(Req req) {
        String driverNo = req.params.get("driver_no");
        String pinCode = pinCodes.get(driverNo);
        if (pinCode == null || !pinCode.equals(req.params.get("pin_code"))) throw new Fail(400, "Invalid PIN code");
        return drivers.get(driverNo);
    }

    private JsonObject issueToken(Driver driver) {
        driver.token = UUID.randomUUID().toString();
        driver.lastSignInAt = System.currentTimeMillis();
        return userJson(driver);
    }

    /**
     * Publishes the current shift where the app listens for it, after the state lock is released
     * so that listeners may call back into the server.
     */
    private JsonElement fetchCurrentShift(Req req) {
        Driver driver = signedIn(req);
        Object shift = toPlain(shiftJson(currentShift(driver)));
        req.after = () -> new Firebase(FIREBASE_ROOT).child("drivers").child(driver.driverNo).child("current_shift").setValue(shift);
        return null;
    }

    //endregion

    //region Orders and trips

    /** Keeps the order's fields as posted, and its bid state when one is given. */
    private JsonElement recordOrder(Req req, int bidState) {
        Driver driver = signedIn(req);
        // A confirmed order sends the car en route to the pickup.
        if (bidState == BID_CONFIRMED && driver.shift != null && driver.shift.car != null) driver.shift.car.status = CAR_ENROUTE;
        int orderId = Integer.parseInt(req.params.get("order_id"));
        JsonObject order = orders.computeIfAbsent(orderId, id -> new JsonObject());
        req.params.forEach(order::addProperty);
        if (bidState != 0) order.addProperty("bid_state", bidState);
        return null;
    }

    /** The shift a trip form names, which must be one of the signed-in driver's. */
    private Shift formShift(Req req) {
        Driver driver = signedIn(req);
        Shift shift = shifts.get(req.json.get("shift_id").getAsLong());
        if (shift == null || shift.driver != driver) throw new Fail(400, "Shift not found");
        return shift;
    }

    /** A trip is its order's for bidded bookings, or the one that began in the same second for bingos. */
    private JsonObject trip(Shift shift, int orderId, long beginTime) {
        for (JsonObject trip : shift.trips) {
            if (orderId != 0 ? trip.get("order_id").getAsInt() == orderId
                    : trip.get("begin_time").getAsLong() / 1000 == beginTime / 1000) return trip;
        }
        JsonObject trip = new JsonObject();
        trip.addProperty("id", nextId++);
        trip.addProperty("order_id", orderId);
        trip.addProperty("begin_time", beginTime);
        trip.addProperty("bookingType", orderId != 0 ? 1 : 0);
        trip.addProperty("is_on_street_ride", orderId == 0);
        trip.addProperty("payment_method", "cash");
        shift.trips.add(trip);
        return trip;
    }

    private JsonElement startTrip(Req req, boolean bingo) {
        Shift shift = formShift(req);
        JsonObject form = req.json;
        JsonObject trip = trip(shift, bingo ? 0 : form.get("order_id").getAsInt(), form.get("begin_time").getAsLong());
        form.entrySet().forEach(e -> trip.add(e.getKey(), e.getValue()));
        trip.addProperty("state", TRIP_ON_TRIP);
        trip.add("created_at", form.get("record_at"));
        trip.add("picked_up_at", form.get("begin_time"));
        trip.add("pick_up_lat", form.get("lat"));
        trip.add("pick_up_lng", form.get("lng"));
        if (shift.car != null) shift.car.status = CAR_BUSY;
        return null;
    }

    private JsonElement endTrip(Req req, boolean bingo) {
        Shift shift = formShift(req);
        JsonObject form = req.json;
        JsonObject trip = trip(shift, bingo ? 0 : form.get("order_id").getAsInt(), form.get("begin_time").getAsLong());
        form.entrySet().forEach(e -> trip.add(e.getKey(), e.getValue()));
        int fare = form.get("trip_fare").getAsInt();
        int extra = form.get("extra_value").getAsInt();
        trip.addProperty("state", TRIP_ON_TRIP);
        trip.addProperty("extra_fare", extra);
        trip.addProperty("total", fare + extra);
        trip.add("hireKm", form.get("distance"));
        trip.add("picked_up_at", form.get("begin_time"));
        trip.add("dropped_off_at", form.get("end_time"));
        trip.add("updated_at", form.get("record_at"));
        trip.add("pick_up_lat", form.get("pickup_lat"));
        trip.add("pick_up_lng", form.get("pickup_lng"));
        trip.add("drop_off_lat", form.get("lat"));
        trip.add("drop_off_lng", form.get("lng"));
        if (!trip.has("created_at")) trip.add("created_at", form.get("begin_time"));
        if (shift.car != null) shift.car.status = CAR_VACANT;
        return null;
    }

    private JsonElement cancelTrip(Req req) {
        Shift shift = currentShift(signedIn(req));
        JsonObject trip = trip(shift, Integer.parseInt(req.params.get("order_id")), 0);
        trip.addProperty("state", TRIP_CANCELED);
        trip.addProperty("updated_at", Long.parseLong(req.params.get("record_at")));
        if (shift.car != null) shift.car.status = CAR_VACANT;
        return null;
    }

    //endregion

    //region Map

    private JsonElement nearbyRiders(Req req) {
        signedIn(req);
        double lat = Double.parseDouble(req.params.get("lat"));
        double lng = Double.parseDouble(req.params.get("lng"));
        long now = System.currentTimeMillis();
        JsonArray near = new JsonArray();
        riders.stream()
                .filter(r -> km(lat, lng, r.lat, r.lng) <= NEARBY_KM)
                .sorted((a, b) -> Double.compare(km(lat, lng, a.lat, a.lng), km(lat, lng, b.lat, b.lng)))
                .forEach(r -> {
                    JsonObject rider = new JsonObject();
                    rider.addProperty("id", r.id);
                    rider.addProperty("lat", r.lat);
                    rider.addProperty("lng", r.lng);
                    rider.addProperty("marked_by", r.markedBy);
                    rider.addProperty("time_ago", (now - r.markedAt) / 60000);
                    near.add(rider);
                });
        return near;
    }

    /** A straight route from source to destination, as evenly spaced points. */
    private JsonElement direction(Req req) {
        signedIn(req);
        double srcLat = Double.parseDouble(req.params.get("src_lat"));
        double srcLng = Double.parseDouble(req.params.get("src_lng"));
        double dstLat = Double.parseDouble(req.params.get("dst_lat"));
        double dstLng = Double.parseDouble(req.params.get("dst_lng"));
        int steps = (int) Math.max(1, Math.min(100, Math.ceil(km(srcLat, srcLng, dstLat, dstLng) * 1000 / STEP_METRES)));
        JsonArray points = new JsonArray();
        for (int i = 0; i <= steps; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("lat", srcLat + (dstLat - srcLat) * i / steps);
            point.addProperty("lng", srcLng + (dstLng - srcLng) * i / steps);
            points.add(point);
        }
        JsonObject polyline = new JsonObject();
        polyline.add("polyline", points);
        return polyline;
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    //endregion

    //region JSON shapes

    /** The app's User: the driver's profile, with the tokens issued so far. */
    private JsonObject userJson(Driver driver) {
        JsonObject user = profileJson(driver);
        user.addProperty("auth_token", driver.token);
        user.addProperty("firebase_token", driver.firebaseToken);
        user.addProperty("last_sign_in_at", driver.lastSignInAt);
        return user;
    }

    private JsonObject profileJson(Driver driver) {
        JsonObject user = new JsonObject();
        user.addProperty("id", driver.id);
        user.addProperty("driver_no", driver.driverNo);
        user.addProperty("name", driver.name);
        user.addProperty("phone", driver.phone);
        user.addProperty("image_url", driver.imageUrl);
        user.addProperty("rating", driver.rating);
        return user;
    }

    private JsonObject validateJson(boolean valid, String message) {
        JsonObject validate = new JsonObject();
        validate.addProperty("valid", valid);
        validate.addProperty("message", message);
        return validate;
    }

    /** The app's Shift, with earning, trips and distance computed from its stored trips. */
    private JsonObject shiftJson(Shift shift) {
        long earning = 0;
        int success = 0, unsuccess = 0;
        double distance = 0;
        for (JsonObject trip : shift.trips) {
            if (trip.get("state").getAsInt() == TRIP_CANCELED) {
                unsuccess++;
            } else if (trip.has("dropped_off_at")) {
                success++;
                earning += trip.get("total").getAsLong();
                distance += trip.get("hireKm").getAsDouble();
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", shift.id);
        json.addProperty("status", shift.status);
        json.addProperty("start_at", shift.startAt);
        json.addProperty("end_at", shift.endAt);
        json.addProperty("shift_in_at", shift.shiftInAt);
        json.addProperty("shift_out_at", shift.shiftOutAt);
        json.addProperty("shift_stats", shift.shiftStats);
        json.addProperty("total_earning", earning);
        json.addProperty("success_trips", success);
        json.addProperty("total_unsuccess_trips", unsuccess);
        json.addProperty("travel_distance_to_km", distance);
        json.add("driver", profileJson(shift.driver));
        if (shift.car != null) {
            JsonObject car = new JsonObject();
            car.addProperty("id", shift.car.id);
            car.addProperty("car_no", shift.car.carNo);
            car.addProperty("status", shift.car.status);
            car.addProperty("car_type", shift.car.carType);
            car.addProperty("number_plate", shift.car.plateNumber);
            car.addProperty("number_seat", shift.car.seats);
            car.addProperty("mac_address", shift.car.macAddress);
            car.addProperty("region_id", shift.car.regionId);
            json.add("car", car);
        }
        return json;
    }

    /** JSON as plain maps, lists, strings, booleans and numbers (whole ones as Long), for Firebase. */
    private static Object toPlain(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            element.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), toPlain(e.getValue())));
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach(e -> list.add(toPlain(e)));
            return list;
        }
        if (element.isJsonNull()) return null;
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            return number.longValueExact();
        } catch (ArithmeticException fraction) {
            return number.doubleValue();
        }
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    //endregion

    //region Request reading

    private static void addParams(Map<String, String> params, String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
    }

    //endregion
}
