package com.normerio.radioespana.models;

/* A station as the app's server lists it; the field names are the server's JSON keys. */
public class Radio {
    public String radio_name;
    public String radio_image;
    public String radio_url;

    /**
     * Getters exist for name and image only; the URL is read through its field.
     */
    public String getRadio_name() {
        return radio_name;
    }

    public String getRadio_image() {
        return radio_image;
    }
}
