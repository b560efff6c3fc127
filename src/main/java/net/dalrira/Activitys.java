/*
 * An empty Serializable type whose serial version id is fixed at 1.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One activity of an activity list reply.
 */
public class Activitys implements Serializable {
    private static final long serialVersionUID = 1L;
}
