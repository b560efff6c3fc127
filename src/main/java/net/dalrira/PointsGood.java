/*
 * Serializable good with an int id, points and sales counts, plus picture and redirect strings.
 * The accessors store and return each field unchanged, and their underscore names match the field
 * names.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A points-mall good from the goods list parsers.
 */
public class PointsGood implements Serializable {
    private static final long serialVersionUID = 1L;
    private int gift_id;
    private String gift_picurl;
    /**
     * A plain int with no range check, so zero or negative values pass through as given.
     */
    private int gift_points;
    private int gift_sales;
    private String gift_redirect;

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_picurl() {
        return gift_picurl;
    }

    public void setGift_picurl(String gift_picurl) {
        this.gift_picurl = gift_picurl;
    }

    public int getGift_points() {
        return gift_points;
    }

    public void setGift_points(int gift_points) {
        this.gift_points = gift_points;
    }

    public int getGift_sales() {
        return gift_sales;
    }

    public void setGift_sales(int gift_sales) {
        this.gift_sales = gift_sales;
    }

    public String getGift_redirect() {
        return gift_redirect;
    }

    public void setGift_redirect(String gift_redirect) {
        this.gift_redirect = gift_redirect;
    }
}
