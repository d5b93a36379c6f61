/*
 * Declares Res, the root of the generated accessors. Its empty nested objects act as receivers for
 * per-kind extension properties, and two helpers resolve a module-relative path by adding the
 * module's resource folder prefix.
 */
package bus.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  // Paths are relative to this module's composeResources directory
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/bus.composeapp.generated.resources/" + path)

  /**
   * Uses the same prefix as readBytes, so both helpers resolve a given path to the same location.
   */
  public fun getUri(path: String): String =
    getResourceUri("composeResources/bus.composeapp.generated.resources/" + path)
}
