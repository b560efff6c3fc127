/*
 * Has no fields of its own and pins its serial version id to 1.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * The adventure package attached to a date record.
 */
public class AventurePackage implements Serializable {
    private static final long serialVersionUID = 1L;
}
