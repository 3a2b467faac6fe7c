/*
 * Four row models plus a save-as-default flag; a fresh instance starts loading with default rows.
 */
package app.melmevan

data class MelmeVanState(
    val isLoading: Boolean = true,
    val startLocation: MelmeVanItemUiModel = MelmeVanItemUiModel(),
    val endLocation: MelmeVanItemUiModel = MelmeVanItemUiModel(),
    val startTime: MelmeVanItemUiModel = MelmeVanItemUiModel(),
    val endTime: MelmeVanItemUiModel = MelmeVanItemUiModel(),
    val saveAsDefault : Boolean = false
)
