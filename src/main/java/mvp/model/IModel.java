/*
 * Contract for models that the presenters build by reflection and then hand their context once.
 */
package mvp.model;

import android.content.Context;

public interface IModel {
    void onAttach(Context context);
}
