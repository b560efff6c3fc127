/*
 * Serializable VIP level record with four strings and a list of privileges.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A VIP level of the VIP centre with its privileges.
 */
public class VipBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String have;
    private String effect;
    private String endtime;
    /**
     * Starts as an empty list, so getList is non-null on a fresh object. setList replaces it with
     * whatever it is given, null included, and getList returns the stored list itself, so adding
     * to it changes this object.
     */
    private ArrayList<VipPrivilegeBean> list = new ArrayList<VipPrivilegeBean>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHave() {
        return have;
    }

    public void setHave(String have) {
        this.have = have;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public ArrayList<VipPrivilegeBean> getList() {
        return list;
    }

    public void setList(ArrayList<VipPrivilegeBean> list) {
        this.list = list;
    }
}
