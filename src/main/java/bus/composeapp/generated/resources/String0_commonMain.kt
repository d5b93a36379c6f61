/*
 * Defines lazily built string-resource handles, each pairing a key with a Romanian-qualified
 * variant and an unqualified default, stored as byte slices of two packed .cvr files. Each
 * property builds one StringResource on first read and reuses it afterwards. The collector at the
 * end copies every handle into a caller's map under its key. The file-level opt-in covers every
 * use of InternalResourceApi types here, and no call order is required between reading properties
 * and running the collector.
 */
@file:OptIn(InternalResourceApi::class)

package bus.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix joined to each relative path, so MD + "values/strings.commonMain.cvr" yields
 * "composeResources/bus.composeapp.generated.resources/values/strings.commonMain.cvr"; changing it
 * moves every item at once, and it is private, so only this file uses it.
 */
private val MD: String = "composeResources/bus.composeapp.generated.resources/"

/**
 * The two numbers in each ResourceItem are the byte offset and byte length of the entry inside its
 * .cvr file, so Romanian "all" is read from bytes 10 through 28 (10 + 19 − 1) and the default from
 * bytes 10 through 24. The id adds a "string:" prefix to the bare key. The lazy delegate builds
 * the set and the StringResource once, on first access.
 */
public val Res.string.all: StringResource by lazy { StringResource(
  id = "string:all", 
  key = "all",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 10L, 19L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 10L, 15L)),
) }

/**
 * Entries are laid end to end with one byte between them: Romanian "all" ends at 28 and appName
 * starts at 30, while default "all" ends at 24 and appName starts at 26. Editing one string's text
 * shifts every later offset, so these numbers must be kept in step with the file contents.
 */
public val Res.string.appName: StringResource by lazy { StringResource(
  id = "string:appName", 
  key = "appName",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 30L, 35L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 26L, 35L)),
) }

public val Res.string.back: StringResource by lazy { StringResource(
  id = "string:back", 
  key = "back",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 66L, 24L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 62L, 20L)),
) }

public val Res.string.bike: StringResource by lazy { StringResource(
  id = "string:bike", 
  key = "bike",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 91L, 28L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 83L, 20L)),
) }

public val Res.string.click_details: StringResource by lazy { StringResource(
  id = "string:click_details", 
  key = "click_details",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 120L, 53L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 104L, 45L)),
) }

public val Res.string.express: StringResource by lazy { StringResource(
  id = "string:express", 
  key = "express",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 174L, 23L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 150L, 27L)),
) }

/**
 * Offsets follow the order of entries in the file, not the order of these properties: in the
 * default file "favorites" covers 178 through 206, and "favorite" begins at 208.
 */
public val Res.string.favorite: StringResource by lazy { StringResource(
  id = "string:favorite", 
  key = "favorite",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 228L, 28L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 208L, 28L)),
) }

public val Res.string.favorites: StringResource by lazy { StringResource(
  id = "string:favorites", 
  key = "favorites",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 198L, 29L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 178L, 29L)),
) }

public val Res.string.hint_search: StringResource by lazy { StringResource(
  id = "string:hint_search", 
  key = "hint_search",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 257L, 27L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 237L, 27L)),
) }

public val Res.string.loading: StringResource by lazy { StringResource(
  id = "string:loading", 
  key = "loading",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 285L, 31L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 265L, 27L)),
) }

public val Res.string.map: StringResource by lazy { StringResource(
  id = "string:map", 
  key = "map",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 317L, 19L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 293L, 15L)),
) }

public val Res.string.metropolitan: StringResource by lazy { StringResource(
  id = "string:metropolitan", 
  key = "metropolitan",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 337L, 36L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 309L, 36L)),
) }

public val Res.string.noData: StringResource by lazy { StringResource(
  id = "string:noData", 
  key = "noData",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 374L, 30L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 346L, 26L)),
) }

/**
 * Lengths differ per language because each slice holds that language's own text, here 62 bytes for
 * Romanian against 38 for the default.
 */
public val Res.string.noFavorite: StringResource by lazy { StringResource(
  id = "string:noFavorite", 
  key = "noFavorite",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 405L, 62L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 373L, 38L)),
) }

/**
 * The two files drift apart, with noService at offset 468 in the Romanian file but 412 in the
 * default. Offsets taken from one file cannot be reused for the other.
 */
public val Res.string.noService: StringResource by lazy { StringResource(
  id = "string:noService", 
  key = "noService",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 468L, 33L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 412L, 33L)),
) }

public val Res.string.quit: StringResource by lazy { StringResource(
  id = "string:quit", 
  key = "quit",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 502L, 24L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 446L, 20L)),
) }

public val Res.string.route: StringResource by lazy { StringResource(
  id = "string:route", 
  key = "route",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 550L, 29L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 490L, 29L)),
) }

public val Res.string.routes: StringResource by lazy { StringResource(
  id = "string:routes", 
  key = "routes",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 527L, 22L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 467L, 22L)),
) }

public val Res.string.school: StringResource by lazy { StringResource(
  id = "string:school", 
  key = "school",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 580L, 26L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 520L, 22L)),
) }

public val Res.string.stop: StringResource by lazy { StringResource(
  id = "string:stop", 
  key = "stop",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 719L, 28L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 647L, 24L)),
) }

public val Res.string.stops: StringResource by lazy { StringResource(
  id = "string:stops", 
  key = "stops",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 693L, 25L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 625L, 21L)),
) }

public val Res.string.stops_round_way: StringResource by lazy { StringResource(
  id = "string:stops_round_way", 
  key = "stops_round_way",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 607L, 51L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 543L, 47L)),
) }

public val Res.string.stops_way: StringResource by lazy { StringResource(
  id = "string:stops_way", 
  key = "stops_way",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 659L, 33L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 591L, 33L)),
) }

/**
 * The Romanian item applies when the language qualifier "ro" matches. The item with an empty
 * qualifier set is the fallback for every other locale, so dropping it would leave no item for
 * non-Romanian locales.
 */
public val Res.string.timetable_monday_friday: StringResource by lazy { StringResource(
  id = "string:timetable_monday_friday", 
  key = "timetable_monday_friday",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 748L, 55L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 672L, 63L)),
) }

public val Res.string.timetable_saturday: StringResource by lazy { StringResource(
  id = "string:timetable_saturday", 
  key = "timetable_saturday",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 804L, 50L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 736L, 54L)),
) }

public val Res.string.timetable_sunday: StringResource by lazy { StringResource(
  id = "string:timetable_sunday", 
  key = "timetable_sunday",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 855L, 44L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 791L, 48L)),
) }

public val Res.string.tryAgain: StringResource by lazy { StringResource(
  id = "string:tryAgain", 
  key = "tryAgain",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 900L, 44L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 840L, 28L)),
) }

public val Res.string.urban: StringResource by lazy { StringResource(
  id = "string:urban", 
  key = "urban",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 945L, 21L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 869L, 21L)),
) }

public val Res.string.view: StringResource by lazy { StringResource(
  id = "string:view", 
  key = "view",
  items = setOf(ResourceItem(setOf(LanguageQualifier("ro")), MD + "values-ro/strings.commonMain.cvr", 967L, 28L), ResourceItem(setOf(), MD + "values/strings.commonMain.cvr", 891L, 20L)),
) }

/**
 * Fills the caller's map in place with all 29 handles, each stored under the same string as its
 * key field, and returns nothing. A put replaces any value already held under that key. Reading
 * each property here forces its lazy initializer, so every handle exists after one call.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Every key here is distinct, so the order of the puts does not affect the final map. A map key
  // spelled differently from the property's key field would make lookups by name disagree with the
  // resource's own key.
  map.put("all", Res.string.all)
  map.put("appName", Res.string.appName)
  map.put("back", Res.string.back)
  map.put("bike", Res.string.bike)
  map.put("click_details", Res.string.click_details)
  map.put("express", Res.string.express)
  map.put("favorite", Res.string.favorite)
  map.put("favorites", Res.string.favorites)
  map.put("hint_search", Res.string.hint_search)
  map.put("loading", Res.string.loading)
  map.put("map", Res.string.map)
  map.put("metropolitan", Res.string.metropolitan)
  map.put("noData", Res.string.noData)
  map.put("noFavorite", Res.string.noFavorite)
  map.put("noService", Res.string.noService)
  map.put("quit", Res.string.quit)
  map.put("route", Res.string.route)
  map.put("routes", Res.string.routes)
  map.put("school", Res.string.school)
  map.put("stop", Res.string.stop)
  map.put("stops", Res.string.stops)
  map.put("stops_round_way", Res.string.stops_round_way)
  map.put("stops_way", Res.string.stops_way)
  map.put("timetable_monday_friday", Res.string.timetable_monday_friday)
  map.put("timetable_saturday", Res.string.timetable_saturday)
  map.put("timetable_sunday", Res.string.timetable_sunday)
  map.put("tryAgain", Res.string.tryAgain)
  map.put("urban", Res.string.urban)
  // This list must name the same properties as the declarations above. A property declared but
  // left out here can still be read directly, yet it will be absent from the collected map.
  map.put("view", Res.string.view)
}
