/*
 * Declares only its serialization version and carries no fields of its own.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One chat message of a wedding hall history.
 */
public class WeddingChatMsgInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
