/*
 * Renders the route-creation form and sends user input back to RouteCreateViewModel.
 * RouteCreateScreen collects the view model's state and passes it to the stateless
 * RouteCreateContent, which draws a toolbar, a name field, a list of date options, a custom-date
 * row and a primary button. Every interaction goes back up as a callback. The name field shows
 * state.title, not the typed text, so each keystroke appears only once the view model emits a
 * state that carries it. Date options and the custom-date row both use PickerOption to draw their
 * rows.
 */
package com.veltavik.ui.create

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Today
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import routecreate.RouteCreateEvent
import routecreate.RouteCreateState
import routecreate.RouteDate
import app.ui.button.ButtonSize
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.kit.compose.base.CircuitAppBar
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.inputs.CheckIcon
import com.veltavik.kit.compose.inputs.StatefulTextField
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R
import org.threeten.bp.Instant
import app.ui.context.resolveString

@Composable
fun RouteCreateScreen(
    viewModel: RouteCreateViewModel,
    onBack: () -> Unit,
) {
    // collectAsState recomposes this screen whenever the view model's state emits. Despite its
    // name, chat holds the RouteCreateState.
    val chat by viewModel.state.collectAsState()
    // The title callback assigns routeName before calling updateState, so any state rebuilt there
    // already sees the new name. The custom-date callback sends a PickDate event carrying
    // Instant.now(), read at the moment of the tap.
    RouteCreateContent(
        state = chat,
        onTitleChange = {
            viewModel.routeName = it
            viewModel.updateState()
        },
        onSelectedDate = { viewModel.chooseDate(it) },
        onTappedPickDate = {
            viewModel.sendEvent(RouteCreateEvent.PickDate(Instant.now()))
        },
        onPrimaryButton = { viewModel.tappedPrimaryButton() },
        onBack = onBack,
    )
}

@Composable
fun RouteCreateContent(
    state: RouteCreateState,
    onTitleChange: (String) -> Unit,
    onSelectedDate: (Instant) -> Unit,
    onTappedPickDate: () -> Unit,
    onPrimaryButton: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // The size and scroll modifiers come first, so the system-bar, keyboard and bottom paddings
    // apply to the scrolled content. imePadding adds the keyboard height, which lets the field and
    // button scroll above an open keyboard.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .systemBarsPadding()
            .imePadding()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // state.showBackArrow picks the icon only. Both icons call the same onBack.
        Toolbar(state.showBackArrow, onBack)
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Title(stringResource(R.string.route_name_optional_title))
            TextInput(
                value = state.title,
                onValueChange = onTitleChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = state.placeholder
            )
            Spacer(Modifier.height(48.dp))
            Title(stringResource(R.string.route_date_picker_title))
            Dates(state.dates, onSelectedDate)
            PickerOption(
                title = stringResource(R.string.route_date_picker_custom),
                vector = Icons.Default.CalendarToday,
                onClick = onTappedPickDate,
                content = { Icon(Icons.Default.ChevronRight, null) },
            )
        }
        Spacer(Modifier.weight(1f))
        // The label comes from state.buttonLabel through resolveString, so the view model controls
        // the button text without Android resources. The button spans the width, less 16dp on each
        // side.
        CircuitLabelButton(
            onClick = onPrimaryButton,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
            label = state.buttonLabel.resolveString(),
            size = ButtonSize.xLarge,
        )
    }
}

/**
 * Shows an arrow when isFirstRoute is true and a close icon otherwise. Both icons call onBack and
 * use the same "back" content description. The app bar title is left empty on purpose.
 */
@Composable
fun Toolbar(
    isFirstRoute: Boolean,
    onBack: () -> Unit,
) {
    CircuitAppBar(
        title = {},
        navigationIcon = {
            CircuitIconButton(
                onClick = onBack
            ) {
                    Icon(
                        imageVector = if (isFirstRoute) Icons.Default.ArrowBack else Icons.Default.Close,
                        contentDescription = stringResource(R.string.back)
                    )
            }
        }
    )
}

/**
 * Section heading in the base foreground colour, with a 14dp gap below it before the control it
 * labels.
 */
@Composable
fun Title(value: String) {
    Text(
        modifier = Modifier.padding(bottom = 14.dp),
        text = value,
        color = LocalCircuitColors.current.foreground.standard.base,
        style = LocalCircuitTypography.current.standard.body
    )
}

/**
 * Controlled text field: it shows only the value passed in and reports edits through
 * onValueChange. Sentence capitalization and 4dp corners are fixed here.
 */
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    StatefulTextField(
        value = value,
        modifier = modifier,
        placeholder = placeholder,
        onValueChange = onValueChange,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        shape = RoundedCornerShape(4.dp)
    )
}

/**
 * Draws one PickerOption per RouteDate, each followed by an 8dp spacer, including after the last
 * entry. animateContentSize animates the column's height when the number of dates changes. The
 * check mark comes from isSelected in the state, so a tap shows no selection until the view model
 * emits an updated list.
 */
@Composable
fun Dates(
    dates: List<RouteDate>,
    onDateSelected: (Instant) -> Unit,
) {
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        dates.forEach {
            PickerOption(
                title = it.title.resolveString(),
                subtitle = it.subtitle?.resolveString(),
                vector = Icons.Default.Today,
                onClick = { onDateSelected(it.date) },
                content = { CheckIcon(it.isSelected) },
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Rows are at least 56dp tall, with a decorative leading icon, a title, an optional subtitle and a
 * trailing slot (content) for a chevron or check mark.
 */
@Composable
fun PickerOption(
    title: String,
    onClick: () -> Unit,
    subtitle: String? = null,
    vector: ImageVector = Icons.Default.Today,
    content: @Composable () -> Unit = {},
) {
    CircuitSurface(
        shape = RoundedCornerShape(4.dp),
        color = LocalCircuitColors.current.background.standard.secondary,
    ) {
        // clickable comes before padding, so the padded area also accepts taps and shows the
        // ripple.
        Row(
            modifier = Modifier
                .heightIn(min = 56.dp)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                tint = LocalCircuitColors.current.foreground.standard.base
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = title,
                color = LocalCircuitColors.current.foreground.standard.primary,
                style = LocalCircuitTypography.current.standard.body,
            )
            // This 8dp gap is added even when there is no subtitle, so the trailing spacer starts
            // 8dp after the title.
            Spacer(modifier = Modifier.width(8.dp))
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = LocalCircuitColors.current.foreground.standard.secondary,
                    style = LocalCircuitTypography.current.standard.body,
                )
            }
            // Pushes the trailing content to the end while keeping a minimum gap
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .widthIn(min = 16.dp)
            )
            content()
        }
    }
}
