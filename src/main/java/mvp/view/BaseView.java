package mvp.view;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

/**
 * Holds a screen's widgets: onAttach binds the @BindView fields against the root view.
 */
public class BaseView implements IView {
    protected Activity preActivity;

    @Override
    public void onAttach(Activity activity, View rootView) {
        preActivity = activity;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroy() {
    }

    public Activity getPreActivity() {
        return preActivity;
    }

    public Resources getResources() {
        return preActivity.getResources();
    }

    public String getString(int resId) {
        return preActivity.getString(resId);
    }

    /**
     * The field's text without leading and trailing blanks.
     */
    public String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
