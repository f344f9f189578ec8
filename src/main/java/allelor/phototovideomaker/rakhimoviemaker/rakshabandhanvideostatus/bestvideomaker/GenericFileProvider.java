/*
 * Subclasses FileProvider with no changes, giving the app its own provider class to register.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
