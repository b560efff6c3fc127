/*
 * A serializable request holder that adds four string fields to the username it inherits from
 * HttpRqWrap. Every accessor stores or returns its field unchanged, with no checks, so any field
 * may be null or empty.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Request wrap for a recharge order: token, product, order id and auth code.
 */
public class GoogleChargeHttpRqWrap extends HttpRqWrap {
    /**
     * Fixed at 1L so serialized copies stay readable after recompiles that keep the fields
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private String token;
    private String productId;
    private String orderId;
    private String authCode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
