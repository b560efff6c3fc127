/*
 * Converts between bytes and the standard Base64 alphabet. encode packs each three input bytes
 * into four six-bit indices and pads a short tail with '='. decode skips whitespace between
 * four-character groups and stops at the first group that contains padding.
 */
package net.calnovan;

import java.io.ByteArrayOutputStream;

public class Base64Codec {
	static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	public static String encode(byte[] raw) {
		return encode(raw, 0, raw.length, null).toString();
	}

	public static StringBuffer encode(byte[] raw, int offset, int length, StringBuffer sb) {
		if (sb == null) {
			sb = new StringBuffer(raw.length * 3 / 2);
		}

		int d = offset;

		// limit is the last index where a full three-byte group still fits: with offset 0 and
		// length 7 it is 4, so groups start at 0 and 3, d ends at 6 and one byte is left over.
		int limit = offset + length - 3;
		int linecount = 0;
		for (; d <= limit;) {
			int i = (raw[d] & 0xFF) << 16 | (raw[d + 1] & 0xFF) << 8 | raw[d + 2] & 0xFF;

			sb.append(ALPHABET[i >> 18 & 0x3F]);
			sb.append(ALPHABET[i >> 12 & 0x3F]);
			sb.append(ALPHABET[i >> 6 & 0x3F]);
			sb.append(ALPHABET[i & 0x3F]);
			d += 3;
			// line break after every 15 groups of four characters
			if ((linecount++) < 14) {}
			else {
				sb.append("\r\n");
				linecount = 0;
			}
		}

		// Two leftover bytes give three characters plus '=', one leftover byte gives two
		// characters plus '==', and none adds nothing.
		if (d == offset + length - 2) {
			int i = (raw[d] & 0xFF) << 16;
			i |= (raw[(d + 1)] & 0xFF) << 8;
			sb.append(ALPHABET[i >> 18 & 0x3F]);
			sb.append(ALPHABET[i >> 12 & 0x3F]);
			sb.append(ALPHABET[i >> 6 & 0x3F]);
			sb.append("=");
		} else if (d == offset + length - 1) {
			int i = (raw[d] & 0xFF) << 16;
			sb.append(ALPHABET[i >> 18 & 0x3F]);
			sb.append(ALPHABET[i >> 12 & 0x3F]);
			sb.append("==");
		} 

		return sb;
	}

	/**
	 * Maps a character to its six-bit value, for example 'a' to 26 and '0' to 52; '=' counts as 0
	 * so padded groups still combine, and any other character throws.
	 */
	static int decodeChar(char ch) {
		int r=-1;
		if (ch >= 'A' && ch <= 'Z') {
			r=ch - 65;
			}
		else if (ch >= 'a' && ch <= 'z') {
			r = ch - 97 + 26;}
		else if (ch >= '0' && ch <= '9') {
			r = ch - 48 + 26 + 26;
		}
		else {
			 switch(ch){
				case '+':
					r =  62;
				break;
				case '/':
					r =  63;
				break;
				case '=':
					r =  0;
				break;
				default:
					throw new RuntimeException("unexpected code: " + ch);
			}
		}
	    
		return r;
	}

	public static byte[] decode(String str) {
		ByteArrayOutputStream jout = new ByteArrayOutputStream();
		int i = 0;
		for (int len = str.length(); i < len;) {
			// Characters at or below space are skipped only before a group, so each group must be
			// four consecutive characters or charAt throws.
			while ((i < len) && (str.charAt(i) <= ' ')) {
				i++;
				continue;
			}
			if (i == len)
				break;
			int tri = (decodeChar(str.charAt(i)) << 18) + (decodeChar(str.charAt(i + 1)) << 12) + (decodeChar(str.charAt(i + 2)) << 6) + decodeChar(str.charAt(i + 3));
			jout.write(tri >> 16 & 0xFF);
			if (str.charAt(i + 2) == '=')
				break;
			jout.write(tri >> 8 & 0xFF);
			if (str.charAt(i + 3) == '=')
				break;
			jout.write(tri & 0xFF);
			i += 4;
			continue;
		}
		return jout.toByteArray();
	}
	
}
