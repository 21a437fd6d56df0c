/*
 * Fetches the next page of results for VideoListFragment, using and then replacing the fragment's
 * nextPageToken. Results are not appended here: each item goes to an AddVideoRunnable on the main
 * thread. When the task ends, canLoadMore returns to 1 so VideoScrollListener can start another
 * page.
 */
package com.support.android.designlibdemo;

import android.os.AsyncTask;

import com.thriving.banglasong.R;

import org.json.JSONArray;
import org.json.JSONObject;

class NextPageLoader extends AsyncTask
{
    final VideoListFragment fragment;

    protected Void fetchNextPage(Void... avoid)
    {
        // An empty token means the last page has been shown.
        if(fragment.nextPageToken.isEmpty())
            return null;
        try
        {
            // Asks for ten items per page, with the same keyword and newest-first order as the
            // first load.
            JSONObject jsonobject = JsonFetcher.fetchJson("https://www.googleapis.com/youtube/v3/search?part=snippet&pageToken="
                    + fragment.nextPageToken
                    + "&q=" + fragment.getResources().getString(R.string.keyword) + "&order=date&type=video&key=" + fragment.getResources().getString(R.string.youtube_key) + "&maxResults=10");
            // Saved for the next page. The last page has none, which leaves it empty.
            fragment.nextPageToken = jsonobject.optString("nextPageToken");
            JSONArray jsonarray = jsonobject.getJSONArray("items");
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                JSONObject jsonobject2 = jsonobject1.getJSONObject("snippet");
                // Posted before doInBackground returns, so these runnables run on the main thread
                // ahead of onPostExecute.
                fragment.getActivity().runOnUiThread(new AddVideoRunnable(this, jsonobject1, jsonobject2));
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPageLoaded(Void void1)
    {
        super.onPostExecute(void1);
        // Set on every outcome, including an empty token or a failed request; VideoScrollListener
        // set it to 0 before starting this task.
        fragment.canLoadMore = 1;
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return fetchNextPage((Void[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onPageLoaded((Void)obj);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    NextPageLoader(VideoListFragment videolistfragment)
    {
        super();
        fragment = videolistfragment;
    }
}
