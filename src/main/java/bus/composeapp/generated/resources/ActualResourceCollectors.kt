/*
 * Builds name-keyed maps of the module's resources as extension properties on Res, with one map
 * per resource kind, each created once on first read through lazy. The drawable and string maps
 * are filled by collector functions that insert each resource under its bare name. The
 * string-array, plural and font maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package bus.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public val Res.allDrawableResources: Map<String, DrawableResource> by
    lazy {
        mutableMapOf<String, DrawableResource>().also {
            _collectCommonMainDrawable0Resources(it)
        }
    }

public val Res.allStringResources: Map<String, StringResource> by
    lazy {
        mutableMapOf<String, StringResource>().also {
            _collectCommonMainString0Resources(it)
        }
    }

public val Res.allStringArrayResources: Map<String, StringArrayResource> by
    lazy {
        // No collector runs here, so every lookup in this map returns null.
        mutableMapOf<String, StringArrayResource>()
    }

public val Res.allPluralStringResources: Map<String, PluralStringResource> by
    lazy {
        mutableMapOf<String, PluralStringResource>()
    }

public val Res.allFontResources: Map<String, FontResource> by
    lazy {
        mutableMapOf<String, FontResource>()
    }
