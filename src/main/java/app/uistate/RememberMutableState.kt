package app.uistate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A snapshot state holding [value]. */
fun <T> rememberMutableState(value: T): MutableState<T> = mutableStateOf(value)
