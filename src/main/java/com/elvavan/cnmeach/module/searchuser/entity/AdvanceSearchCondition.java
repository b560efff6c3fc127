/*
 * Holds an advanced user search filter as three selected indices for sex, age and distance plus
 * two boolean flags, and derives request values and display labels from those indices on demand.
 * Each derived getter loads a string resource array through App.ctx, returns the entry at the
 * stored index and caches it in the matching field, overwriting it on every call. The index
 * setters therefore only move positions, and the string fields follow the indices the next time a
 * getter runs.
 */
package com.elvavan.cnmeach.module.searchuser.entity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import java.io.Serializable;

public class AdvanceSearchCondition implements Serializable {
    private static final long serialVersionUID = -2224578936717842908L;
    private String sex = "";
    private String age = "";
    private String distance = "";
    private String sex2Text;
    private String age2Text;
    private String distance2Text;
    private boolean vAuth = false;
    private boolean online = false;
    /**
     * Defaults stay "0" until getAgeFrom or getAgeTo first runs and replaces them from the
     * resource arrays.
     */
    private String ageFrom = "0";
    private String ageTo = "0";
    /**
     * All indices start at 0, so a fresh condition maps to the first entry of every array it
     * reads.
     */
    private int sexIndex = 0;
    private int ageIndex = 0;
    private int distanceIndex = 0;

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException here, not in the setter
     * that stored it.
     */
    public String getSex() {
        String[] sex = App.ctx.getResources().getStringArray(R.array.search_condition_sex_index);
        this.sex = sex[sexIndex];
        return this.sex;
    }

    public String getAge() {
        String[] age = App.ctx.getResources().getStringArray(R.array.search_condition_distance_index);
        this.age = age[ageIndex];
        return this.age;
    }

    public String getDistance() {
        String[] distance = App.ctx.getResources().getStringArray(R.array.search_condition_distance_index);
        this.distance = distance[distanceIndex];
        return this.distance;
    }

    public boolean isvAuth() {
        return vAuth;
    }

    public void setvAuth(boolean vAuth) {
        this.vAuth = vAuth;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Uses the same index as getSex against the label array, so both arrays must share order and
     * length.
     */
    public String getSex2Text() {
        String[] sex = App.ctx.getResources().getStringArray(R.array.search_condition_sex);
        sex2Text = sex[sexIndex];
        return sex2Text;
    }

    public String getAge2Text() {
        String[] sex = App.ctx.getResources().getStringArray(R.array.search_condition_age);
        age2Text = sex[ageIndex];
        return age2Text;
    }

    public String getDistance2Text() {
        String[] sex = App.ctx.getResources().getStringArray(R.array.search_condition_distance);
        distance2Text = sex[distanceIndex];
        return distance2Text;
    }

    /**
     * getAgeFrom and getAgeTo read two parallel arrays at ageIndex, giving one bracket's bounds;
     * ageIndex 2 returns entry 2 of each.
     */
    public String getAgeFrom() {
        String[] ageFrom = App.ctx.getResources().getStringArray(R.array.search_condition_age_from);
        this.ageFrom = ageFrom[ageIndex];
        return this.ageFrom;
    }

    public String getAgeTo() {
        String[] ageFrom = App.ctx.getResources().getStringArray(R.array.search_condition_age_to);
        this.ageTo = ageFrom[ageIndex];
        return this.ageTo;
    }

    public int getSexIndex() {
        return sexIndex;
    }

    /**
     * No range check; an invalid index only fails when a derived getter indexes an array.
     */
    public void setSexIndex(int sexIndex) {
        this.sexIndex = sexIndex;
    }

    public int getAgeIndex() {
        return ageIndex;
    }

    public void setAgeIndex(int index) {
        this.ageIndex = index;
    }

    public int getDistanceIndex() {
        return distanceIndex;
    }

    public void setDistanceIndex(int distanceIndex) {
        this.distanceIndex = distanceIndex;
    }
}
