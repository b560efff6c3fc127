package com.elvavan.cnmeach.common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class HmacUtil{
	private static String charset = "UTF-8";
	
	public static String hmac(String stringToSign, String key){
		String signature = null;

		byte[] data;
		byte[] rawHmac;
		try{
			byte[] keyBytes;
			byte[] ipad = new byte[64];
			byte[] opad = new byte[64];
			//UTF-8 encoding is suggested
			try {
				keyBytes = key.getBytes(charset);
				data = stringToSign.getBytes(charset);

			} catch(UnsupportedEncodingException e) {
				keyBytes = key.getBytes();
				data = stringToSign.getBytes();
			}
			Arrays.fill(ipad, keyBytes.length, 64, (byte)0x36);
			Arrays.fill(opad, keyBytes.length, 64, (byte)0x5c);

			for (int i = 0; i < keyBytes.length; ++i) {
				ipad[i] = (byte) (keyBytes[i] ^ 0x36);
				opad[i] = (byte) (keyBytes[i] ^ 0x5c);
			}
			MessageDigest m = MessageDigest.getInstance("");

			// compute the hash for the contactenation of the inner pad and the data
			m.update(ipad);
			m.update(data);
			byte[] dig = m.digest();

			//now compute the hash for the outer pad and the previous hash
			m.reset();
			m.update(opad);
			m.update(dig, 0, 16); // first 16 bytes of the inner hash

			//return the hash

			rawHmac = m.digest();
			signature = bytesToHex(rawHmac);

		}catch(NoSuchAlgorithmException e){
		}
		return signature;
	}
	
    public static String bytesToHex(byte[] bytes) {

        if (bytes == null) {
            return null;
        }

        StringBuffer hexString = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int j = bytes[i] & 0xFF;
            if (j < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toString(j, 16));
        }
        return hexString.toString();
    }
}
