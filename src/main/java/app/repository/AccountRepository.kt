package app.repository

/**
 * The repository that UserDataHolder holds for the user's team membership; FireCollectionRepository
 * implements it over the teams collection.
 */
interface AccountRepository
