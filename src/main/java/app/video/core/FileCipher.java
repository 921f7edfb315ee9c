/*
 * Builds one AES cipher in CBC mode without padding, with a key and an IV taken from fixed 16-byte
 * UTF-8 strings. Callers must init the cipher with keySpec and ivSpec themselves, and NoPadding
 * means every input must be a multiple of 16 bytes.
 */
package app.video.core;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/NoPadding with the project's own fixed key and IV, for the template config files. */
public class FileCipher {

    public Cipher cipher;
    public SecretKeySpec keySpec;
    public IvParameterSpec ivSpec;

    public FileCipher() throws Exception {
        cipher = Cipher.getInstance("AES/CBC/NoPadding");
        keySpec = new SecretKeySpec("stubtemplatekey1".getBytes("UTF-8"), "AES");
        ivSpec = new IvParameterSpec("stubtemplateiv01".getBytes("UTF-8"));
    }
}
