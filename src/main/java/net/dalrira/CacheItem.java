/*
 * An empty Serializable row type with its serial version id pinned to 1.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A row of the delete-cache dialog.
 */
public class CacheItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
