/*
 * Serializable holder for a chosen location: country, province and city names plus a flat city
 * list and a list of provinces with their own cities. Every setter ignores null, and every field
 * starts as an empty string or empty list, so getters never return null. A boolean flag is stored
 * and returned unchanged.
 */
package com.elvavan.cnmeach.module.searchuser.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Country implements Serializable {
    private static final long serialVersionUID = 8595626397780993387L;
    private String country = "";
    private String province = "";
    private String city = "";

    private ArrayList<String> cityArray = new ArrayList<String>();
    private ArrayList<Province> provinceArray = new ArrayList<Province>();

    private boolean isThreeLevel = false;

    public void setCountry(String country) {
        if (country != null) {
            this.country = country;
        }
    }

    public String getCountry() {
        return country;
    }

    public void setProvince(String province) {
        if (province != null) {
            this.province = province;
        }
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        if (city != null) {
            this.city = city;
        }
    }

    public String getCity() {
        return city;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes through either reference are
     * shared; the list getters likewise return the held list.
     */
    public void setCityArray(ArrayList<String> cityArray) {
        if (cityArray != null) {
            this.cityArray = cityArray;
        }
    }

    public void setProvinceArray(ArrayList<Province> provinceArray) {
        if (provinceArray != null) {
            this.provinceArray = provinceArray;
        }
    }

    public ArrayList<String> getCityArray() {
        return cityArray;
    }

    public ArrayList<Province> getProvinceArray() {
        return provinceArray;
    }

    public void setThreeLevelEnable(boolean threeLevelEnable) {
        isThreeLevel = threeLevelEnable;
    }

    public boolean isThreeLevelEnable() {
        return isThreeLevel;
    }

}
