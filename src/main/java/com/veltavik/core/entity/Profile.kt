/*
 * Personal is one shared object, while Team values are equal whenever their teamId matches.
 */
package com.veltavik.core.entity

/**
 * The profile a user works under: their own, or a team they belong to.
 */
sealed class Profile {
    object Personal : Profile()
    data class Team(val teamId: String) : Profile()
}
