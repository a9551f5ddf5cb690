/*
 * Fragment counterpart of PresenterActivity that reuses its newTypeArgument to build the view and
 * model from the type arguments. The model lives as long as the fragment. The view is rebuilt for
 * each created view hierarchy and released in onDestroyView, so a fragment whose view is destroyed
 * and recreated gets fresh widgets. Only DESTROY_VIEW and DETACH are ever pushed into the
 * lifecycle subject.
 */
package mvp.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import butterknife.ButterKnife;
import mvp.WWApplication;
import mvp.manager.IUserInfo;
import mvp.model.IModel;
import mvp.view.IView;
import rx.subjects.BehaviorSubject;

/**
 * m is built in onCreate; each onCreateView inflates the layout, binds this fragment, builds a
 * new v, attaches it and calls init().
 */
public abstract class PresenterFragment<V extends IView, M extends IModel> extends Fragment {
    public V v;
    public M m;
    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();

    protected abstract int getLayoutResId();

    protected abstract void init();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here and not in onCreateView, so one model outlives each recreation of the view.
        m = PresenterActivity.newTypeArgument(getClass(), 1);
        // The model gets the host activity as its context.
        if (m != null) m.onAttach(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);
        v = PresenterActivity.newTypeArgument(getClass(), 0);
        if (v != null) v.onAttach(getActivity(), rootView);
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        if (v != null) v.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycle.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    /**
     * Raw on purpose, as in PresenterActivity.
     */
    public <T> LifecycleTransformer bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    public Activity getPresenterActivity() {
        return getActivity();
    }

    public IUserInfo getUserInfo() {
        // Needs the fragment attached, since getActivity() is null otherwise.
        return ((WWApplication) getActivity().getApplication()).getUserInfo();
    }

    public boolean isLogin() {
        return ((WWApplication) getActivity().getApplication()).isLogin();
    }
}
