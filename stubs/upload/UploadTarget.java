/* Stand-in for the crash-reporting SDK's internal upload target (b_2 case 16): the fields that case reads. */
package upload;

public class UploadTarget {
    public Object uploader;
    public Object key;
}
