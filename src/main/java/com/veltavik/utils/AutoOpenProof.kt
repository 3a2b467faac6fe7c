/*
 * Names the two proof kinds, Signature and Photo, as enum constants.
 */
package com.veltavik.utils

enum class AutoOpenProof {
    Signature, Photo
}
