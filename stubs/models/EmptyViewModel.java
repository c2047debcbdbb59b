/* Stand-in for a library-internal empty ViewModel, as the copy app.animation.parse.ScaleParser names it. */
package models;

import androidx.lifecycle.ViewModel;

public class EmptyViewModel extends ViewModel {
}
