/*
 * Adds no fields to HttpRqWrap, so it carries only the inherited username.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Request wrap for a mission award.
 */
public class MissionAwardHttpRqWrap extends HttpRqWrap {
    private static final long serialVersionUID = 1L;
}
