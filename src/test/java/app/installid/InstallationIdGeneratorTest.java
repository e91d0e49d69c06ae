/*
 * Checks that generated installation ids are 22 URL-safe Base64 characters and differ between
 * calls. In that alphabet c to f are the values 28 to 31, so the first character always starts
 * with the bits 0111 and only its last two bits vary.
 */
package app.installid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallationIdGeneratorTest {
    @Test
    public void idIsUrlSafeWithFixedHeaderNibble() {
        InstallationIdGenerator generator = new InstallationIdGenerator();
        String id = generator.generateId();

        assertEquals(22, id.length());
        assertTrue(id, id.matches("[c-f][A-Za-z0-9_-]{21}"));
        assertNotEquals(id, generator.generateId());
    }
}
