package mvp.view;

import android.app.Activity;
import android.view.View;

public interface IView {
    /**
     * Called once the screen's layout exists; rootView is the inflated layout.
     */
    void onAttach(Activity activity, View rootView);

    void onDestroy();
}
