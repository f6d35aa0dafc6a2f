/*
 * Routes the results of permission requests and intent-sender launches back to the fragment that
 * asked for them. Both branches take the oldest entry from the manager's pendingRequests queue,
 * look up the fragment in the fragment store by its who string, and call its result method with
 * the request code stored in that entry. An empty queue or an unknown fragment only logs a
 * warning. Results are matched to requests purely by queue order, so requests have to be queued in
 * the order their results come back.
 */
package app.fragments;

import android.util.Log;

import result.ActivityResult;
import result.ResultCallback;
import store.FragmentStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class FragmentResultCallback implements ResultCallback {
    // 0: permission request result, otherwise intent sender result
    public final int kind;
    public final FragmentManager fragmentManager;

    public FragmentResultCallback(FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                // Keys and values are read from the same map in separate passes, so grant i pairs
                // with permission i because both follow the map's iteration order.
                String[] permissions = (String[]) map.keySet().toArray(new String[0]);
                Collection values = map.values();
                ArrayList grantedList = new ArrayList(values);
                int[] grantResults = new int[grantedList.size()];
                for (int i = 0; i < grantedList.size(); i++) {
                    // A granted Boolean becomes 0 and a denied one becomes -1. For example
                    // {CAMERA=true, MIC=false} yields [0, -1], matching Android's granted and
                    // denied codes.
                    grantResults[i] = ((Boolean) grantedList.get(i)).booleanValue() ? 0 : -1;
                }
                FragmentManager fragmentManager = this.fragmentManager;
                // pollFirst removes the request even when the fragment lookup later fails, so a
                // vanished fragment leaves no stale entry at the head of the queue.
                PendingRequest pendingRequest = (PendingRequest) fragmentManager.pendingRequests.pollFirst();
                if (pendingRequest == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                FragmentStore fragmentStore = fragmentManager.fragmentStore;
                String fragmentWho = pendingRequest.fragmentWho;
                FragmentRecord fragmentRecord = fragmentStore.findFragmentByWho(fragmentWho);
                if (fragmentRecord != null) {
                    fragmentRecord.onRequestPermissionsResult(pendingRequest.requestCode, permissions, grantResults);
                    return;
                } else {
                    Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
                    return;
                }
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                FragmentManager fragmentManager2 = this.fragmentManager;
                PendingRequest pendingRequest2 = (PendingRequest) fragmentManager2.pendingRequests.pollFirst();
                if (pendingRequest2 == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    return;
                }
                FragmentStore fragmentStore2 = fragmentManager2.fragmentStore;
                String fragmentWho2 = pendingRequest2.fragmentWho;
                FragmentRecord fragmentRecord2 = fragmentStore2.findFragmentByWho(fragmentWho2);
                if (fragmentRecord2 == null) {
                    Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + fragmentWho2);
                    return;
                }
                // The request code comes from the queued entry, and the result code and data come
                // from the ActivityResult.
                fragmentRecord2.onActivityResult(pendingRequest2.requestCode, activityResult.resultCode, activityResult.data);
                return;
        }
    }
}
