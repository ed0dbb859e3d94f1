// Small working replacement of the framewidget place value: a place's name and coordinates.
package com.framewidget.view;

import java.io.Serializable;

public class Pois implements Serializable {
    private final String title;
    private final String lat;
    private final String lng;

    public Pois(String title, String lat, String lng) {
        this.title = title;
        this.lat = lat;
        this.lng = lng;
    }

    public String getTitle() {
        return title;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
