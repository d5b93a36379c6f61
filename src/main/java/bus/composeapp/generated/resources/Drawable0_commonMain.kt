/*
 * Defines one lazily created DrawableResource for each image in the module's drawable folder, plus
 * a collector that puts all of them into a map supplied by the caller, keyed by bare name. Each
 * accessor builds its id as "drawable:" plus the name, and its path as the shared prefix plus
 * drawable/, the name and the file extension. The first read of an accessor, either directly or
 * through the collector, creates the object. Later reads return that same instance.
 */
@file:OptIn(InternalResourceApi::class)

package bus.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/bus.composeapp.generated.resources/"

/**
 * Fills the given map and returns nothing; allDrawableResources calls it inside its lazy block.
 * Reading each Res.drawable property here forces its lazy value, so after this call every drawable
 * below has been created. If a key is already present, put overwrites its entry.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Each key is the property name without the "drawable:" id prefix. For example,
  // "ic_airplanemode" maps to the object whose id is "drawable:ic_airplanemode". A new image needs
  // a new line here as well as a new property, or it will be missing from allDrawableResources.
  map.put("ic_airplanemode", Res.drawable.ic_airplanemode)
  map.put("ic_all", Res.drawable.ic_all)
  map.put("ic_back", Res.drawable.ic_back)
  map.put("ic_bike", Res.drawable.ic_bike)
  map.put("ic_city", Res.drawable.ic_city)
  map.put("ic_clock", Res.drawable.ic_clock)
  map.put("ic_cottage", Res.drawable.ic_cottage)
  map.put("ic_download", Res.drawable.ic_download)
  map.put("ic_favorite", Res.drawable.ic_favorite)
  map.put("ic_favorite_empty", Res.drawable.ic_favorite_empty)
  map.put("ic_grid", Res.drawable.ic_grid)
  map.put("ic_launcher", Res.drawable.ic_launcher)
  map.put("ic_left", Res.drawable.ic_left)
  map.put("ic_list", Res.drawable.ic_list)
  map.put("ic_live", Res.drawable.ic_live)
  map.put("ic_loading", Res.drawable.ic_loading)
  map.put("ic_location", Res.drawable.ic_location)
  map.put("ic_open", Res.drawable.ic_open)
  map.put("ic_recorder", Res.drawable.ic_recorder)
  map.put("ic_right", Res.drawable.ic_right)
  map.put("ic_school", Res.drawable.ic_school)
  map.put("ic_stop", Res.drawable.ic_stop)
  map.put("ic_sun", Res.drawable.ic_sun)
  map.put("ic_ticket", Res.drawable.ic_ticket)
  map.put("ic_time_off", Res.drawable.ic_time_off)
  map.put("ic_work", Res.drawable.ic_work)
}

/**
 * by lazy uses its default synchronized mode, so concurrent first reads still get a single
 * instance. The only ResourceItem has an empty qualifier set, so there is no locale, theme or
 * density variant and this one file serves every configuration.
 */
public val Res.drawable.ic_airplanemode: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_airplanemode",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_airplanemode.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_all: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_all",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_all.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_back: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_back",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_back.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_bike: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_bike",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_bike.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_city: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_city",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_city.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_clock: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_clock",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_clock.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_cottage: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_cottage",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_cottage.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_download: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_download",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_download.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_favorite: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_favorite",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_favorite.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_favorite_empty: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_favorite_empty",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_favorite_empty.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_grid: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_grid",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_grid.xml", -1, -1),
    )
)
    }

/**
 * This is the only drawable backed by a PNG file; every other one points at an XML file. The
 * extension in each path must match the real file.
 */
public val Res.drawable.ic_launcher: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_launcher",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_launcher.png", -1, -1),
    )
)
    }

public val Res.drawable.ic_left: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_left",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_left.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_list: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_list",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_list.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_live: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_live",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_live.xml", -1, -1),
    )
)
    }

/**
 * As with every accessor here, the id, the path and the collector's map key all repeat the name.
 * Renaming the image file means changing all three together.
 */
public val Res.drawable.ic_loading: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_loading",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_loading.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_location: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_location",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_location.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_open: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_open",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_open.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_recorder: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_recorder",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_recorder.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_right: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_right",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_right.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_school: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_school",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_school.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_stop: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_stop",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_stop.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_sun: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_sun",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_sun.xml", -1, -1),
    )
)
    }

public val Res.drawable.ic_ticket: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_ticket",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_ticket.xml", -1, -1),
    )
)
    }

/**
 * The underscore is kept unchanged in the id, the path and the key, because names are used exactly
 * as written, with no case or separator conversion.
 */
public val Res.drawable.ic_time_off: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_time_off",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_time_off.xml", -1, -1),
    )
)
    }

/**
 * This is the last accessor, and the collector's final put reads it. There are 26 puts and 26
 * properties, and the two counts must match.
 */
public val Res.drawable.ic_work: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ic_work",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_work.xml", -1, -1),
    )
)
    }
