/*
 * Adds no fields to HttpResultWrap; only its own serialVersionUID differs.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Result of a location upload.
 */
public class UploadLbsInfoResult extends HttpResultWrap {
    private static final long serialVersionUID = 1L;
}
