package callbacks;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The encoding of the fields of a UPI payment's outcome (our-upi-callback). The server's key and
 * cipher are not in the app, so this is the plainest form that works end to end: encrypt gives the
 * text's UTF-8 bytes in Base64 (no key: it hides nothing), encode URL-encodes that. The stand-in
 * server undoes both.
 */
public class EncryptionUtils {

    public String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }
}
