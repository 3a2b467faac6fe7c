/*
 * The navigation app choice, with OTHER and INTERNAL alongside the named apps.
 */
package com.veltavik.core.entity

enum class NavigationApp { GOOGLE, WAZE, YANDEX, OTHER, INTERNAL }
