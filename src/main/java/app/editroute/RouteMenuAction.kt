/*
 * Defines the closed set of route menu actions. Each one is a singleton object that carries its
 * label as a string resource, so a menu can show the text without a separate lookup.
 */
package app.editroute

import app.text.ResourceString
import app.text.TextResource
import com.eltavo.route_optimiser.R

/** A secondary action that lives in a menu */
sealed class RouteMenuAction(
	val text: TextResource,
) {

	/**
	 * Each entry is an object, so callers compare by identity and can cover every action in an
	 * exhaustive when expression.
	 */
	object EditNameDateAction : RouteMenuAction(ResourceString(R.string.route_edit_name_date))
	object ShareRouteAction : RouteMenuAction(ResourceString(R.string.more_options_share_route_title))
	object ReoptimizeRouteAction : RouteMenuAction(ResourceString(R.string.more_options_reoptimize_route_title))
	object SkipOptimizationAction : RouteMenuAction(ResourceString(R.string.more_options_skip_optimization_title))
	object RemoveStopsAction : RouteMenuAction(ResourceString(R.string.more_options_remove_stops_title))
	object ImportSpreadsheetAction : RouteMenuAction(ResourceString(R.string.import_spreadsheet))
	object PrintRouteAction : RouteMenuAction(ResourceString(R.string.more_options_print_route_title))

}
