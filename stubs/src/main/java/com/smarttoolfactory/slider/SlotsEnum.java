// Stand-in for Compose-Colorful-Sliders (com.smarttoolfactory.slider; published only outside the
// registries reachable here): the keys of the two parts a slider layout composes separately.
package com.smarttoolfactory.slider;

/** Subcomposition slot ids: the slider track and the thumb, measured apart. */
public enum SlotsEnum {
    Slider,
    Thumb
}
