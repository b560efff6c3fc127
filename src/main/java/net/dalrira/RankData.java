/*
 * Adds no fields to HttpResultWrap; only its own serialVersionUID differs.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A rank list request and its reply.
 */
public class RankData extends HttpResultWrap {
    private static final long serialVersionUID = 1L;
}
