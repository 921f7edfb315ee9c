/*
 * Plain holder for a cut's start and end values.
 */
package app.audio.cut.model;

public class CutRange {
    public int end;
    public int start;
}
