package app.program

/** A program screen listener that the observer adapter (kind 1) hands each observed value to. */
interface ProgramListener : (Any?) -> Unit
