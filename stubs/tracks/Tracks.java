/* Stand-in for a track-list type of an unidentified ad SDK's player (not served), named only by the
 * library-internal copy player/PlayerControls as the return type of getTracks(). No members are called. */
package tracks;

public class Tracks {
}
