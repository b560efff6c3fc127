package net.dalrira;

import java.io.Serializable;

/**
 * Request wrap for buying a privilege.
 */
public class BuyPrivilegeHttpRqWrap extends HttpRqWrap {
    private static final long serialVersionUID = 1L;
}
