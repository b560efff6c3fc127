/*
 * Checks StringUtil's emptiness tests and its jid trimming. isEmpty accepts only null or a
 * zero-length string, while isBlank also accepts whitespace. parseBareJid drops the part after the
 * slash, and jidToId keeps the part before the at sign.
 */
package com.elvavan.cnmeach.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void emptyMeansNullOrNoCharactersWhileBlankAlsoTakesWhitespace() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        assertFalse(StringUtil.isEmpty(" "));
        assertTrue(StringUtil.isBlank(" \t"));
        assertFalse(StringUtil.isBlank(" a "));
    }

    @Test
    public void jidsLoseTheirResourceAndServer() {
        assertEquals("123@server", StringUtil.parseBareJid("123@server/phone"));
        assertEquals("123@server", StringUtil.parseBareJid("123@server"));
        assertEquals("123", StringUtil.jidToId("123@server/phone"));
        assertEquals("", StringUtil.jidToId(null));
    }
}
