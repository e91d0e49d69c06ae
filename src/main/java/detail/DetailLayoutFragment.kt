/*
 * data calls requireData on every read instead of keeping its own copy.
 */
package detail

/**
 * detaillayout.DetailLayoutFragment under the name the schedule item detail extends, with its
 * layout data as [data].
 */
abstract class DetailLayoutFragment<T : Any>(data: T?) : detaillayout.DetailLayoutFragment<T>(data) {
    val data: T get() = requireData()
}
