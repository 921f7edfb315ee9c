/*
 * Empty marker interface with no methods to implement.
 */
package app.rating.widget;

public interface RatingMarker {
}
