/*
 * Empty model class that declares no fields or methods and stores nothing.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.model;

public class ImageData {
}
