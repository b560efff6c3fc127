/*
 * Declares an empty public class that has no fields or methods.
 */
package net.calnovan;

public class PacketPlaceholder {
}
