/*
 * Creates a new Compose state that holds the current navigation page and starts at Loading.
 */
package com.veltavik.ui.home.navigate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val CurrentPageState: () -> MutableState<NavigationPage> = { mutableStateOf(NavigationPage.Loading) }
