package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    private final VSA activity;
    
    public RefreshListener(VSA primaryActivity) {
        this.activity = primaryActivity;
    }

    /**
     * onRefresh does nothing; swipe refresh is enabled only on tabs after 0.
     */
    @Override
    public void onRefresh() {
    }

}
