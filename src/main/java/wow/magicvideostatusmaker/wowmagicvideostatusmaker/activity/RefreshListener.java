package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.creator.listeners.TabModelCallback;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    public final VSA activity;
    
    public RefreshListener(VSA primaryActivity) {
        this.activity = primaryActivity;
    }

    /**
     * Reloads the categories through TabModelCallback; swipe refresh is enabled only on tabs after 0.
     */
    @Override
    public void onRefresh() {
        activity.apiInterface.getCategory().enqueue(new TabModelCallback(this));
    }

}
