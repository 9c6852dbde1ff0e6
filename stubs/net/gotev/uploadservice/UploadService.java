// Stand-in for the upload library's UploadService (not served): only the member the app sets.
package net.gotev.uploadservice;

public class UploadService {
    public static String NAMESPACE;
}
