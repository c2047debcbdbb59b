/* Stand-in for the renamed kotlin Regex split that NetworkUtil.isNetWorkAvailablePing names: the command text it
 * split is not in the code, so this splits nothing; the ping then has no command to run and the check answers 0.
 * Nothing in the app calls that check. */
package kc

class CommandSplitter(private val separator: String) {
    fun split(): List<String> = emptyList()
}
