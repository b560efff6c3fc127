/*
 * Adds nothing to HttpResultWrap except pinning the serial version id to 1.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Result of a gold (system) award request.
 */
public class GetSystemAwardResult extends HttpResultWrap {
    private static final long serialVersionUID = 1L;
}
