package xg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import mapui.MapPadding;

/**
 * A fragment that shows a map through the presenter its subclass makes for the host.
 */
public abstract class BaseMapFragment extends Fragment {
    public MapPresenter presenter;

    public abstract MapPresenter createMapPresenter();

    public Context getHostContext() {
        return requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = createMapPresenter();
        return new FrameLayout(inflater.getContext());
    }

    public void setMapPadding(MapPadding padding) {
        presenter.setPadding(padding);
    }

    public void setMapPadding(int left, int bottom) {
        setMapPadding(new MapPadding(left, 0, 0, bottom));
    }

    public void setMyLocationButton(ImageView button) {
        presenter.setMyLocationButton(button);
    }
}
