// Stand-in for the maker's Android bridge, which is not served: it only records the
// resolutions that X registers, nothing more.
package inlogic.android.app;

import java.util.Vector;

public class InlogicMidletActivity {
    public static final Vector supportedResolutions = new Vector();

    public static void addSupportedResolution(int w, int h) {
        supportedResolutions.addElement(new int[] { w, h });
    }
}
