/*
 * Extends HttpRqWrap with three string request fields. They start empty rather than null and can
 * only be set, since there are no getters.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Request wrap for buying a privilege.
 */
public class BuyPrivilegeHttpRqWrap extends HttpRqWrap {
    private static final long serialVersionUID = 1L;
    private String id = "";
    private String type = "";
    private String moneyType = "";

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }
}
