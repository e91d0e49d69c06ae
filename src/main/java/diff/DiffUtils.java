package diff;

/** Joins me.xdrop.diffutils.DiffUtils (getRatio). */
public class DiffUtils extends me.xdrop.diffutils.DiffUtils {
}
