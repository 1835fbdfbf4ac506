/*
 * Empty class with no fields or methods, so it holds no state and does nothing.
 */
package app.callbacks;

public class UnusedPlaceholder {
}
