/*
 * Groups load requests under one owner and records a final state for each until the whole group is
 * settled. A static map sends the owner's tag and every member's tag to the same group object.
 * resolve stores a member's state, reports a result code through the dispatcher and drops that tag
 * from the map. removeMember settles either one member or, for the owner's tag, every member still
 * open. Once every member has a recorded state, dissolveGroup removes the owner's tag and calls
 * the listener.
 */
package app.group.state;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import app.route.Router;
import app.group.core.util.DebugLog;
import app.group.core.util.ErrorHub;
import app.group.core.util.NavStrings;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdManager {

    /**
     * Built once through Router in the constructor; dispatchState skips reporting when it is null.
     */
    public final ResultCallback dispatcher;

    /**
     * Shared by all instances, so static methods can find a group from any tag; with duplicate
     * tags, the later put wins.
     */
    public final static Map<String, AssetListFragment> groups = new ConcurrentHashMap<>();

    /**
     * Member tags mapped to their requests; the owner is here only if the constructor's collection
     * contains it.
     */
    public final Map<String, LoadRequest> members = new ConcurrentHashMap<>();

    /**
     * Tags that already have a final state; comparing its size with members tells removeMember
     * when the group is complete.
     */
    public final Map<String, String> values = new ConcurrentHashMap<>();

    @NonNull
    public LoadRequest owner;

    public final OOo listener;

    // Decoded once at class load; the results are not kept.
    static {
        StringDecoder.decryptString(new byte[]{}, 166);
        StringDecoder.decryptString(new byte[]{}, 240);
        StringDecoder.decryptString(new byte[]{}, 34);
        StringDecoder.decryptString(new byte[]{}, 229);
        Base64Decryptor.decodeString(new byte[]{}, 10);
        Base64Decryptor.decodeString(new byte[]{}, 64);
        StringDecoder.decryptString(new byte[]{}, 71);
        StringDecoder.decryptString(new byte[]{}, 19);
    }

    public AdManager(@NonNull LoadRequest owner, @NonNull Collection<LoadRequest> members, @NonNull AssetListFragment group, OOo listener) {
        groups.put(owner.requestTag, group);
        dispatcher = (ResultCallback) Router.get(ResultCallback.class).build();
        this.owner = owner;
        this.listener = listener;
        for (LoadRequest item : members) {
            groups.put(item.requestTag, group);
            this.members.put(item.requestTag, item);
        }
        // Registration with ErrorHub happens only for owners that carry a lifecycle, and
        // dissolveGroup makes the matching check.
        if (owner.lifecycle != null) {
            ErrorHub.register(new AdError2(this, owner));
        }
    }

    // Maps the state string to a result code: 1, 2, or 0 for anything else.
    public final synchronized void dispatchState(LoadRequest task, String state) {
        // A resolved tag with no entry in members gives a null task here, so nothing is reported.
        if (dispatcher != null && task != null) {
            int bizResult;
            if (StringDecoder.decryptString(new byte[]{44, 67, 53, 103, 9, 88, 63, -6, -66}, 97).equals(state)) {
                bizResult = 1;
            } else {
                bizResult = StringDecoder.decryptString(new byte[]{}, 245).equals(state) || Base64Decryptor.decodeString(new byte[]{}, 222).equals(state) ? 2 : 0;
            }
            dispatcher.onResult(task, bizResult);
        }
    }

    public static synchronized void resolve(String uri, String state) {
        AssetListFragment group = groups.get(uri);
        if (group != null) {
            if (StringDecoder.decryptString(new byte[]{}, 7).equals(state)) {
                DebugLog.logger.warn(StringDecoder.decryptString(new byte[]{}, 5), uri);
            }
            // The state is stored before dispatch, so it is already recorded when the callback
            // runs.
            group.manager.values.put(uri, state);
            group.manager.dispatchState(group.manager.members.get(uri), state);
            // Removing the tag makes a second resolve for it a no-op, because the group lookup
            // then returns null.
            groups.remove(uri);
            DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 236), uri, state);
        }
    }

    public static synchronized void removeMember(LoadRequest task, String state) {
        if (task == null) {
            return;
        }
        AssetListFragment group;
        String uri = task.requestTag;
        // Excluded tags are treated as belonging to no group, so the call does nothing.
        if (NavStrings.isExcluded(uri)) {
            group = null;
        } else {
            group = groups.get(uri);
        }
        if (group != null) {
            if (group.manager.owner.requestTag.equals(uri)) {
                if (group.manager.members.size() > 1) {
                    DebugLog.logger.warn(Base64Decryptor.decodeString(new byte[]{}, 195), uri);
                }
                // Example: with members a and b where a is already resolved, only b is resolved
                // here, bringing values to 2 of 2. resolve takes the same class lock again, which
                // Java allows.
                for (String member : group.manager.members.keySet()) {
                    if (!group.manager.values.containsKey(member)) {
                        resolve(member, state);
                    }
                }
            } else {
                resolve(uri, state);
            }
            // Member tags have already left the map through resolve, so dissolving only has to
            // remove the owner's tag.
            if (group.manager.values.size() == group.manager.members.size()) {
                dissolveGroup(group);
            }
        }
    }

    public static synchronized void dissolveGroup(@NonNull AssetListFragment group) {
        DebugLog.logger.log(Base64Decryptor.decodeString(new byte[]{}, 100), group.manager.owner.requestTag, group.manager.owner.uri, group.manager.values.toString());
        groups.remove(group.manager.owner.requestTag);
        if (group.manager.listener != null) {
            group.manager.listener.onRoute(group);
        }
        if (group.manager.owner.lifecycle != null) {
            ErrorHub.register(new ObserverRemover(group));
        }
        DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 10));
    }

    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Fires only while the owner's tag is still mapped, meaning the group was never
            // dissolved; removeMember then settles every member still open.
            if (event == Lifecycle.Event.ON_DESTROY && groups.containsKey(owner.requestTag)) {
                DebugLog.logger.warn(StringDecoder.decryptString(new byte[]{}, 221), owner.requestTag);
                AdManager.removeMember(owner, StringDecoder.decryptString(new byte[]{}, 121));
            }
        }
    };

}
