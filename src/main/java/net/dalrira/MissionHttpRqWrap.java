/*
 * Adds no fields to HttpRqWrap, so it carries only the inherited username.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Request wrap for mission and activity lists.
 */
public class MissionHttpRqWrap extends HttpRqWrap {
    private static final long serialVersionUID = 1L;
}
