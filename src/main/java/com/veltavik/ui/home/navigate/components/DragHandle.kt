/*
 * Two values, Top and Bottom, naming a drag handle's edge.
 */
package com.veltavik.ui.home.navigate.components

enum class DragHandle { Top, Bottom }
