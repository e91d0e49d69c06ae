/*
 * Checks that RequestSigner.sign returns the installation id, a colon, then the Base64 HMAC-SHA256
 * of the project name followed by the installation id, keyed with the API key's UTF-8 bytes. The
 * StorageHost container supplies the local storage, content source and secrets, and the expected
 * value is computed independently with javax.crypto.
 */
package app.signing;

import static org.junit.Assert.assertEquals;

import app.container.DependencyContainer;
import app.content.manager.ContentSource;
import app.localstorage.LocalStorage;
import app.localstorage.StorageHost;
import app.secrets.SecretsHolder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {
    @Test
    public void headerIsInstallationIdAndHmacOfProjectWithIt() throws Exception {
        DependencyContainer container = StorageHost.start();
        LocalStorage local = StorageHost.resolve(container, LocalStorage.class);
        RequestSigner signer = new RequestSigner(local, StorageHost.resolve(container, ContentSource.class));
        // The inbox's key, as the app ships it in res/raw/secrets.json.
        String apiKey = StorageHost.resolve(container, SecretsHolder.class).values.get("notificationInboxApi");
        assertEquals("notification-inbox-local-api-key", apiKey);

        // The installation id is both the header's prefix and the tail of the signed message.
        String installationId = local.localStorageFactory.getInstallationId().getValue();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(apiKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The message is encoded as US-ASCII while the key uses UTF-8. For example, project "p"
        // with id "i" signs the bytes of "pi".
        String expected = installationId + ":"
                + Base64.getEncoder().encodeToString(mac.doFinal((StorageHost.PROJECT + installationId).getBytes(StandardCharsets.US_ASCII)));

        // As notification registration signs: the project as payload.
        assertEquals(expected, signer.sign(StorageHost.PROJECT, apiKey));
    }
}
