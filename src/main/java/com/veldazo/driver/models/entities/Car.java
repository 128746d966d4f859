/*
 * Describes one vehicle as sent by the server, with fields mapped to JSON keys for both Gson and
 * Jackson. Jackson ignores unknown keys, and the class is Serializable for Java serialization.
 * Alongside the server fields, it keeps a Bluetooth connection state that carries no key
 * annotation and starts out Disconnected.
 */
package com.veldazo.driver.models.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Car implements Serializable {
    /**
     * Values for status; the int field defaults to 0, which is vacant, until it is set.
     */
    public @interface Status {
        int busy = 2;
        int disable = -1;
        int enroute = 1;
        int vacant = 0;
        int ending = 3;
    };
    /**
     * String values for bluetoothConnectionState; the annotation marks the field, getter and
     * setter but does not check their values.
     */
    public @interface BluetoothConnectionState {
        String Connected = "Connected";
        String Connecting = "Connecting";
        String Disconnected = "Disconnected";
    }

    @SerializedName("id")
    @JsonProperty("id")
    private long id;

    /**
     * Starts as Disconnected, so a car that is built or parsed without this value reports no
     * connection until the setter changes it.
     */
    private @BluetoothConnectionState String bluetoothConnectionState = BluetoothConnectionState.Disconnected;

    @SerializedName("car_no")
    @JsonProperty("car_no")
    private String carNo;

    @SerializedName("status")
    @JsonProperty("status")
    private int status;

    @SerializedName("car_type")
    @JsonProperty("car_type")
    private String carType;

    @SerializedName("number_plate")
    @JsonProperty("number_plate")
    private String plateNumber;

    @SerializedName("number_seat")
    @JsonProperty("number_seat")
    private String seatNumber;

    /**
     * Bluetooth device address read from mac_address, kept apart from bluetoothConnectionState,
     * which tracks the link status.
     */
    @SerializedName("mac_address")
    @JsonProperty("mac_address")
    private String bluetoothMacAddress;

    @SerializedName("region_id")
    @JsonProperty("region_id")
    private String regionId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getBluetoothMacAddress() {
        return bluetoothMacAddress;
    }

    public void setBluetoothMacAddress(String bluetoothMacAddress) {
        this.bluetoothMacAddress = bluetoothMacAddress;
    }

    public @BluetoothConnectionState String getBluetoothConnectionState() {
        return bluetoothConnectionState;
    }

    public void setBluetoothConnectionState(@BluetoothConnectionState String bluetoothConnectionState) {
        this.bluetoothConnectionState = bluetoothConnectionState;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
