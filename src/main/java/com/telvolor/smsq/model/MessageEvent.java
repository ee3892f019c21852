/*
 * Immutable value: the constructor sets all three final fields, so an event cannot change after it
 * is posted.
 */
package com.telvolor.smsq.model;

// EventBus payload of the address picker: the chosen place.
public class MessageEvent {
    private final double lat;
    /**
     * Doubles here, while SearchNeighborhoodBean carries coordinates as text.
     */
    private final double lng;
    private final String addressName;

    public MessageEvent(double lat, double lng, String addressName) {
        this.lat = lat;
        this.lng = lng;
        this.addressName = addressName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddressName() {
        return addressName;
    }
}
