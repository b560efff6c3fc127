/*
 * Declares no methods; StreamXmlParser keeps one as its listener.
 */
package net.dorroria.listener;

public interface ParseListener {}
