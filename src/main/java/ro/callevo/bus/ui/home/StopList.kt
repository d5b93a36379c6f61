/*
 * Shows a search bar above a scrollable list of stop cards. Typed text is held locally and passed
 * to the caller through onFilterChange. The list shows the stops passed in exactly as given and
 * does no filtering of its own. Tapping a card reports only that stop's id.
 */
package ro.callevo.bus.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ro.callevo.bus.domain.Stop
import ro.callevo.bus.ui.Dimens

/**
 * The filter parameter sets the starting search text. onStopClick defaults to a no-op, so callers
 * that only browse can leave it out.
 */
@Composable
fun StopList(stops: List<Stop>,filter: String,modifier: Modifier = Modifier,onFilterChange: (String) -> Unit ,onStopClick: (String) -> Unit= {}) {
    // Local query state, reset whenever the filter passed in changes
    val searchQuery = rememberSaveable(filter) { mutableStateOf(filter) }
    Column (modifier = modifier){

        // The bar stays collapsed because expanded is false and the expand callback does nothing,
        // so its empty content slot never appears.
        SearchBar(
            inputField = {SearchBarDefaults.InputField(searchQuery.value, { searchQuery.value = it
                                                                                onFilterChange(it)                           },{
                    // Submitting a search is handled like typing: the local text changes first so
                    // the field redraws, then the caller receives the value.
                    searchQuery.value = it
                    onFilterChange(it)
                    },false,{},
                    placeholder = { Text("Search") },
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) }
            )},
            false,
            {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingM)
            ) {}

        // weight(1f) gives the list all the height the Column has left below the search bar.
        LazyColumn(verticalArrangement = Arrangement.spacedBy(Dimens.spacingS),contentPadding = PaddingValues(Dimens.spacingL), modifier = Modifier.weight(1f)
        ) {
            // Items have no key, so each card is tracked by its position.
            items(stops){ stop->
                Card(modifier = Modifier.fillMaxWidth(), onClick = {onStopClick(stop.stopId)}) {
                    Text(stop.stopName,modifier = Modifier.padding(Dimens.spacingM).fillMaxWidth()
                        ,textAlign = TextAlign.Center
                        ,fontWeight = FontWeight.Bold
                        , style = MaterialTheme.typography.titleMedium)
                }

            }

        }
    }

}

@Preview
@Composable
fun PreviewStopList(){
    // With an empty list and a blank filter, only the search bar shows.
    StopList(stops=emptyList(), filter = "", onFilterChange = {})
}
