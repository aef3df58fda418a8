package com.a.a.d;

/**
 * Stand-in for the payment SDK's device record: the device's id.
 */
public class a {
    private final String id;

    a(String id) {
        this.id = id;
    }

    public String e() {
        return id;
    }
}
