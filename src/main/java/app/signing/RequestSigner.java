package app.signing;

import strings.MessageFormat;

import android.util.Base64;

import app.content.manager.ContentSource;
import app.localstorage.LocalStorage;

import text.StringUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a key used for authentication with an API.
 */
public final class RequestSigner {

    /**
     * The value read from secrets.localStorageFactory is cast to String, so any other type there
     * fails inside sign and is rethrown unchanged.
     */
    public final LocalStorage secrets;
    public final ContentSource provider;

    public RequestSigner(LocalStorage secrets, ContentSource provider) {
        this.secrets = secrets;
        this.provider = provider;
    }

    /**
     * @param payload payload to be signed
     * @param apiKey used to sign the signature
     * @return The signed key, to be set in authorization headers
     */
    public String sign(String payload, String apiKey) {
        try {
            String storedKey = (String) secrets.localStorageFactory.state().getValue();
            String signature = MessageFormat.join(payload, storedKey);
            Charset charSet = StandardCharsets.UTF_8;

            // The API key, UTF-8 encoded, is the HMAC-SHA256 key. The payload joined with the
            // stored key is the message.
            SecretKeySpec signingKey = new SecretKeySpec(apiKey.getBytes(charSet), "HmacSHA256");
            Mac hasher = Mac.getInstance("HmacSHA256");
            hasher.init(signingKey);

            ByteBuffer buf = StandardCharsets.US_ASCII.encode(signature);
            byte[] encodedPayload = hasher.doFinal(buf.array());
            // The result is "<storedKey>:<Base64 of the 32-byte MAC>", which is 44 Base64
            // characters. NO_WRAP keeps it on one header line.
            String sign = storedKey + ":" + Base64.encodeToString(encodedPayload, Base64.NO_WRAP);
            return StringUtils.trim(sign).toString();
        } catch (Throwable thrown) {
            // Any failure, including checked crypto exceptions, reaches the caller unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // When bit 0 of the mask is set, the content source's payload is signed; otherwise the given payload is signed.
    public static String signDefault(RequestSigner signer, String payload, String apiKey, int mask) {
        return signer.sign((mask & 1) != 0 ? signer.provider.currentPayload() : payload, apiKey);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
