/*
 * Runs LocalStorage and LocalStorageUrlSubstitutor over a container built by StorageHost. Values
 * are written straight into the StorageBackend as JSON text and read back through the higher
 * layers. The cases cover the installation id surviving into a second storage object, placeholder
 * substitution with form encoding, an optional placeholder, a required placeholder with no value,
 * and field access into a stored object.
 */
package app.localstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import app.container.DependencyContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {
    /**
     * Plain placeholders resolve under the project, so {user/name} reads this key.
     */
    private static final StorageKey NAME = new StorageKey(StorageHost.PROJECT + "/user/name");

    @Test
    public void storedValueIsReadBackThroughTheStorage() {
        DependencyContainer container = StorageHost.start();
        LocalStorage first = StorageHost.resolve(container, LocalStorage.class);
        String installationId = first.localStorageFactory.getInstallationId().getValue();
        // The id was written on first read; a later storage object over the same backend reads it.
        LocalStorage second = StorageHost.resolve(container, localstorage.LocalStorage.class);
        // The two resolutions give distinct objects, so the equal id below must come from the
        // shared backend.
        assertNotEquals(first, second);
        assertEquals(installationId, second.localStorageFactory.getInstallationId().getValue());
        // The backend holds the id as a JSON string, hence the quotes; the "@/" key has no project
        // prefix.
        assertEquals("\"" + installationId + "\"", StorageHost.resolve(container, StorageBackend.class).get(new StorageKey("@/installationId")));
    }

    @Test
    public void templateIsFilledFromStorage() throws Exception {
        DependencyContainer container = StorageHost.start();
        // The value is stored as a JSON string literal, as the substitutor reads it.
        StorageHost.resolve(container, StorageBackend.class).put(NAME, "\"Ann Lee & co\"");
        LocalStorageUrlSubstitutor local = StorageHost.resolve(container, LocalStorageUrlSubstitutor.class);
        String installationId = local.localStorageFactory.getInstallationId().getValue();

        // "Ann Lee & co" is form-encoded to Ann+Lee+%26+co, with spaces as + and & as %26. The
        // optional {user/nick?} has no stored value, so it becomes empty instead of failing.
        assertEquals("https://api.example/Ann+Lee+%26+co/tickets?device=" + installationId + "&nick=",
                local.substitute("https://api.example/{user/name}/tickets?device={@/installationId}&nick={user/nick?}"));
        // The "~/" form reads the same project key as the plain form.
        assertEquals("https://api.example/Ann+Lee+%26+co", local.substitute("https://api.example/{~/user/name}"));
    }

    @Test
    public void requiredPlaceholderWithoutValueFails() throws Exception {
        LocalStorageUrlSubstitutor local = StorageHost.resolve(StorageHost.start(), LocalStorageUrlSubstitutor.class);
        try {
            local.substitute("https://api.example/{user/email}");
            fail("a required key that is not stored must not be left out");
        } catch (IllegalArgumentException e) {
            // The message names the key with its project prefix, event/user/email.
            assertEquals("The key event/user/email was not present in LocalStorage but is required for parameter substitution.", e.getMessage());
        }
    }

    @Test
    public void aliasReadsOneFieldOfAStoredObject() throws Exception {
        DependencyContainer container = StorageHost.start();
        StorageHost.resolve(container, StorageBackend.class).put(new StorageKey(StorageHost.PROJECT + "/profile"), "{\"first\":\"Ann\",\"city\":\"Köln\"}");
        LocalStorageUrlSubstitutor local = StorageHost.resolve(container, LocalStorageUrlSubstitutor.class);

        // Field access accepts single or double quotes inside the brackets; the UTF-8 bytes of ö
        // are percent-encoded as %C3%B6.
        assertEquals("Ann/K%C3%B6ln", local.substitute("{profile['first']}/{profile[\"city\"]}"));
        try {
            local.substitute("{profile}");
            fail("an object is not a value to put in a URL");
        } catch (IllegalArgumentException e) {
            // A whole object where a single value is needed is rejected as the wrong type.
            assertEquals("The key event/profile was present in LocalStorage but is not of the correct type.", e.getMessage());
        }
    }
}
