package com.veltavik.components.compose

/** The receiver of a general field's trailing content. */
class FieldScope
