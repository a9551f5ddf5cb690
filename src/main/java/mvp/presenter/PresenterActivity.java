/*
 * Base activity for the MVP screens: a subclass names its view and model classes as type
 * arguments, and instances of them are built reflectively. A BehaviorSubject records lifecycle
 * events from onStart to onDestroy, so Rx streams bound through bindUntilEvent end at the chosen
 * event. The user and login helpers forward to the application object, so that object must be a
 * WWApplication or the casts fail.
 */
package mvp.presenter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import mvp.WWApplication;
import mvp.manager.IUserInfo;
import mvp.model.IModel;
import mvp.view.IView;
import rx.subjects.BehaviorSubject;

/**
 * onCreate sets the layout, binds this activity, builds v and m from the type arguments, attaches
 * them and then calls init().
 */
public abstract class PresenterActivity<V extends IView, M extends IModel> extends AppCompatActivity {
    public V v;
    public M m;
    /**
     * No CREATE event is pushed, so START is the first event a subscriber can see.
     */
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();

    protected abstract int getLayoutResId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        v = newTypeArgument(getClass(), 0);
        m = newTypeArgument(getClass(), 1);
        // The first child of the content frame is the layout set above, so setContentView must run
        // before this lookup.
        if (v != null) v.onAttach(this, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        if (m != null) m.onAttach(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy are emitted before the super call, so streams bound to them end
        // before the framework's own handling of that step.
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(ActivityEvent.DESTROY);
        // The view is released while the activity still exists, before super.onDestroy.
        if (v != null) v.onDestroy();
        super.onDestroy();
    }

    /**
     * Raw on purpose: callers pass it where a LifecycleTransformer of their own type is expected.
     */
    public <T> LifecycleTransformer bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    public IUserInfo getUserInfo() {
        return ((WWApplication) getApplication()).getUserInfo();
    }

    public boolean isLogin() {
        return ((WWApplication) getApplication()).isLogin();
    }

    public void saveUserInfo(IUserInfo userInfo) {
        ((WWApplication) getApplication()).saveUserInfo(userInfo);
    }

    public void hideSoftKeyBord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * A new instance of the index-th type argument given to the first parameterized superclass;
     * null when a subclass extends the base raw.
     */
    @SuppressWarnings("unchecked")
    static <T> T newTypeArgument(Class<?> cls, int index) {
        while (cls != null && !(cls.getGenericSuperclass() instanceof ParameterizedType)) cls = cls.getSuperclass();
        if (cls == null) return null;
        // For a subclass declared as extends PresenterActivity<LoginView, LoginModel>, index 0
        // gives LoginView and index 1 gives LoginModel.
        Type arg = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[index];
        // A type variable or a parameterized argument such as List<String> is not a Class, so
        // nothing is built for it.
        if (!(arg instanceof Class)) return null;
        try {
            // A missing, inaccessible or abstract no-argument constructor ends in
            // IllegalStateException and fails the caller's onCreate.
            return (T) ((Class<?>) arg).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
