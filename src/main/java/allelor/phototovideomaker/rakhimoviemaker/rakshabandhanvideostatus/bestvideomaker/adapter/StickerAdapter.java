package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.adapter;

/**
 * Only a field type in RS_StickerActivity; the sticker grid is RS_SmileyActivity's own adapter.
 */
public class StickerAdapter {
}
