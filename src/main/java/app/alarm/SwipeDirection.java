/*
 * Four swipe choices (all, left, right and none) with no behaviour of their own.
 */
package app.alarm;

    public enum SwipeDirection {
        all,
        left,
        right,
        none
    }
