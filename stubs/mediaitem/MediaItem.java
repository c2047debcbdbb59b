/* Stand-in for a media-item type of an unidentified ad SDK's player (not served), named only by the
 * library-internal copy player/PlayerControls as the parameter of setMediaItem/setSource. No members are called. */
package mediaitem;

public class MediaItem {
}
