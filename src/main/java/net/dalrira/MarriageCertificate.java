/*
 * Serializable marriage certificate holding a marriage id and three User references, owner,
 * husband and wife, behind plain accessors with no checks, so each field stays null until its
 * setter runs.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;

/**
 * 婚姻证书
 */
public class MarriageCertificate implements Serializable {
    private static final long serialVersionUID = -5667470475933945625L;
    private String marryid;

    /******** 拥有者 ********/
    private User owner;

    /******** 新郎 ********/
    private User husband;

    /******** 新娘 ********/
    private User wife;

    /**
     * Empty constructor; every field is filled through setters only.
     */
    public MarriageCertificate() {
    }

    public String getMarryid() {
        return marryid;
    }

    public void setMarryid(String marryid) {
        this.marryid = marryid;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public User getWife() {
        return wife;
    }

    public void setWife(User wife) {
        this.wife = wife;
    }

    public User getHusband() {
        return husband;
    }

    public void setHusband(User husband) {
        this.husband = husband;
    }
}
