// Stand-in for the PageIndicatorView library (not served by any reachable registry): the
// animation styles of a page change.
package com.rd.animation.type;

/** How the indicator animates a selection change. */
public enum AnimationType {
    /** No animation. */
    NONE,
    /** The dot stretches towards the new page, then shrinks into it. */
    WORM
}
