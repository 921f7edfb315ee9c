/*
 * Handles the result of the tab list request for the activity reached through the given
 * RefreshListener. On success it stores the body in MyApplication.tabModel, creates one
 * VideoTabFragment per category carrying that category's id, loads videos in the selected tab, and
 * binds a new TabAdapter to the category list. Both the success and failure paths stop the refresh
 * spinner, but only the success path dismisses the loading fragment.
 */
package app.creator.listeners;

import android.os.Bundle;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.video.tab.VideoTabFragment;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model.Datum;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model.TabModel;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.RefreshListener;

/**
 * Callback that builds the category tabs once the tab list has been loaded
 */
public class TabModelCallback implements Callback<TabModel> {
    public final RefreshListener outer;
    public TabModelCallback(RefreshListener listener) {
        this.outer=listener;
    }

    @Override
    public void onFailure(Call<TabModel> call, Throwable t) {
        this.outer.activity.swipeRefreshLayout.setRefreshing(false);
        try {
            System.out.print(t);
            call.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<TabModel> call, Response<TabModel> response) {
        try {
            MyApplication.tabModel =response.body();
            // A null body or null data list throws here and is caught below, so no tabs are built,
            // but the spinner and loading fragment are still cleared.
            for (int i = 0; i < MyApplication.tabModel.getData().size(); i++) {

                VideoTabFragment videoTabFragment = new VideoTabFragment(this.outer.activity);
                Bundle args = new Bundle();
                args.putInt("category_Id", ((Datum) MyApplication.tabModel.getData().get(i)).getId());
                videoTabFragment.setArguments(args);
                this.outer.activity.fragments.add(videoTabFragment);
            }

            // selectedTab must be a valid index into fragments; otherwise get throws and the rest
            // of this block, including the adapter binding, is skipped.
            this.outer.activity.fragments.get(this.outer.activity.selectedTab).loadVideos();
            this.outer.activity.tabAdapter = this.outer.activity.new TabAdapter(MyApplication.tabModel.getData());

            // Tab 0 disables pull-to-refresh and hides the more button; every other tab enables
            // both.
            if(this.outer.activity.selectedTab == 0) {
                this.outer.activity.swipeRefreshLayout.setEnabled(false);
                this.outer.activity.moreButton.setVisibility(View.INVISIBLE);
            } else {
                this.outer.activity.swipeRefreshLayout.setEnabled(true);
                this.outer.activity.moreButton.setVisibility(View.VISIBLE);
            }
            this.outer.activity.categoryRecycler.setAdapter(this.outer.activity.tabAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.outer.activity.swipeRefreshLayout.setRefreshing(false);
        try {
            this.outer.activity.loadingFragment.dismiss();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
