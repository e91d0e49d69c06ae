package json;

import h3.w9_2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.HashSet;
import java.util.Set;

import q3.h1_2;
import q3.i1_2;
import q3.j1_2;

/**
 * Provide low level access to read and write permissions on files. MacOs, Linux and Windows
 * have a different way of accessing permissions.
 */
public class FilePermissionUtil implements cl.a_2.c_2, h1_2 {
    /**
     * Sets file attributes on a particular file. Errors while writing them are ignored.
     *
     * @param file      File path to which permissions needs to be set
     * @param anisettes Attribute bytes: the first byte holds the DOS attributes, the third and
     *                  fourth bytes hold the POSIX permission bits
     */
    public static void applyFileAttributes(Path file, byte[] anisettes) {
        // A null or empty array leaves the file untouched on every system.
        if (anisettes == null || anisettes.length == 0) {
            return;
        }
        try {
            // The OS is matched by a case-insensitive substring. Systems matching neither branch
            // get no changes.
            if (System.getProperty("os.name").toLowerCase().contains("win")) {
                // A zero first byte skips the DOS update entirely, so existing attributes stay as
                // they were rather than being cleared.
                if (anisettes[0] != 0) {
                    // anisettes[0] holds the DOS attribute bits
                    DosFileAttributeView dosFileAttributeView = Files.getFileAttributeView(file, DosFileAttributeView.class, LinkOption.NOFOLLOW_LINKS);
                    // 0 -> READ_ONLY_FILE_ATTRIBUTE, 1 -> HIDDEN_FILE_ATTRIBUTE, 2 -> SYSTEM_FILE_ATTRIBUTE, 5 -> ARCHIVE_FILE_ATTRIBUTE
                    dosFileAttributeView.setReadOnly(net.lingala.zip4j.util.BitUtils.isBitSet(anisettes[0], 0));
                    dosFileAttributeView.setHidden(net.lingala.zip4j.util.BitUtils.isBitSet(anisettes[0], 1));
                    dosFileAttributeView.setSystem(net.lingala.zip4j.util.BitUtils.isBitSet(anisettes[0], 2));
                    dosFileAttributeView.setArchive(net.lingala.zip4j.util.BitUtils.isBitSet(anisettes[0], 5));
                }
            } else if (System.getProperty("os.name").toLowerCase().contains("mac") || System.getProperty("os.name").toLowerCase().contains("nux")) {
                // This branch reads indexes 2 and 3, so the array must hold at least four bytes
                // here, while Windows needs only one.
                if (anisettes[2] != 0 || anisettes[3] != 0) {
                    Set<PosixFilePermission> permissions = new HashSet<PosixFilePermission>();
                    // The nine permission flags span two bytes. Owner read comes from the fourth
                    // byte and the other eight from the third.
                    setPermissionBit(anisettes[3], 0, permissions, PosixFilePermission.OWNER_READ);
                    setPermissionBit(anisettes[2], 7, permissions, PosixFilePermission.OWNER_WRITE);
                    setPermissionBit(anisettes[2], 6, permissions, PosixFilePermission.OWNER_EXECUTE);
                    setPermissionBit(anisettes[2], 5, permissions, PosixFilePermission.GROUP_READ);
                    setPermissionBit(anisettes[2], 4, permissions, PosixFilePermission.GROUP_WRITE);
                    setPermissionBit(anisettes[2], 3, permissions, PosixFilePermission.GROUP_EXECUTE);
                    setPermissionBit(anisettes[2], 2, permissions, PosixFilePermission.OTHERS_READ);
                    setPermissionBit(anisettes[2], 1, permissions, PosixFilePermission.OTHERS_WRITE);
                    setPermissionBit(anisettes[2], 0, permissions, PosixFilePermission.OTHERS_EXECUTE);
                    // Replaces the whole permission set, so every flag not added above is removed
                    // from the file.
                    Files.setPosixFilePermissions(file, permissions);
                }
            }
        } catch (IOException ioe) {
            // ignored
        }

    }

    public static void setPermissionBit(byte value, int bit, Set<PosixFilePermission> permissions, PosixFilePermission permission) {
        // Only adds the permission; it never removes one already in the set.
        if (net.lingala.zip4j.util.BitUtils.isBitSet(value, bit)) {
            permissions.add(permission);
        }
    }

    public static final FilePermissionUtil instance = new FilePermissionUtil();

    public static final FilePermissionUtil instanceAlt = new FilePermissionUtil();

    @Override
    public Object a() {
        i1_2 current = j1_2.b;
        return w9_2.u.a().b();
    }

    @Override
    public Iterable b(Object obj) {
        gj.b_2 item = (gj.b_2) obj;
        return item.a().g();
    }

    /**
     * Whether the character may appear in an unquoted key: an ASCII letter, '_' or '-'.
     */
    public static final boolean isKeyAlpha(char c) {
        // '{' follows 'z' and '[' follows 'Z', so the ranges are a–z and A–Z inclusive, with ASCII
        // only.
        return ('a' <= c && c < '{') || ('A' <= c && c < '[') || c == '_' || c == '-';
    }
}
