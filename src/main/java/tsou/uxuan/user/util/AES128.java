/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods build the key from the raw bytes of the key string and
 * the IV from the fixed IV_STRING. A value therefore decrypts only with the same key string that
 * was given to encryptAES. The main method runs one encryption and one decryption with a
 * 16-character key.
 */
package tsou.uxuan.user.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES128 加密/解密（CBC 模式）
 */
public class AES128 {
    /**
     * 偏移量
     */
    private static final String IV_STRING = "16-Bytes--String";

    /**
     * AES加密字符串
     *
     * @param content 需要被加密的字符串
     * @param keyStr  加密需要的密钥
     * @return 密文
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static String encryptAES(String content, String keyStr) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The plaintext is encoded as UTF-8, which matches the UTF-8 decode at the end of
        // decryptAES.
        byte[] byteContent = content.getBytes("UTF-8");
        // 密钥直接取字符串的字节
        byte[] enCodeFormat = keyStr.getBytes();
        // AES takes only 16, 24 or 32 key bytes. The 16-character key in main gives a 128-bit key,
        // and any other length fails in cipher.init with InvalidKeyException.
        SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
        // decryptAES must build its IV from these same bytes, or the first block of the plaintext
        // comes out wrong.
        byte[] initParam = IV_STRING.getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // 使用CBC模式，需要一个向量 iv
        cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
        // PKCS5 padding rounds the output up to the next 16-byte block. For example, the 7-byte
        // input "youxuan" becomes 16 cipher bytes, which Base64 renders as 24 characters.
        byte[] encryptStr = cipher.doFinal(byteContent);
        // Base64.DEFAULT appends a newline, and trim removes it so the returned text ends with the
        // Base64 characters.
        return Base64.encodeToString(encryptStr, Base64.DEFAULT).trim();
    }


    /**
     * AES解密
     *
     * @param content    待解密内容
     * @param keyStr 解密密钥
     * @return 返回内容
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidAlgorithmParameterException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws UnsupportedEncodingException
     */
    public static String decryptAES(String content, String keyStr) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // The input must be Base64 text as produced by encryptAES. A wrong key or altered text
        // usually surfaces as BadPaddingException from doFinal.
        byte[] byteContent = Base64.decode(content, Base64.DEFAULT);
        byte[] enCodeFormat = keyStr.getBytes();
        SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
        byte[] initParam = IV_STRING.getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
        byte[] result = cipher.doFinal(byteContent);
        // trim also strips leading or trailing whitespace that was in the original plaintext, so
        // such characters do not survive a round trip.
        return new String(result, "UTF-8").trim();
    }

    /**
     * The return values are discarded, so the calls only exercise both methods and let any
     * exception propagate.
     */
    public static void main(String[] args) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        String content = "youxuan";
        encryptAES(content, "1234567890123456");
        decryptAES("jwEks259iUs7yrwNcFWGhg==", "1234567890123456");
    }

}
