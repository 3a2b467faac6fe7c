package app.navigation

/**
 * A pending write that repository edits join, handed out by EditStopHost.currentAction and
 * committed through EditStopHost.dispatch (the Firestore host hands out its batch writers).
 */
interface EditStopAction
