/* Stand-in for emoji2's EmojiTextViewHelper.HelperInternal (androidx.emoji2 is not served), named only by the merged
 * singleton copy app/profile/AppBootstrap, which implements it with no-op members of its own. */
package app.text

interface TextHelper
