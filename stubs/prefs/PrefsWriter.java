/* Stand-in for Firebase Messaging's internal shared-preferences queue (PostedTask case 18): the fields that case reads. */
package prefs;

public class PrefsWriter {
    public Object items;
    public Object prefs;
    public String key;
    public String separator;
}
