package app.element

import app.coroutine.Element

/** An [Element] that stands for another one; [unwrap] hands out the element it wraps. */
interface ElementWrapper : Element {
    fun unwrap(): Element
}
