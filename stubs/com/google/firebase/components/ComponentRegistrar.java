/* Stand-in for a Firebase/Crashlytics/GMS internal (not served), named only by the library-internal copy
 * app/measurement/CommonHelper (a bag of merged Firebase components and Crashlytics settings). Firebase's ComponentRegistrar (firebase-components is not served): the components a library registers. */
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<components.Component> getComponents();
}
