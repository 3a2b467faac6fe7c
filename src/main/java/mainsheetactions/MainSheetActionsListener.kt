package mainsheetactions

/**
 * The sheet's actions that the step list hands on to the rows around its steps (the skipped-stop
 * warnings); the steps' own actions are [routeactions.RouteStepListActions].
 */
interface MainSheetActionsListener
