/* Stand-in for a player-view interface of an unidentified ad SDK (not served), named only by the
 * library-internal copy player/MediaControl, which extends it. No members of its own are called. */
package playerview;

public interface PlayerView {
}
