/*
 * A fun interface, so a lambda over the permission names can stand for it.
 */
package permissions

/** Whether runtime permissions are granted. */
fun interface PermissionChecker {
    fun arePermissionsGranted(vararg permissions: String): Boolean
}
