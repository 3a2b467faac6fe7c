/*
 * Declares an empty subclass of BaseComponent with no members of its own.
 */
package app.image

import app.component.BaseComponent

class ImageRequestBase : BaseComponent()
