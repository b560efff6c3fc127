/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using the password's
 * bytes as both key and IV. The ciphertext is carried as Base64 text through Base64Codec, and
 * decrypt reverses encrypt when it is given the same password.
 */
package net.calnovan;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
* des加密解密的实现
*/
public class DesCipher {
        
        //加密
        public static String encrypt(String message, String password)
                        throws Exception {
                
                //初始向量
                IvParameterSpec iv = new IvParameterSpec(password.getBytes());
                
                // DES works on 8-byte blocks, so the IV above must be 8 bytes and the password has
                // to encode to exactly 8 bytes, otherwise init throws.
                SecretKeySpec keySpec = new SecretKeySpec(password.getBytes(), "DES");
                
                //加密算法
                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                
                //CBC模式加密
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
                
                //实现加密
                byte[] b = cipher.doFinal(message.getBytes());
                
                // The Base64 text contains a CRLF after every 60 characters when the ciphertext is
                // longer than 45 bytes.
                String result = Base64Codec.encode(b);
                
                return result;
        }

        //解密
        public static String decrypt(String codes, String password)
                        throws Exception {
       	
                Base64Codec codec = new Base64Codec();
                byte[] message = codec.decode(codes);
  
                //初始向量
                IvParameterSpec iv = new IvParameterSpec(password.getBytes());

                SecretKeySpec keySpec = new SecretKeySpec(password.getBytes(), "DES");
 
                //加密算法
                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
 
                //CBC模式解密
                cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
 
                //执行解密
                byte[] b = cipher.doFinal(message);
 
                // Both methods turn text into bytes with the platform default charset, so
                // non-ASCII text round-trips only when both sides use the same default.
                return new String(b);
        }
}
