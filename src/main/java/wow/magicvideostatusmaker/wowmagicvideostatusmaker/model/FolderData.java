/*
 * Empty model class with no fields or methods, so it holds no state.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.model;

public class FolderData {
}
