/*
 * Upload priorities; UploadScheduler picks HIGH when an event's g() holds, else LOWEST.
 */
package com.google.android.libraries.navigation.internal.nd;

enum Priority2 {
    LOWEST,
    HIGH
}
