package com.veldazo.driver.models.entities;

/**
 * A help line the driver can dial: the mobile operator's name and its phone number.
 */
public class Operator {

    private final String name;
    private final String phoneNumber;

    public Operator(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
