/* Stand-in for the crash-reporting SDK's internal upload target (PostedTask case 16): the fields that case reads. */
package upload;

public class UploadTarget {
    public Object uploader;
    public Object key;
}
