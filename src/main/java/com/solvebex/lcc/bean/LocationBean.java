/*
 * Holds an address from country down to building name, with getters only. No setter or constructor
 * assigns these fields, so they are filled from outside the class. Being Serializable lets it
 * travel inside PairIotBean.ListBean.
 */
package com.solvebex.lcc.bean;

import java.io.Serializable;

/**
 * Where an elevator stands, as the server sends it with the elevator's details.
 */
public class LocationBean implements Serializable {

    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String building_name;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getBuilding_name() {
        return building_name;
    }
}
