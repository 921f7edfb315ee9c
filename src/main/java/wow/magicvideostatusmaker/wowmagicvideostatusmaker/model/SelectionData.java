/*
 * Empty model class with no fields or methods, holding no state.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.model;

public class SelectionData {
}
