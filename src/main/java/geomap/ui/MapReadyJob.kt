/*
 * Prepares the map, then queues installIdRefresh(false) on the root view.
 */
package geomap.ui

suspend fun mapReadyJob(fragment: GeoMapFragment) {
  fragment.prepareMap()
  fragment.binding.root.post {
    fragment.installIdRefresh.invoke(false)
  }
}
