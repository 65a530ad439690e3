/*
 * Computes the MD5 digest of a string's UTF-8 bytes and writes it as lowercase hex, two characters
 * per byte.
 */
package app.crypto;

import java.security.MessageDigest;

/**
 * MD5 加密工具类
 */
public class Md5Util {
    public static final String hexDigits[]={"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f"};
    
    /**
     * MD5加密
     */
    public static String md5(String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = toHex(md.digest(resultString.getBytes("utf-8")));
        } catch (Exception ex) {
            // 忽略异常
        }
        // Any exception, including the NullPointerException from a null origin, leaves the result
        // null.
        return resultString;
    }
    
    public static String toHex(byte[] digest) {
        StringBuffer resultSb=new StringBuffer();
        for(int i=0;i<digest.length;i++) {
            int d=digest[i];
            if(d<0) {
                // Maps a signed byte into 0..255: -1 becomes 255, which is written as "ff".
                d=256+d;
            }
            int d1=d/16;
            int d2=d%16;
            resultSb.append(hexDigits[d1]+hexDigits[d2]);
        }
        return resultSb.toString();
    }
}
