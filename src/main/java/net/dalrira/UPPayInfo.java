/*
 * Serializable order holder with a string amount, a string order id, an int type and the tn
 * string. Amount stays text, so this class does no numeric checks on it.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A UnionPay order sent to the server, and its reply.
 */
public class UPPayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String amount;
    private String orderid;
    private int type;
    /** The transaction number the server's answer gives for the UnionPay plugin. */
    private String tn;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * tn has only a getter in this class, so an object built through the setters alone returns
     * null here.
     */
    public String getTn() {
        return tn;
    }
}
