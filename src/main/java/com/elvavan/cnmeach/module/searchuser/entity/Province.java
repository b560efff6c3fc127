/*
 * Serializable province entry holding a name, its city list and a stored boolean flag;
 * setCityArray ignores null, so the list is never null.
 */
package com.elvavan.cnmeach.module.searchuser.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Province implements Serializable {
    private static final long serialVersionUID = 3740032384407353656L;
    private ArrayList<String> cityArray = new ArrayList<String>();
    private boolean isThreeLevel = false;
    private String name = "";

    public void setCityArray(ArrayList<String> cityArray) {
        if (cityArray != null) {
            this.cityArray = cityArray;
        }
    }

    public ArrayList<String> getCityArray() {
        return cityArray;
    }

    /**
     * Unlike setCityArray, null is accepted here, so getProvince can return null.
     */
    public void setProvince(String province) {
        this.name = province;
    }

    public String getProvince() {
        return name;
    }

    public void setThreeLevelEnable(boolean threeLevelEnable) {
        isThreeLevel = threeLevelEnable;
    }

    public boolean isThreeLevelEnable() {
        return isThreeLevel;
    }

}
