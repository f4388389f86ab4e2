/*
 * Encrypts and decrypts strings with AES in CBC mode under a key derived from a password, storing
 * ciphertext as Base64 text. The key is derived once in the constructor, and every encrypt and
 * decrypt uses it with the IV the instance was given. getNewIv obtains a new random IV from the
 * cipher provider.
 */
package nz.co.lorrovik.datasource.offline;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import nz.co.lorrovik.util.Base64;

public class OfflineEncrypter {
	private static final byte[] SALT = {
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
	};
	private final SecretKey mKey;
	private final byte[] mIv;

	/**
	 * Initialising the cipher for encryption without an IV makes the provider pick a random one,
	 * read back from its parameters; the derived key serves only to initialise the cipher.
	 */
	static byte[] getNewIv(String password) {
		try {
			SecretKey key = generateKey(password);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			AlgorithmParameters params = cipher.getParameters();
			return params.getParameterSpec(IvParameterSpec.class).getIV();
		} catch (NoSuchAlgorithmException ex) {
			// Checked crypto failures become unchecked, so callers need no catch for them.
			throw new RuntimeException(ex);
		} catch (InvalidKeyException ex) {
			throw new RuntimeException(ex);
		} catch (NoSuchPaddingException ex) {
			throw new RuntimeException(ex);
		} catch (InvalidParameterSpecException ex) {
			throw new RuntimeException(ex);
		}
	}

	public OfflineEncrypter(String password, byte[] iv) {
		mKey = generateKey(password);
		mIv = iv;
	}

	private static SecretKey generateKey(String password) {

		try {
			// Derive an AES key from the password with PBKDF2
			SecretKeyFactory fac = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
			// Runs PBKDF2 for 3276 iterations and asks for 256 bits, giving a 32-byte AES key.
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), SALT, 3276, 256);
			SecretKey secKey = new SecretKeySpec(fac.generateSecret(spec).getEncoded(), "AES");
			return secKey;
		} catch (NoSuchAlgorithmException e1) {
			throw new RuntimeException(e1);
		} catch (InvalidKeySpecException e2) {
			throw new RuntimeException(e2);
		}
	}

	public String encryptString(String plainText) throws UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException {

		byte[] plainTextBytes = plainText.getBytes("UTF8");
		Cipher cipher = getCipher(Cipher.ENCRYPT_MODE);

		// PKCS5 padding rounds up to whole 16-byte blocks: 10 bytes of UTF-8 become 16 and exactly
		// 16 bytes become 32, and 16 ciphertext bytes give 24 Base64 characters.
		byte[] encryptedTextBytes = cipher.doFinal(plainTextBytes);
		return Base64.encodeBytes(encryptedTextBytes);

	}

	public String decryptString(String encryptedText) throws IllegalBlockSizeException, BadPaddingException, IOException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException {

		byte[] encryptedTextBytes = Base64.decode(encryptedText);
		Cipher cipher = getCipher(Cipher.DECRYPT_MODE);
		// A different password usually fails the padding check with BadPaddingException, while a
		// different IV alone garbles only the first 16 bytes of the text.
		byte[] plainTextBytes = cipher.doFinal(encryptedTextBytes);
		return new String(plainTextBytes, "UTF8");
	}

	private Cipher getCipher(int cipherMode) throws InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException {
		// A new Cipher per call keeps concurrent calls on one instance from sharing cipher state.
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(cipherMode, mKey, new IvParameterSpec(mIv));
		return cipher;
	}
}
