package tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.di.BaseActivity;

import com.ixranix.clients.map.MapsFragment;

/**
 * Stand-in for the order-tracking poller that MapsFragment starts on its own thread. The tracking
 * service it would ask for the job's position is named nowhere in the code (no address, request
 * or reply shape), so no request is made: pendingJson stays empty, and on the main thread the
 * fragment switches to its not-trackable panel and the activity's loading layout shows it, as
 * TrackOrderStatusActivity does.
 */
public class MapsBackgroundTask implements Runnable {

    private final MapsFragment fragment;

    public MapsBackgroundTask(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MapsFragment.updateFragments(fragment);
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof BaseActivity && ((BaseActivity) activity).getLoadingLayout() != null) {
                ((BaseActivity) activity).getLoadingLayout().showContent();
            }
        });
    }
}
